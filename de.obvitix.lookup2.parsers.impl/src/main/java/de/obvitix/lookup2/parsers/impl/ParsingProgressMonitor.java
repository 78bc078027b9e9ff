/*
 * A parsing progress monitor that adds nothing to AbstractProgressMonitor except a static convert
 * factory, which passes the same root monitor, job and total work to the constructor.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import org.eclipse.core.runtime.jobs.Job;

public class ParsingProgressMonitor extends AbstractProgressMonitor {

	public static ParsingProgressMonitor convert(L2ProgressMonitor root, Job job, int totalWork) {
		return new ParsingProgressMonitor(root, job, totalWork);
	}

	public ParsingProgressMonitor(L2ProgressMonitor root, Job job, int totalWork) {
		super(root, job, totalWork);
	}

}
