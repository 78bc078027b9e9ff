/*
 * Adds an empty composite whose size comes only from its GridLayout margins, 19 above and below
 * and 29 extra on the right.
 */
package de.obvitix.lookup2.controls;

import jakarta.annotation.PostConstruct;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ToolbarSpacerControl 
{
	@PostConstruct
	public void postConstruct(Composite parent) 
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.marginHeight = 19;
		gl.marginRight = 29;
		composite.setLayout(gl);
	}
}
