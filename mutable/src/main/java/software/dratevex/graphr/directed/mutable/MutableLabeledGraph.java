/*
 * Builds a directed graph whose edges carry a label, finding or creating endpoint nodes by data in
 * an insertion-ordered list and joining them with one shared labeled edge. Apart from the label it
 * works like the unlabeled graph, and edge equality includes the label.
 */
package software.dratevex.graphr.directed.mutable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MutableLabeledGraph extends AbstractMutableDirectedGraph {
    private List<LabeledNode<?, ?>> nodes;

    public MutableLabeledGraph() {
        nodes = new ArrayList<>();
    }

    @SuppressWarnings({"unchecked"})
    public <D, T> void edge(D one, D two, T label) {
        // Lookup is by data equality and the first match wins; a value equal to one already
        // present reuses that node, and equal one and two give a self-loop.
        LabeledNode<D, T> first = (LabeledNode<D, T>) nodes.stream()
                .filter(n -> n.data().equals(one))
                .findFirst()
                .orElseGet(() -> {
                    LabeledNode<D, T> adding = new LabeledNode<>(one);
                    nodes.add(adding);
                    return adding;
                });

        LabeledNode<D, T> second = (LabeledNode<D, T>) nodes.stream()
                .filter(n -> n.data().equals(two))
                .findFirst()
                .orElseGet(() -> {
                    LabeledNode<D, T> adding = new LabeledNode<>(two);
                    nodes.add(adding);
                    return adding;
                });

        // Calling edge("x", "y", 1) twice adds nothing the second time, since the new edge equals
        // the first; edge("x", "y", 2) adds a second parallel edge.
        first.connect(label, second);
    }

    @Override
    public List<? extends DirectedNode> nodes() {
        return nodes;
    }

    @Override
    public void addNode(Object data) {
        nodes.add(new LabeledNode(data));
    }

    private class LabeledNode<D, T> extends MutableNode<D, MutableLabeledGraph.MutableLabeledEdge<T>> {
        protected LabeledNode(final D d) {
            super(d);
        }

        private void connect(T label, LabeledNode<D, T> other) {
            MutableLabeledEdge<T> e = new MutableLabeledEdge<T>();
            e.setA(this);
            e.setB(Objects.requireNonNull(other));
            e.setLabel(label);
            this.edges.add(e);
            // Adding to both sets lets each node reach the edges it starts and ends; a self-loop
            // is stored once.
            other.edges.add(e);
        }
    }

    private static class MutableLabeledEdge<T> extends MutableEdge implements LabeledDirectedEdge<T> {
        private T label;
        private LabeledNode<?, T> a, b;

        public T label() {
            return label;
        }

        public void setLabel(T label) {
            this.label = label;
        }

        @Override
        public LabeledNode<?, T> a() {
            return a;
        }

        public void setA(LabeledNode<?, T> a) {
            this.a = a;
        }

        @Override
        public LabeledNode<?, T> b() {
            return b;
        }

        public void setB(LabeledNode<?, T> b) {
            this.b = b;
        }

        @Override
        public String toString() {
            // Prints, for example, x --(1)-- y, with the endpoints' data around the label.
            return String.format("%s --(%s)-- %s", a().data(), label(), b().data());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MutableLabeledEdge<T> edge = (MutableLabeledEdge<T>) o;
            // Compares the label and the endpoint data through the fields directly; edges that
            // differ only in label are distinct.
            return Objects.equals(label, edge.label)
                    && Objects.equals(a.data, edge.a.data)
                    && Objects.equals(b.data, edge.b.data);
        }

        @Override
        public int hashCode() {
            return Objects.hash(label, a.data, b.data);
        }
    }
}
