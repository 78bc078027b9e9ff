/*
 * Describes the profile version field, which is two bytes long, decoded by
 * VersionNumberDataType.INSTANCE and named "Version". Each call to instantiate creates a new
 * RichField for the given parent element, and all of these fields share this template.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.icc.datatypes.VersionNumberDataType;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class VersionNumberTpl extends RichFieldTpl
{
	public static final VersionNumberTpl INSTANCE = new VersionNumberTpl();

	public VersionNumberTpl()
	{
		super("Version", "Profile version number", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, VersionNumberDataType.INSTANCE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
