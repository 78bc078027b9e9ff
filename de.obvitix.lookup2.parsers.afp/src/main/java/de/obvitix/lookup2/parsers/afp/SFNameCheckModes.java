package de.obvitix.lookup2.parsers.afp;

/**
 * The parser settings that influence how much resource names are checked.
 * 
 * NONE: no check
 */
public enum SFNameCheckModes {
	/**
	 * TOKEN and FQN switch on stricter name checks; NONE checks nothing.
	 */
	NONE, TOKEN, FQN
}
