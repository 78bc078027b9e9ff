/*
 * Template for a code point whose byte length is read from the CPIRGLength context variable when
 * the field is parsed, instead of being fixed. Instantiate returns the CodePoint subclass, which
 * uses the same variable to size its hex output. Each occurrence therefore depends on CPIRGLength
 * being present in its context.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

/**
 * <strong><i>CodePoint</i></strong>: Code point.<br />
 * The character identifier for a character.
 * 
 */
public class CodePointTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CodePointTpl}
	 */
	public static final CodePointTpl INSTANCE = new CodePointTpl();

	/**
	 * Default constructor
	 */
	public CodePointTpl() {
		// The length expression evaluates the variable CPIRGLength, so a value of 2 gives a
		// two-byte code point. CodePoint.printValue reads the same name, so a rename must be made
		// in both places.
		super("CodePoint", "Code point", (L2RichLengthTpl) new LengthExpressionTpl(new VariableExTpl("CPIRGLength")),
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// CodePoint is used rather than a plain RichField so the value prints as hex sized by
		// CPIRGLength.
		return new CodePoint(parent, this);
	}

}
