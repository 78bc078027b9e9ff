/*
 * Fills its slot with an empty composite under a default GridLayout, so it only takes up layout
 * space.
 */
package de.obvitix.lookup2.controls;

import jakarta.annotation.PostConstruct;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class SpacerControl 
{
	@PostConstruct
	public void postConstruct(Composite parent) 
	{
		Composite body = new Composite(parent, SWT.NONE);

		GridLayout bodyLayout = new GridLayout();

		body.setLayout(bodyLayout);
	}
}
