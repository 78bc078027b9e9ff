/*
 * Defines the template for the X-axis object content area origin, an SBIN field of fixed length
 * LENGTH_3 built on RichFieldValuesTpl. There are two shared instances. INSTANCE passes no value
 * set, and INSTANCE_VALUE_SET passes a one-entry set that gives the value -1 a readable label.
 * Both create XocaOset fields through instantiate.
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

public class XocaOsetTpl extends RichFieldValuesTpl {
	/**
	 * This field must stay above both instance fields, because static initializers run in textual
	 * order and INSTANCE_VALUE_SET would otherwise be built with a null VALUE_SET.
	 */
	private static final L2RichValueEntity[] VALUE_SET = createValueSet();
	public static final XocaOsetTpl INSTANCE = new XocaOsetTpl();
	public static final XocaOsetTpl INSTANCE_VALUE_SET = new XocaOsetTpl(true);

	private static L2RichValueEntity[] createValueSet() {
		String description = String.format("Use the %s-axis origin defined in the object", "X");
		// Three bytes FF FF FF read as a signed integer give -1. The entry therefore matches -1,
		// while its label shows the raw 0xffffff in x'...' form ahead of the description.
		return new L2RichValueEntity[] { new RichFieldValuesTplValue(
				ValueFactory.createValue(-1L),
				description,
				ValueHelper.longToHexString(0xffffffL, null, "x'", "'") + " - " + description
				) };
	}

	public XocaOsetTpl() {
		this(false);
	}

	/**
	 * Passes the shared VALUE_SET when useValueSet is true and null otherwise; the no-argument
	 * constructor passes false.
	 */
	public XocaOsetTpl(boolean useValueSet) {
		super(
				"XocaOset",
				"X-axis object content area origin",
				FixedLengthTpl.LENGTH_3,
				BinaryInteger.SBIN,
				true,
				useValueSet ? VALUE_SET : null
				);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new XocaOset(parentElement, this);
	}
}
