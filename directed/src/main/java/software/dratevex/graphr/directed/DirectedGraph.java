package software.dratevex.graphr.directed;

import software.dratevex.graphr.api.Graph;

/**
 * A graph whose edges lead from a node <em>a</em> to a node <em>b</em>.
 */
public interface DirectedGraph extends Graph {

    /**
     * Narrows the node type so iteration reaches edges() without a cast. edges() holds edges where
     * the node is a or b, so callers who want outgoing edges filter on a().
     */
    @Override
    Iterable<? extends DirectedNode> nodes();

    /**
     * A node of a directed graph.
     */
    interface DirectedNode extends Graph.Node {

        /**
         * @return every edge that touches this node, in or out
         */
        Iterable<? extends DirectedEdge> edges();
    }

    /**
     * An edge from node <em>a</em> to node <em>b</em>.
     */
    interface DirectedEdge {

        /**
         * @return the node this edge leads from
         */
        DirectedNode a();

        /**
         * @return the node this edge leads to
         */
        DirectedNode b();
    }

    /**
     * A directed edge that carries a label.
     */
    interface LabeledDirectedEdge<T> extends DirectedEdge {

        /**
         * @return this edge's non-structural label value
         */
        T label();
    }
}
