/*
 * Adapts an L2ProgressMonitor to L2SubMonitor by forwarding each call to the root monitor and
 * tagging worked units with its Job. The constructor starts the task under the job's name at once,
 * and subTask and internalWorked are rejected.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Implementation of a sub progress monitor.
 *
 */
public class AbstractProgressMonitor implements L2SubMonitor {
    
    private final L2ProgressMonitor root;
    private final Job job;
    
    /**
     * When assertions are on, root must be non-null and totalWork positive. job must be non-null
     * because its name is read.
     */
    protected AbstractProgressMonitor(L2ProgressMonitor root, Job job, int totalWork) {
        assert root != null;
        assert totalWork > 0;
        this.root = root;
        this.job = job;
        beginTask(job.getName(), totalWork);
    }

    public void beginTask(String name, int totalWork) {
        root.beginTask(name, totalWork);
    }

    @Override
    public void done() {
        root.done();
    }

    public void internalWorked(double work) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCanceled() {
        return root.isCanceled();
    }

    public void setCanceled(boolean value) {
        root.setCanceled(value);
    }

    public void setTaskName(String name) {
        root.setTaskName(name);
    }

    public void subTask(String name) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void worked(int work) {
        // The job is passed along so the root can attribute the work to it.
        root.worked(job, work);
    }

    @Override
    public void checkCanceled() throws OperationCanceledException {
        // Turns the root monitor's cancel flag into an OperationCanceledException.
        if (isCanceled()) {
            throw new OperationCanceledException();
        }
    }
}
