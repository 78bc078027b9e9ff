/*
 * Progress monitor for serializing jobs; convert and the constructor pass the outer monitor, job
 * and chunk length unchanged to AbstractProgressMonitor, adding nothing.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import org.eclipse.core.runtime.jobs.Job;

public class SerializingProgressMonitor extends AbstractProgressMonitor {

    public static SerializingProgressMonitor convert(L2ProgressMonitor monitor, Job job, int chunkLength) {
        return new SerializingProgressMonitor(monitor, job, chunkLength);
    }

    public SerializingProgressMonitor(L2ProgressMonitor monitor, Job job, int chunkLength) {
        super(monitor, job, chunkLength);
    }

}
