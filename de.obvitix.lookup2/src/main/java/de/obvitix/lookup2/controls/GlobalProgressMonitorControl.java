/*
 * Adds a hidden horizontal progress bar with range 0 to 1 and hands it to the injected progress
 * monitor, which drives it from then on. The monitor must be a GlobalProgressMonitor, since it is
 * cast to reach setProgressBar.
 */
package de.obvitix.lookup2.controls;

import de.obvitix.lookup2.GlobalProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import jakarta.annotation.PostConstruct;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

public class GlobalProgressMonitorControl 
{
	@PostConstruct
	public void createControls(Composite parent, L2ProgressMonitor monitor) 
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.verticalSpacing = 0;
		composite.setLayout(gl);
		
		ProgressBar progressBar = new ProgressBar(composite, SWT.HORIZONTAL);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
		progressBar.setMinimum(0);
		progressBar.setSelection(0);
		progressBar.setMaximum(1);
		progressBar.setVisible(false);
		
		//-- This will allow the monitor to update the ProgressBar
		((GlobalProgressMonitor)monitor).setProgressBar(progressBar);
	}
}
