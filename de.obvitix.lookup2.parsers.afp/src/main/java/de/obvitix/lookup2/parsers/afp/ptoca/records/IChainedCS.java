package de.obvitix.lookup2.parsers.afp.ptoca.records;

/**
 * A tag interface for identifying chained control sequences
 * 
 */
public interface IChainedCS {
	// tag interface
}
