package de.obvitix.lookup2.handlers;

import org.eclipse.e4.core.di.annotations.Execute;

/**
 * Handler that does nothing.
 *
 */
public class Placeholder {
	/**
	 * Does nothing when invoked.
	 */
	@Execute
	public void execute() {
		//nothing to do here
	}
}
