/*
 * Builds an unlabeled directed graph from pairs of data values, creating a node the first time a
 * value is seen and linking the two nodes with one shared edge. Nodes live in an insertion-ordered
 * list that nodes() returns as is.
 */
package software.dratevex.graphr.directed.mutable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MutableGraph extends AbstractMutableDirectedGraph {
    private List<NoLabelsNode<?>> nodes;

    public MutableGraph() {
        nodes = new ArrayList<>();
    }

    @SuppressWarnings({"unchecked"})
    public <D> void edge(D one, D two) {
        // Finds the first node whose data equals one, or appends a new one; when one equals two,
        // the second lookup finds this node and the edge is a self-loop.
        NoLabelsNode<D> first = (NoLabelsNode<D>) nodes.stream()
                .filter(n -> n.data().equals(one))
                .findFirst()
                .orElseGet(() -> {
                    NoLabelsNode<D> adding = new NoLabelsNode<>(one);
                    nodes.add(adding);
                    return adding;
                });

        NoLabelsNode<D> second = (NoLabelsNode<D>) nodes.stream()
                .filter(n -> n.data().equals(two))
                .findFirst()
                .orElseGet(() -> {
                    NoLabelsNode<D> adding = new NoLabelsNode<>(two);
                    nodes.add(adding);
                    return adding;
                });

        first.connect(second);
    }

    @Override
    public List<? extends DirectedNode> nodes() {
        return nodes;
    }

    @Override
    public void addNode(Object data) {
        // Appends without a duplicate check, so edge() later matches only the earliest node with
        // equal data.
        nodes.add(new NoLabelsNode(data));
    }

    private class NoLabelsNode<D> extends MutableNode<D, MutableGraph.UnlabeledEdge> {
        protected NoLabelsNode(final D d) {
            super(d);
        }

        private void connect(NoLabelsNode<D> other) {
            UnlabeledEdge e = new UnlabeledEdge();
            e.setA(this);
            e.setB(Objects.requireNonNull(other));
            // The same edge goes into both endpoints' sets, so each node lists its incoming and
            // outgoing edges; for a self-loop the second add is ignored.
            this.edges.add(e);
            other.edges.add(e);
        }
    }

    private static class UnlabeledEdge extends MutableEdge {
        private NoLabelsNode<?> a, b;

        @Override
        public NoLabelsNode<?> a() {
            return a;
        }

        void setA(NoLabelsNode<?> a) {
            this.a = a;
        }

        @Override
        public NoLabelsNode<?> b() {
            return b;
        }

        void setB(NoLabelsNode<?> b) {
            this.b = b;
        }
    }
}
