package de.obvitix.lookup2.parsers.afp.ptoca.records;

/**
 * A tag interface for identifying unchained control sequences
 *
 */
public interface IUnchainedCS {
	// tag interface
}
