/*
 * Renders a tool control as a disabled checkbox plus a blank label and makes the checkbox
 * reachable by other code through the Eclipse context.
 */
package de.obvitix.lookup2.controls;

import jakarta.annotation.PostConstruct;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.menu.MToolControl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class HexViewPartSaveControl 
{
	@PostConstruct
	public void postConstruct(IEclipseContext context, Composite parent, MToolControl toolControl) 
	{
		// disabled checkbox, published in the context under the tool control's id
		Button checkBox = new Button(parent, SWT.CHECK);
		checkBox.setVisible(true);
		checkBox.setEnabled(false);
		
		// The empty label with a left margin of 5 only adds space after the checkbox.
		CLabel placeholder = new CLabel(parent, SWT.NONE);
		placeholder.setText("");
		placeholder.setLeftMargin(5);
		
		context.set(toolControl.getElementId(), checkBox);
	}
}
