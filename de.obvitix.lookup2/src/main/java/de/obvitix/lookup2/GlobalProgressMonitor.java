/*
 * Combines the progress of several Eclipse jobs into one SWT progress bar. addJob registers a job
 * and, for the first concurrent job, starts two timers and shows the bar; a listener on each job
 * removes it when done and resets the bar once none remain. beginTask sets a job's maximum and
 * resizes the bar, while worked(Job, int) records absolute progress and redraws at most once per
 * update-timer period. Cancellation is polled: isCanceled reports the flag only after a
 * cancellation-timer tick. setProgressBar has to run before beginTask or worked, which use the bar
 * without a null check.
 */
package de.obvitix.lookup2;

import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import jakarta.inject.Inject;

import java.text.NumberFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * a class handling all monitoring jobs of eclipse jobs
 *
 */
@SuppressWarnings("all")
public final class GlobalProgressMonitor implements L2ProgressMonitor {
	/**
	 * Renders the selection/maximum ratio as a percentage with one fraction digit, set in the
	 * static block; for example 0.495 becomes "49.5%" in common locales.
	 */
	private static final NumberFormat NF = NumberFormat.getPercentInstance();

	private static final int CHECK_CANCELLATION_DELAY = 1000; // 1 second
	private static final int UPDATE_PROGRESS_BAR_DELAY = 3000; // 3 seconds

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
	 * Copy-on-write, so timer threads, job listeners and UI runnables can iterate the list while
	 * jobs are added or removed.
	 */
	private List<JobProperties> activeTasks = new CopyOnWriteArrayList<>();
	/**
	 * Throttle flag: worked clears it when it redraws, and the update timer sets it again every
	 * three seconds.
	 */
	private boolean updateNeeded = true;
	private boolean canceled = false;
	/**
	 * Set by the cancellation timer while jobs exist and cleared by isCanceled, so the canceled
	 * state is reported at most once per tick.
	 */
	private boolean checkCanceled = false;
	
	static {
		NF.setMinimumFractionDigits(1);
	}

	public void beginTask(String name, int totalWork) {
		synchronizer.syncExec(() -> {
			if (!progressBar.isDisposed()) {
				if (activeTasks.size() == 0) {
					progressBar.setSelection(0);
					progressBar.setMaximum(1);
					progressBar.setToolTipText(null);
				} else {
					// Every job whose name equals the task name gets totalWork as its maximum. The
					// bar maximum is the sum of all maxima plus one, e.g. 40 + 60 + 1 = 101, which
					// keeps it above zero and keeps the bar just short of full; a selection of 50
					// then shows "49.5%".
					progressBar.setMaximum(activeTasks.stream()
							.mapToInt(at -> {
								if (at.job.getName().equals(name)) {
									at.maximum = totalWork;
								}
								return at.maximum;
							}).sum()+1);
					
					progressBar.setToolTipText(NF.format((double) progressBar.getSelection() / progressBar.getMaximum()));
				} 
			}
		});
	}

	public void worked(Job job, int work) {
		JobProperties activeJob = activeTasks.stream().filter(at -> at.job == job).findFirst().orElse(null);
		// work is a running total, not an increment: values below the last reported one or above
		// the job's maximum are ignored, so a job whose maximum was never set accepts only 0.
		if (activeJob != null && work >= activeJob.worked && work <= activeJob.maximum) {
			activeJob.worked = work;
			// Values arriving between timer ticks are stored but not drawn; they appear at the
			// next redraw or when a job finishes.
			if (updateNeeded) {
				updateNeeded = false; // update now & wait until timer sets it true
				synchronizer.asyncExec(() -> {
					if (!progressBar.isDisposed()) {
						progressBar.setSelection(activeTasks.stream().mapToInt(at -> at.worked).sum());
						progressBar.setToolTipText(NF.format((double)progressBar.getSelection() / progressBar.getMaximum()));
					}
				});
			}
		}
	}
	
	public void worked(int work) {
		// Progress has to be attributed to a job, so the job-less overload is refused.
		throw new UnsupportedOperationException("use L2ProgressMonitor#worked(Job, int) instead!");
	}

	public void done() {
		// this is not supposed to do anything!
	}

	public void internalWorked(double work) {
		// this is not supposed to do anything!
	}

	public void setTaskName(String name) {
		// this is not supposed to do anything!
	}

	public void subTask(String name) {
		// hides subtask reporting by other bundles/jobs in status line
	}

	@Override
	public IProgressMonitor addJob(Job job) {
		if (job != null) {
			// A new job clears any earlier cancel request.
			setCanceled(false);
			activeTasks.add(new JobProperties(job));
			// The timers exist only while at least one job is tracked; the done listener cancels
			// them when the last job ends.
			if (activeTasks.size() == 1) {
				checkForCancellationTimer = new Timer("Cancellation Timer");
				checkForCancellationTimer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						// check for cancellation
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
			// Asks the renderer to recompute enablement of all UI elements, since tasksRunning has
			// changed.
			eventBroker.post("org/eclipse/e4/ui/renderer/requestEnablementUpdate", "ALL");
			
			job.addJobChangeListener(new JobChangeAdapter() {

				@Override
				public void done(IJobChangeEvent event) {
					// Removes only the first entry for this job, matched by identity.
					for (JobProperties task : activeTasks) {
						if (task.job == event.getJob()) {
							activeTasks.remove(task);
							break;
						}
					}
					event.getJob().removeJobChangeListener(this);
					// Flags are reset so the next first job starts with a fresh throttle and no
					// pending cancellation check.
					if (activeTasks.size() == 0) {
						checkForCancellationTimer.cancel();
						updateProgressBarTimer.cancel();
						checkCanceled = false;
						updateNeeded = true;
					}
					// The bar is rebuilt from the jobs still running, or hidden and reset to 0 of
					// 1 when none remain.
					synchronizer.asyncExec(() -> {
						setCanceled(false);
						if (activeTasks.size() > 0) {
							if (progressBar != null && !progressBar.isDisposed()) {
								progressBar.setSelection(activeTasks.stream().mapToInt(at -> at.worked).sum());
								progressBar.setMaximum(activeTasks.stream().mapToInt(at -> at.maximum).sum()+1);
								progressBar.setToolTipText(NF.format((double) progressBar.getSelection() / progressBar.getMaximum()));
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
					eventBroker.post("org/eclipse/e4/ui/renderer/requestEnablementUpdate", "ALL");
				}			
			});
		}
		return this;
	}

	public boolean isCanceled() {
		// Between ticks this returns false even after setCanceled(true); two calls within one tick
		// give the canceled value once, then false.
		if (checkCanceled) {
			checkCanceled = false;
			return canceled;
		}
		return false;
	}
	
	@Override
	public void setCanceled(boolean canceled) {
		if (canceled) {
			// A cancel request goes to every tracked job.
			for (JobProperties task : activeTasks) {
				task.job.cancel();
			}
		}
		// The flag can stay true only while jobs are tracked.
		this.canceled = activeTasks.size() > 0 ? canceled : false;
	}
	
	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}
	
	@Override
	public boolean tasksRunning() {
		return !activeTasks.isEmpty();
	}
	
	// ---- Inner Classes ----
	private class JobProperties {
		/**
		 * worked holds the last accepted total; maximum stays 0 until a beginTask with the job's
		 * name.
		 */
		private Job job;
		private int worked;
		private int maximum;

		private JobProperties(Job job) {
			this.job = job;
		}
	}
}
