package de.obvitix.lookup2.plugins.api;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Lets long tasks stop early by throwing instead of polling the cancel flag.
 */
public interface L2SubMonitor extends IProgressMonitor {
	/**
	 * Checks if canceled
	 * 
	 * @throws OperationCanceledException when canceled
	 */
	void checkCanceled();

}
