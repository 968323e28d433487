/**
 * Declares the immutable directed graph module, re-exporting the directed API and reading mutable
 * graphs.
 */
@SuppressWarnings("requires-automatic")
module software.dratevex.graphr.directed.immutable {
    requires transitive software.dratevex.graphr.directed;
    requires software.dratevex.graphr.directed.mutable;
    exports software.dratevex.graphr.directed.immutable;
}
