/*
 * Describes the one-byte unsigned bar code modifier field for the case where the bar code type
 * read earlier is 37 (0x25). It names modifier values 0 and 1 and prints each as hex plus a
 * description. The constructor attaches a check on the context variable that BCType stores under
 * TYPE_VALUE, so a BCType field must already have been read for that check to find a value. Fields
 * are created as plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class BCModX25Tpl extends RichFieldTpl {

	public static final BCModX25Tpl INSTANCE = new BCModX25Tpl();

	public static enum BarcodeModifiers implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "Barcode C"),
		X01(ValueFactory.createValue(1), "Barcode L")
		;

		private final L2RichValue<?> value;
		private final String description;

		BarcodeModifiers(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return value;
		}

		@Override
		public String getDescription() {
			return description;
		}

		public String printValue() {
			// Puts the code in hex, framed by x' and ', then joins the description after a dash.
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}

	}

	public BCModX25Tpl() {
		super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
		// 37 is 0x25, the code of BCTypeTpl.BarcodeTypes.X25_MMARK. The variable is the raw type
		// value that BCType.afterRead stores in the parent context.
		addCheck(new CheckExpressionMatch(1, new VariableExTpl(BCType.TYPE_VALUE), ValueFactory.createValue(37L)));
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return BarcodeModifiers.values();
	}

	/**
	 * Renders a byte with no BarcodeModifiers entry, such as 2, with the same hex prefix as
	 * printValue and (unknown) in place of a description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}
}
