/*
 * Shared base for the mutable directed graphs: nodes hold a data value and an insertion-ordered
 * edge set, and edges build their text and equality from their endpoints' data. Nodes are inner
 * instances tied to one graph, which graph() returns.
 */
package software.dratevex.graphr.directed.mutable;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import software.dratevex.graphr.api.Graph;
import software.dratevex.graphr.directed.DirectedGraph;

abstract class AbstractMutableDirectedGraph implements DirectedGraph {
    protected abstract void addNode(Object data);

    /**
     * Inner class, so each node must be created through a graph instance; T fixes which edge type
     * the node's set holds.
     */
    protected abstract class MutableNode<D, T extends DirectedEdge> implements Graph.TypedNode<D>, DirectedNode {
        protected D data;
        protected Set<T> edges;

        protected MutableNode(final D d) {
            setData(d);
            // LinkedHashSet keeps edges in insertion order and drops an edge equal to one already
            // present.
            setEdges(new LinkedHashSet<>());
        }

        @Override
        public final DirectedGraph graph() {
            return AbstractMutableDirectedGraph.this;
        }

        void setData(D data) {
            this.data = data;
        }

        void setEdges(Set<T> edges) {
            this.edges = edges;
        }

        @Override
        public D data() {
            return data;
        }

        public Iterable<? extends DirectedEdge> edges() {
            return edges;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MutableNode<D, T> node = (MutableNode<D, T>) o;
            // Nodes match on data and on their current edge sets, so two nodes with the same data
            // but different edges are unequal.
            return Objects.equals(data, node.data) && Objects.equals(edges, node.edges);
        }

        @Override
        public int hashCode() {
            return Objects.hash(data, edges);
        }

        @Override
        public String toString() {
            return data().toString();
        }
    }

    protected static abstract class MutableEdge implements DirectedEdge {
        @Override
        public String toString() {
            return String.format("%s -> %s", a().data(), b().data());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MutableEdge edge = (MutableEdge) o;
            // Endpoints match by data, not identity; the getClass check keeps edges of different
            // subclasses from ever being equal.
            return Objects.equals(a().data(), edge.a().data())
                    && Objects.equals(b().data(), edge.b().data());
        }

        @Override
        public int hashCode() {
            return Objects.hash(a().data(), b().data());
        }
    }
}
