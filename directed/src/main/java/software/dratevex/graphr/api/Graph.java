package software.dratevex.graphr.api;

/**
 * A graph: a collection of nodes, each holding a data object.
 */
public interface Graph {

    /**
     * Lists the nodes of this graph.
     * 
     * @return this graph's nodes
     */
    Iterable<? extends Node> nodes();

    /**
     * Has the given check look at this graph before its data is added.
     * 
     * @param check the data about to be added as a node
     * @see UnallowedNodeData
     */
    default void accept(UnallowedNodeData check) {
        // The check only reads nodes() and throws to refuse, so the graph is never changed here.
        check.visit(this);
    }

    /**
     * A node of a graph.
     */
    interface Node {

        /**
         * @return the data object this node holds
         */
        Object data();

        /**
         * @return the graph this node belongs to
         */
        Graph graph();
    }

    /**
     * A node whose data is of type <em>D</em>.
     */
    interface TypedNode<D> extends Node {

        /**
         * Narrows the return type so callers holding a typed node get D without a cast.
         */
        @Override
        D data();
    }
}
