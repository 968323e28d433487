/*
 * Builds three small directed graphs and prints each node's data with its edges: an unlabeled and
 * a labeled one through the immutable builders, and a mutable one. It then offers the unlabeled
 * builder data it already holds, and prints the message of the IllegalArgumentException that
 * refuses it.
 */
import software.dratevex.graphr.directed.DirectedGraph;
import software.dratevex.graphr.directed.immutable.LabeledImmutableDirectedGraphBuilder;
import software.dratevex.graphr.directed.immutable.UnlabeledImmutableDirectedGraphBuilder;
import software.dratevex.graphr.directed.mutable.MutableGraph;

public class Example {

    public static void main(String[] args) {
        UnlabeledImmutableDirectedGraphBuilder builder = new UnlabeledImmutableDirectedGraphBuilder()
                .node("a").node("b").node("c")
                .connect("a", "b")
                .connect("b", "c");
        print("unlabeled", builder.build());

        print("labeled", new LabeledImmutableDirectedGraphBuilder()
                .node(1).node(2)
                .connect(1, 2, "one to two")
                .build());

        MutableGraph mutable = new MutableGraph();
        // The first edge call adds both end nodes; the second call reuses x and y, so they end up
        // joined both ways.
        mutable.edge("x", "y");
        mutable.edge("y", "x");
        mutable.addNode("z");
        print("mutable", mutable);

        try {
            // The builder already holds "a", so the equality check refuses it even after build was
            // called.
            builder.node("a");
        } catch (IllegalArgumentException refused) {
            System.out.println("refused: " + refused.getMessage());
        }
    }

    private static void print(String name, DirectedGraph graph) {
        System.out.println(name + ":");
        for (DirectedGraph.DirectedNode node : graph.nodes()) {
            // Edges are printed through the toString of whatever iterable edges() returns.
            System.out.println("  " + node.data() + " " + node.edges());
        }
    }
}
