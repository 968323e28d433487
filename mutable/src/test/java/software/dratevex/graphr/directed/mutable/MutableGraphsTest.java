/*
 * Checks the two mutable graphs. Adding an edge creates nodes by data on first use and reuses them
 * later. Nodes list in insertion order, and a node's edges print in the order they were added.
 * With labels, edges between the same two nodes stay separate.
 */
package software.dratevex.graphr.directed.mutable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MutableGraphsTest {

    @Test
    void unlabeledGraphReusesNodesAndKeepsTheirOrder() {
        MutableGraph graph = new MutableGraph();
        graph.edge("a", "b");
        graph.edge("b", "c");
        graph.addNode("d");

        assertEquals("[a, b, c, d]", graph.nodes().toString());
        // Index 1 is b, which touches both edges.
        assertEquals("[a -> b, b -> c]", graph.nodes().get(1).edges().toString());
    }

    @Test
    void labeledGraphKeepsOneEdgePerLabel() {
        MutableLabeledGraph graph = new MutableLabeledGraph();
        graph.edge("a", "b", 1);
        graph.edge("b", "a", 2);
        // Same ends as the label-1 edge, yet it is kept beside it.
        graph.edge("a", "b", 3);
        graph.addNode("c");

        assertEquals("[a, b, c]", graph.nodes().toString());
        assertEquals("[a --(1)-- b, b --(2)-- a, a --(3)-- b]", graph.nodes().get(0).edges().toString());
    }
}
