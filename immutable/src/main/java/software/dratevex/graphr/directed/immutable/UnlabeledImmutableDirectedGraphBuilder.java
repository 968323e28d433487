package software.dratevex.graphr.directed.immutable;

import software.dratevex.graphr.api.UnallowedNodeData;
import software.dratevex.graphr.directed.DirectedGraph;
import software.dratevex.graphr.directed.mutable.MutableGraph;

/**
 * Collects into a MutableGraph. Each build() copies it, so graphs already built stay as they are
 * when the builder goes on.
 */
public final class UnlabeledImmutableDirectedGraphBuilder {

    private final MutableGraph graph = new MutableGraph();

    /**
     * Creates a node with the given data object.
     * 
     * @param data a reference to some object (must implement <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/Object.html#equals-java.lang.Object-">equals</a>)
     * @return <em>this</em>
     */
    public UnlabeledImmutableDirectedGraphBuilder node(Object data) {
        // Checked before adding. Null throws NullPointerException, and data equal to a node's
        // throws IllegalArgumentException. In both cases the graph stays as it was.
        this.graph.accept(new UnallowedNodeData(data));
        this.graph.addNode(data);
        return this;
    }

    /**
     * Connects two existing nodes.
     * 
     * @param one a reference to some object (must implement <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/Object.html#equals-java.lang.Object-">equals</a>)
     * @param two a reference to some object (must implement <a href="https://docs.oracle.com/javase/8/docs/api/java/lang/Object.html#equals-java.lang.Object-">equals</a>)
     * @return <em>this</em>
     */
    public UnlabeledImmutableDirectedGraphBuilder connect(Object one, Object two) {
        // Endpoints not yet added as nodes are created here without the UnallowedNodeData check.
        this.graph.edge(one, two);
        return this;
    }

    /**
     * Returns a graph representation according to {@link software.dratevex.graphr.directed directed}.
     * 
     * @return A non-null reference to an immutable implementation of the given composition.
     * @see #node(Object)
     * @see #connect(Object, Object)
     */
    public DirectedGraph build() {
        // A new copy on every call, so the builder can be reused.
        return new ImmutableDirectedGraph(graph);
    }
}
