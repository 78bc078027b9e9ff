/*
 * Lists the four columns a file tree can be sorted by and sized.
 */
package de.obvitix.lookup2.filetree.api;

public enum L2FileTreeColumn {

	NAME,
	EXTENSION,
	SIZE,
	DATE

}
