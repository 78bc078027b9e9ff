package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldValuesTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Y-axis object content origin.
 */
public class YocaOsetTpl extends RichFieldValuesTpl {
	/**
	 * Must be declared before the instances below, because static fields initialise in order and
	 * the constructor reads VALUE_SET.
	 */
	private static final L2RichValueEntity[] VALUE_SET = createValueSet();
	public static final YocaOsetTpl INSTANCE = new YocaOsetTpl();
	public static final YocaOsetTpl INSTANCE_VALUE_SET = new YocaOsetTpl(true);

	private static L2RichValueEntity[] createValueSet() {
		// The text is built with the axis letter so that the same wording can be used for another
		// axis.
		final String description = String.format("Use the %s-axis origin defined in the object", "Y");
		// The stored value is -1, while the label shows 16777215, which is the same three bytes
		// read unsigned.
		return new L2RichValueEntity[] { new RichFieldValuesTplValue(ValueFactory.createValue(-1L), description, ValueHelper.longToHexString(16777215L, null, "x'", "'") + " - " + description) };
	}

	/**
	 * Default constructor.
	 */
	public YocaOsetTpl() {
		// The plain instance does not offer the value set.
		this(false);
	}

	/**
	 * Alternative constructor which allows to define if this object content
	 * offset is referencing the value set.
	 * 
	 * @param useValueSet
	 *            - if <code>true</code>, this object content offset will be
	 *            allowed to reference value set if necessary.
	 */
	public YocaOsetTpl(final boolean useValueSet) {
		// Three-byte signed integer; the value set is attached only when useValueSet is true,
		// otherwise null.
		super("YocaOset", "Y-axis object content origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN, true, useValueSet ? VALUE_SET : null);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new YocaOset(parent, this);
	}
}
