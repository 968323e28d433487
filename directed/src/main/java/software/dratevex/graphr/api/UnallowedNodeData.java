package software.dratevex.graphr.api;

import java.util.Objects;

/**
 * Refuses node data that a graph can't hold: null, or data equal to that of a node already in the graph.
 * 
 * @see Graph#accept(UnallowedNodeData)
 */
public final class UnallowedNodeData {

    /**
     * Null is allowed here. It is refused only when visit runs.
     */
    private final Object data;

    /**
     * @param data the data about to be added as a node
     */
    public UnallowedNodeData(Object data) {
        this.data = data;
    }

    /**
     * Checks the data against the given graph, which stays as it was.
     * 
     * @param graph the graph the data is about to be added to
     * @throws NullPointerException if the data is null
     * @throws IllegalArgumentException if a node of the graph holds equal data
     */
    void visit(Graph graph) {
        Objects.requireNonNull(data, "node data must not be null");
        for (Graph.Node node : graph.nodes()) {
            // Compares by equals, so two separate List.of(1) are refused as equal. The scan is
            // linear in the node count.
            if (data.equals(node.data())) {
                throw new IllegalArgumentException(String.format("a node holds %s already", data));
            }
        }
    }
}
