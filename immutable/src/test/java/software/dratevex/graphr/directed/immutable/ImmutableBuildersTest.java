/*
 * Checks the two immutable builders. A built graph keeps the nodes and edges added before build
 * and ignores later builder calls. Its edges point at the graph's own node objects, and nodes from
 * separate builds compare equal. It also checks that the node iterator refuses removal and that
 * labels and their printed form survive building. Null and equal node data are refused while the
 * builder's content stays as it was. The helpers index a graph's nodes by their data and collect a
 * node's edges as strings.
 */
package software.dratevex.graphr.directed.immutable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import software.dratevex.graphr.directed.DirectedGraph;
import software.dratevex.graphr.directed.DirectedGraph.DirectedEdge;
import software.dratevex.graphr.directed.DirectedGraph.DirectedNode;
import software.dratevex.graphr.directed.DirectedGraph.LabeledDirectedEdge;

class ImmutableBuildersTest {

    @Test
    void unlabeledBuilderMakesAFixedGraph() {
        UnlabeledImmutableDirectedGraphBuilder builder = new UnlabeledImmutableDirectedGraphBuilder()
                .node("a").node("b").node("c")
                .connect("a", "b").connect("b", "c");
        DirectedGraph graph = builder.build();
        DirectedGraph copy = builder.build();
        // Runs after both builds, so graph and copy must still show only the three first nodes and
        // two edges, as asserted below.
        builder.connect("a", "c").node("d");

        Map<Object, DirectedNode> nodes = byData(graph);
        assertEquals(Set.of("a", "b", "c"), nodes.keySet());
        assertEquals(Set.of("a -> b"), printed(nodes.get("a")));
        // b is the head of one edge and the tail of the other, and edges() lists edges both in and
        // out.
        assertEquals(Set.of("a -> b", "b -> c"), printed(nodes.get("b")));
        // c touches only the b-to-c edge, so the first edge its iterator yields is that one.
        DirectedEdge edge = nodes.get("c").edges().iterator().next();
        assertSame(nodes.get("b"), edge.a());
        assertSame(nodes.get("c"), edge.b());
        assertSame(graph, nodes.get("c").graph());
        // Nodes of separate builds need only compare equal, not be the same object.
        assertEquals(nodes.get("b"), byData(copy).get("b"));

        Iterator<? extends DirectedNode> iterator = graph.nodes().iterator();
        iterator.next();
        // Removing through the node iterator must throw, so a built graph can't be changed that
        // way.
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }

    @Test
    void labeledBuilderKeepsLabels() {
        LabeledImmutableDirectedGraphBuilder builder = new LabeledImmutableDirectedGraphBuilder()
                .node("a").node("b")
                .connect("a", "b", 7);
        DirectedGraph graph = builder.build();

        Map<Object, DirectedNode> nodes = byData(graph);
        DirectedEdge edge = nodes.get("b").edges().iterator().next();
        // The cast is needed because edges() is typed as plain DirectedEdge; the label comes back
        // as the boxed 7.
        assertEquals(7, ((LabeledDirectedEdge<?>) edge).label());
        assertEquals("a --(7)-- b", edge.toString());
        assertSame(nodes.get("a"), edge.a());
        assertSame(nodes.get("b"), edge.b());
        assertEquals(nodes.get("b"), byData(builder.build()).get("b"));
    }

    @Test
    void buildersRefuseNullAndEqualData() {
        UnlabeledImmutableDirectedGraphBuilder unlabeled = new UnlabeledImmutableDirectedGraphBuilder();
        assertThrows(NullPointerException.class, () -> unlabeled.node(null));
        unlabeled.node("a");
        assertThrows(IllegalArgumentException.class, () -> unlabeled.node("a"));
        // The refused calls added nothing, so only "a" is left.
        assertEquals(Set.of("a"), byData(unlabeled.build()).keySet());

        LabeledImmutableDirectedGraphBuilder labeled = new LabeledImmutableDirectedGraphBuilder().node(List.of(1));
        // The two List.of(1) values are separate objects, but they are equal, so the check refuses
        // the second by equals rather than identity.
        assertThrows(IllegalArgumentException.class, () -> labeled.node(List.of(1)));
        assertEquals(1, byData(labeled.build()).size());
    }

    /** Fails with an IllegalStateException when two nodes hold equal data. */
    private static Map<Object, DirectedNode> byData(DirectedGraph graph) {
        // Keys are node data, so lookups such as nodes.get("b") match by equals.
        return StreamSupport.stream(graph.nodes().spliterator(), false)
                .collect(Collectors.toMap(DirectedNode::data, Function.identity()));
    }

    private static Set<String> printed(DirectedNode node) {
        // The set drops the order of edges() and would merge edges that print alike.
        return StreamSupport.stream(node.edges().spliterator(), false)
                .map(Object::toString)
                .collect(Collectors.toSet());
    }
}
