/**
 * Makes the graph API and directed graph interfaces visible to modules that require this one.
 */
module software.dratevex.graphr.directed {
    exports software.dratevex.graphr.api;
    exports software.dratevex.graphr.directed;
}
