/*
 * Copies a directed graph whose edges all carry labels into a snapshot whose node set is exposed
 * only as an unmodifiable view. The structure matches the unlabeled copy: each source node becomes
 * an ImmutableNode holding its data and wrapped outgoing edges, and all share one set of built
 * nodes. Each source edge is cast to LabeledDirectedEdge and wrapped in a
 * LazyImmutableLabeledEdge. That wrapper passes label() through and resolves endpoints by data
 * equality on demand.
 */
package software.dratevex.graphr.directed.immutable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import software.dratevex.graphr.api.Graph;
import software.dratevex.graphr.directed.DirectedGraph;

final class ImmutableLabeledDirectedGraph implements DirectedGraph {

    private final Set<ImmutableNode<?>> nodes;

    ImmutableLabeledDirectedGraph(DirectedGraph other) {
        // Nodes and edges receive this set before it is complete. Endpoints resolved after
        // construction therefore find every node, including those copied later.
        Set<ImmutableNode<?>> temp = new HashSet<>();
        other.nodes().forEach(n -> temp.add(new ImmutableNode<Object>(n, temp)));
        this.nodes = Collections.unmodifiableSet(temp);
    }

    @Override
    public Iterable<? extends DirectedNode> nodes() {
        return nodes;
    }

    private final class LazyImmutableLabeledEdge<T> implements LabeledDirectedEdge<T> {

        private final LabeledDirectedEdge<T> delegate;

        private final Set<ImmutableNode<?>> nodes;

        LazyImmutableLabeledEdge(final LabeledDirectedEdge<T> source, final Set<ImmutableNode<?>> known) {
            this.delegate = source;
            this.nodes = known;
        }

        @Override
        public DirectedNode a() {
            // Linear scan per call matching the source endpoint's data; throws
            // NoSuchElementException if no copied node has equal data.
            return nodes.stream()
                    .filter(n -> n.data().equals(this.delegate.a().data()))
                    .findFirst()
                    .orElseThrow();
        }

        @Override
        public DirectedNode b() {
            return nodes.stream()
                    .filter(n -> n.data().equals(this.delegate.b().data()))
                    .findFirst()
                    .orElseThrow();
        }

        @Override
        public int hashCode() {
            return this.delegate.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Comparing delegates keeps two wrappers of equal source edges equal and consistent
            // with the delegate-based hashCode.
            return this.delegate.equals(o instanceof LazyImmutableLabeledEdge<?> lazy ? lazy.delegate : o);
        }

        @SuppressWarnings("rawtypes")
        @Override
        public String toString() {
            // The delegate is typed as labeled, so a non-null delegate always takes the labeled
            // format, for example "x --(5)-- y" for label 5.
            return this.delegate instanceof LabeledDirectedEdge labeled
                    ? String.format("%s --(%s)-- %s", a().data(), labeled.label(), b().data())
                    : String.format("%s -> %s", a().data(), b().data());
        }

        @Override
        public T label() {
            // Returns the source label unchanged, without copying it.
            return this.delegate.label();
        }

    }

    private final class ImmutableNode<D> implements Graph.TypedNode<D>, DirectedNode {

        private final D data;

        private final Set<? extends LabeledDirectedEdge<?>> edges;

        @SuppressWarnings({ "unchecked", "rawtypes" })
        private ImmutableNode(final DirectedNode o, final Set<ImmutableNode<?>> constructed) {
            // Rejects null data with NullPointerException, since endpoint lookups call equals on
            // each node's data.
            this.data = (D) Objects.requireNonNull(o.data());
            // The raw cast accepts any edge type at compile time, but an unlabeled source edge
            // fails at runtime with ClassCastException when the stream runs.
            this.edges = (Set) StreamSupport.stream(o.edges().spliterator(), true)
                    .map(e -> (LabeledDirectedEdge) e)
                    .map(edge -> new LazyImmutableLabeledEdge<>(edge, constructed))
                    .collect(Collectors.toSet());
            constructed.add(this);
        }

        @Override
        public Iterable<? extends DirectedEdge> edges() {
            return edges;
        }

        public Graph graph() {
            return ImmutableLabeledDirectedGraph.this;
        }

        @Override
        public D data() {
            return data;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            @SuppressWarnings("unchecked")
            ImmutableNode<D> node = (ImmutableNode<D>) o;
            // Equality needs equal data and edge sets. Edge set equality rests on the source
            // edges' equals, so labels count when the source edges compare them.
            return Objects.equals(data, node.data) && Objects.equals(edges, node.edges);
        }

        @Override
        public int hashCode() {
            return Objects.hash(data, edges);
        }

    }

}
