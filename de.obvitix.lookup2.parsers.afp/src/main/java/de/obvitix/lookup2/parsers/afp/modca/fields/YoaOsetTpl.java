/*
 * Template for YoaOset, a LENGTH_3 SBIN field that instantiates YoaOset. It offers two shared
 * templates. INSTANCE has no value set. INSTANCE_VALUE_SET also recognises -1 as "use the object's
 * own Y-axis origin".
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldValuesTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

public class YoaOsetTpl extends RichFieldValuesTpl
{
	/**
	 * This field must stay above both instances. Static fields are initialised in text order, so
	 * if it were moved below them INSTANCE_VALUE_SET would receive null.
	 */
	private static final L2RichValueEntity[] VALUE_SET = createValueSet();

	public static final YoaOsetTpl INSTANCE = new YoaOsetTpl();
	public static final YoaOsetTpl INSTANCE_VALUE_SET = new YoaOsetTpl(true);

	/**
	 * Builds a single entry for the value -1. Its label shows x'FFFFFF', which is -1 when read as
	 * a three-byte signed integer.
	 */
	private static L2RichValueEntity[] createValueSet()
	{
		final String description = String.format("Use the %s-axis origin defined in the object", "Y");
		return new L2RichValueEntity[]{
				new RichFieldValuesTplValue(
						ValueFactory.createValue(-1L),
						description,
						ValueHelper.longToHexString(0xFFFFFFL, null, "x'", "'") + " - " + description)
		};
	}

	public YoaOsetTpl()
	{
		this(false);
	}

	/**
	 * Passing false, as the no-argument constructor does, hands null to the superclass, so the
	 * template has no value set.
	 */
	public YoaOsetTpl(boolean useValueSet)
	{
		super(
				"YoaOset",
				"Y-axis object area origin",
				FixedLengthTpl.LENGTH_3,
				BinaryInteger.SBIN, // Supports negative values
				true,
				(useValueSet == true) ? (VALUE_SET) : (null));
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new YoaOset(parentElement, this);
	}
}
