package de.obvitix.lookup2.parsers.api.rich;

/**
 * Marks container templates whose children (triplets) may occur in any order and any number.
 */
public interface L2TripletContainerTpl {
}
