/*
 * Creates a hidden, empty progress bar in its own grid-layout composite under the injected parent
 * and passes it to the injected monitor.
 */
package de.obvitix.lookup2.controls;

import de.obvitix.lookup2.ProgressMonitor;

import javax.annotation.PostConstruct;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ProgressBar;

public class ProgressMonitorControl {

	@PostConstruct
	public void createControls(Composite parent, ProgressMonitor monitor) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.verticalSpacing = 0;
		composite.setLayout(gl);

		ProgressBar progressBar = new ProgressBar(composite, SWT.HORIZONTAL);
		// Stretches across the full width and keeps its natural height at the bottom of the cell.
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
		progressBar.setMinimum(0);
		progressBar.setSelection(0);
		// Range 0 to 1 with selection 0 shows an empty bar.
		progressBar.setMaximum(1);
		progressBar.setVisible(false);
		monitor.setProgressBar(progressBar);
	}

}
