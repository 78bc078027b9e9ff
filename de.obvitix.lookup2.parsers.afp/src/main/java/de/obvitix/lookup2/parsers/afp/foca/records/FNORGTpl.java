/*
 * Template for one FNO repeating group, instantiated as FNORG. Its length comes from an expression
 * variable instead of a fixed size. constitute lays out the group's rotation, offset, increment,
 * extent and flag fields in a fixed order, with lazily added placeholder elements between some of
 * them.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.CharRotTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.DefBIncTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.EmSpIncTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FigSpIncTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxBExtTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxBOsetTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxCharIncTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MinASpTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.NomCharIncTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.OrntFlgsTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.SpCharIncTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class FNORGTpl extends RichRecordTpl
{
	/**
	 * The group length is the value of the variable FontOrientationRepeatingGroupLength, so this
	 * template does not fix the size itself.
	 */
	private final static LengthExpressionTpl LENGTH = new LengthExpressionTpl(
			new VariableExTpl("FontOrientationRepeatingGroupLength"));
	/**
	 * LENGTH is declared before INSTANCE so it is already set when the constructor runs during
	 * static initialisation. Swapping the two lines would pass null to super.
	 */
	public final static FNORGTpl INSTANCE = new FNORGTpl();

	public FNORGTpl()
	{
		super("FNO Repeating Group", null, Icons.REPETITION.getImage(),
				(L2RichLengthTpl) LENGTH);
	}

	public void constitute()
	{
		// The order of these calls fixes each field's position in the group. Placeholders go
		// through addLazyElementTemplate, named fields through addElementTemplate.
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		this.addElementTemplate(CharRotTpl.INSTANCE);
		this.addElementTemplate(MaxBOsetTpl.INSTANCE);
		this.addElementTemplate(MaxCharIncTpl.INSTANCE);
		this.addElementTemplate(SpCharIncTpl.INSTANCE);
		this.addElementTemplate(MaxBExtTpl.INSTANCE);
		this.addElementTemplate(OrntFlgsTpl.INSTANCE);
		// A FIXLEN_1 placeholder follows OrntFlgsTpl and a FIXLEN_2 follows EmSpIncTpl. Moving or
		// dropping either would shift every later field.
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addElementTemplate(EmSpIncTpl.INSTANCE);
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		this.addElementTemplate(FigSpIncTpl.INSTANCE);
		this.addElementTemplate(NomCharIncTpl.INSTANCE);
		this.addElementTemplate(DefBIncTpl.INSTANCE);
		this.addElementTemplate(MinASpTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new FNORG(parent, this);
	}
}
