/**
 * Publishes the mutable graph package; readers also read the directed graph module.
 */
module software.dratevex.graphr.directed.mutable {
    requires transitive software.dratevex.graphr.directed;
    exports software.dratevex.graphr.directed.mutable;
}
