/*
 * The four columns the tree uses for sort order and width maps.
 */
package de.obvitix.lookup2.filetree.api;

public enum FileTreeColumn {
    NAME, EXTENSION, SIZE, DATE;
}
