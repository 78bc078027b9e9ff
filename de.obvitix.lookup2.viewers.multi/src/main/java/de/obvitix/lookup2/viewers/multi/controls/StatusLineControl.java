/*
 * Shows in a label of the window trim the text of each status-bar event, and only for events that
 * name the window this control belongs to.
 */
package de.obvitix.lookup2.viewers.multi.controls;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.util.Map;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The window's status line: shows what the parser reports for the page shown in the multi view,
 * e.g. "Sheet 2 of 3 (SIMPLEX)".
 */
public class StatusLineControl {
	private Label label;

	@PostConstruct
	public void postConstruct(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());

		final GridData labelData = new GridData(SWT.LEFT, SWT.CENTER, true, true);
		// A fixed width hint of 400 pixels, so the label does not resize with each new text.
		labelData.widthHint = 400;
		label = new Label(composite, SWT.NONE);
		label.setLayoutData(labelData);
	}

	@Inject
	@Optional
	public void setStatus(final @UIEventTopic("MULTIVIEW_UPDATE_STATUS_BAR_EVENT") Map<Class<?>, Object> values, @Active MTrimmedWindow window) {
		// The window is the active one in the control's context; null payloads and other windows'
		// events leave the label unchanged, and the text is the String.class entry.
		if (values != null && window.equals(values.get(MTrimmedWindow.class))) {
			label.setText((String) values.get(String.class));
		}
	}
}
