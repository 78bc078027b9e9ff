/*
 * An italic repetition-group template holding one ArrayHeightTpl field, with its length taken from
 * the variable CMRTag1025FieldLength through a LengthExpressionTpl instead of a fixed size. It is
 * built as a DataRG and matches Data1021RGTpl except for the variable and the child field.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ArrayHeightTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data1025RGTpl extends RichRecordTpl {
	public static final Data1025RGTpl INSTANCE = new Data1025RGTpl();

	public Data1025RGTpl() {
		super("Dat1025RG", null, Icons.REPETITION.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1025FieldLength")));
		setDecorator(ItalicDecorator.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(ArrayHeightTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new DataRG(parent, this);
	}
}
