/*
 * An italic repetition-group template whose length is the value of the variable
 * CMRTag1021FieldLength rather than a fixed size, and which holds a single ArrayWidthTpl field.
 * instantiate returns a DataRG, as the 1025 and 1030 templates do; those differ from this one only
 * in the variable they read and the field they hold.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.ArrayWidthTpl;
import de.obvitix.lookup2.parsers.afp.decorators.ItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class Data1021RGTpl extends RichRecordTpl {
	public static final Data1021RGTpl INSTANCE = new Data1021RGTpl();

	public Data1021RGTpl() {
		super("Dat1021RG", null, Icons.REPETITION.getImage(), new LengthExpressionTpl(new VariableExTpl("CMRTag1021FieldLength")));
		setDecorator(ItalicDecorator.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(ArrayWidthTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new DataRG(parent, this);
	}
}
