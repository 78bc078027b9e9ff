/*
 * A container that the tag data templates instantiate; it differs from RichContainer only in how
 * it builds its label.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class DataContainer extends RichContainer
{
	public DataContainer(	final L2ParentElement parentElement,
							final RichContainerTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public String getLabel()
	{
		// Joins id and title with one space. For example, id "<5030>" and title "Color Palette
		// RGB" give "<5030> Color Palette RGB".
		return getId() + " " + getTitle();
	}
}
