/*
 * Progress monitor for search jobs; convert and the constructor pass the outer monitor, job and
 * chunk length unchanged to AbstractProgressMonitor.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import org.eclipse.core.runtime.jobs.Job;

public class SearchProgressMonitor extends AbstractProgressMonitor {

    public static SearchProgressMonitor convert(L2ProgressMonitor monitor, Job job, int chunkLength) {
        return new SearchProgressMonitor(monitor, job, chunkLength);
    }

    public SearchProgressMonitor(L2ProgressMonitor monitor, Job job, int chunkLength) {
        super(monitor, job, chunkLength);
    }

}
