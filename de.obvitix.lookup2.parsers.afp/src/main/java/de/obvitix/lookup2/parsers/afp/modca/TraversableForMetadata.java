package de.obvitix.lookup2.parsers.afp.modca;

/**
 * Marker Interface für Templates, die beim Sammeln von Metadaten durchlaufen werden.
 */
public interface TraversableForMetadata {
}
