/*
 * Shows the combined progress of several Jobs on one SWT progress bar and gives them a shared
 * cancellation flag. addJob registers a job; the first active job starts two timers and shows the
 * bar, and a listener drops each job when it ends, stopping the timers and hiding the bar once
 * none remain. worked(Job, int) records each job's absolute progress and refreshes the bar at most
 * once per update-timer period, while isCanceled reports a cancel request at most once per
 * cancellation-timer period. setProgressBar must be called before beginTask, which uses the bar
 * without a null check.
 */
package de.obvitix.lookup2;

import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import java.text.NumberFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.swt.widgets.ProgressBar;

public final class ProgressMonitor implements L2ProgressMonitor {
	/**
	 * Percentage with at least one decimal for the tooltip, e.g. 40 of 81 shows as about 49.4%.
	 */
	private static final NumberFormat NF = NumberFormat.getPercentInstance();
	private static final int CHECK_CANCELLATION_DELAY = 1000;
	private static final int UPDATE_PROGRESS_BAR_DELAY = 3000;
	static {
		NF.setMinimumFractionDigits(1);
	}
	@Inject
	IEventBroker eventBroker;
	@Inject
	UISynchronize synchronizer;
	@Inject
	@Translation
	Messages messages;

	private Timer checkForCancellationTimer;
	private Timer updateProgressBarTimer;
	private ProgressBar progressBar;
	/**
	 * Read and changed from job threads, timer threads and the UI thread; iterators work on a
	 * snapshot, so removing inside a loop over it is allowed.
	 */
	private List<JobProperties> activeTasks = new CopyOnWriteArrayList<JobProperties>();
	/**
	 * Starts true so the first worked call after an idle period refreshes the bar at once.
	 */
	private boolean updateNeeded = true;
	private boolean canceled = false;
	private boolean checkCanceled = false;
	/**
	 * Caches the last matched entry; its null job never equals a real job, so the first worked
	 * call searches the list.
	 */
	private JobProperties lastJob = new JobProperties(null);

	@Override
	public void internalWorked(double work) {
		// ignore
	}

	@Override
	public void beginTask(String name, int totalWork) {
		synchronizer.syncExec(() -> {
			if (!progressBar.isDisposed()) {
				// With no active jobs the bar is reset. A maximum of 1 rather than 0 keeps the
				// ratio below defined.
				if (activeTasks.size() == 0) {
					progressBar.setSelection(0);
					progressBar.setMaximum(1);
					progressBar.setToolTipText(null);
				} else {
					// Sets the maximum of every active job whose name equals name, then sums all
					// maxima plus one, e.g. 50 and 30 give 81.
					progressBar.setMaximum(activeTasks.stream().mapToInt(at -> {
						if (at.job.getName().equals(name)) {
							at.maximum = totalWork;
						}
						return at.maximum;
					}).sum() + 1);
					progressBar.setToolTipText(NF.format((double) progressBar.getSelection()/progressBar.getMaximum()));
				}
			}
		});
	}

	@Override
	public void done() {
		// ignore
	}

	@Override
	public void setTaskName(String name) {
		// ignore
	}

	@Override
	public void subTask(String name) {
		// ignore
	}

	@Override
	public void worked(Job job, int work) {
		if (lastJob.job != job) {
			for (JobProperties at : activeTasks) {
				if (at.job == job) {
					lastJob = at;
					break;
				}
			}
		}
		// work is the job's running total, not an increment: a value below the last one or above
		// the maximum is dropped. Before beginTask the maximum is 0, so any positive value is
		// dropped.
		if (work < lastJob.worked || work > lastJob.maximum) return;	// ignore inconsistent data
		lastJob.worked = work;
		// Throttles UI refreshes; the update timer sets the flag again every three seconds.
		if (updateNeeded) {
			updateNeeded = false;
			synchronizer.asyncExec(() -> {
				if (!progressBar.isDisposed()) {
					progressBar.setSelection(activeTasks.stream().mapToInt(at -> at.worked).sum());
					progressBar.setToolTipText(NF.format((double) progressBar.getSelection()/progressBar.getMaximum()));
				}
			});
		}
	}

	@Override
	public void worked(int work) {
		// Progress is tracked per job, so calls without a job cannot be assigned.
		throw new UnsupportedOperationException("use L2ProgressMonitor#worked(Job, int) instead!");
	}

	@Override
	public IProgressMonitor addJob(Job job) {
		if (job != null) {
			// Any earlier cancel request is cleared whenever a job is added.
			setCanceled(false);
			activeTasks.add(new JobProperties(job));
			// Timers and visibility are set up only for the first active job; later jobs reuse
			// them.
			if (activeTasks.size() == 1) {
				checkForCancellationTimer = new Timer("Cancellation Timer");
				checkForCancellationTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						checkCanceled = activeTasks.size() > 0;
					}
				}, CHECK_CANCELLATION_DELAY, CHECK_CANCELLATION_DELAY);
				updateProgressBarTimer = new Timer("Update ProgressBar Timer");
				updateProgressBarTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						updateNeeded = true;
					}
				}, UPDATE_PROGRESS_BAR_DELAY, UPDATE_PROGRESS_BAR_DELAY);
				synchronizer.asyncExec(() -> {
					if (progressBar != null && !progressBar.isDisposed()) {
						progressBar.setVisible(true);
					}
				});
			}
			// Asks the workbench to re-evaluate enablement of all UI elements, since the running
			// state has changed.
			eventBroker.post(UIEvents.REQUEST_ENABLEMENT_UPDATE_TOPIC, UIEvents.ALL_ELEMENT_ID);
			job.addJobChangeListener(new JobChangeAdapter() {
				@Override
				public void done(IJobChangeEvent event) {
					for (JobProperties at : activeTasks) {
						if (at.job == event.getJob()) {
							activeTasks.remove(at);
							break;
						}
					}
					event.getJob().removeJobChangeListener(this);
					// Timers are cancelled when the last job ends; the next addJob creates new
					// ones.
					if (activeTasks.size() == 0) {
						checkForCancellationTimer.cancel();
						updateProgressBarTimer.cancel();
						checkCanceled = false;
						updateNeeded = true;
					}
					synchronizer.asyncExec(() -> {
						setCanceled(false);
						if (activeTasks.size() > 0) {
							if (progressBar != null && !progressBar.isDisposed()) {
								progressBar.setSelection(activeTasks.stream().mapToInt(at -> at.worked).sum());
								progressBar.setMaximum(activeTasks.stream().mapToInt(at -> at.maximum).sum() + 1);
								progressBar.setToolTipText(NF.format((double) progressBar.getSelection()/progressBar.getMaximum()));
							}
						} else {
							if (progressBar != null && !progressBar.isDisposed()) {
								progressBar.setSelection(0);
								progressBar.setMaximum(1);
								progressBar.setToolTipText(null);
								progressBar.setVisible(false);
							}
						}
					});
					eventBroker.post(UIEvents.REQUEST_ENABLEMENT_UPDATE_TOPIC, UIEvents.ALL_ELEMENT_ID);
				}
			});
		}
		return this;
	}

	@Override
	public boolean isCanceled() {
		// The flag is consumed, so callers see a pending cancel at most once per second and get
		// false in between.
		if (checkCanceled) {
			checkCanceled = false;
			return canceled;
		} else {
			return false;
		}
	}

	@Override
	public void setCanceled(boolean canceled) {
		// A cancel request is kept only while jobs are active; otherwise the flag is forced to
		// false.
		this.canceled = activeTasks.size() > 0 ? canceled : false;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	@Override
	public boolean tasksRunning() {
		return !activeTasks.isEmpty();
	}

	/**
	 * Per-job counters; both start at 0 until beginTask and worked set them.
	 */
	private class JobProperties {
		private Job job;
		private int worked;	// current number of work done
		private int maximum;	// current maximum number of work to be done

		private JobProperties(Job job) {
			this.job = job;
		}
	}
}
