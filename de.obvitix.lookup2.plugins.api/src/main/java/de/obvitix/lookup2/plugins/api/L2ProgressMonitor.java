/*
 * Progress monitor that also tracks work per Eclipse Job and reports whether tasks run.
 */
package de.obvitix.lookup2.plugins.api;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

public interface L2ProgressMonitor extends IProgressMonitor {

	void worked(Job job, int work);
	
	IProgressMonitor addJob(Job job);
	
	boolean tasksRunning();
}
