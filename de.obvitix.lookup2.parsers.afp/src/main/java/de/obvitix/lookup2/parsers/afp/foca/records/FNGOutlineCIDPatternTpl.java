/*
 * Template for CID outline pattern data, made of a CID descriptor, object data and its content. It
 * applies only when FNC.afterRead has set the pattern technology variable to the value checked
 * below. Its records stop further processing.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.foca.containers.FNGFontPatternContainerTpl;
import de.obvitix.lookup2.parsers.afp.foca.containers.ObjDataContentTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ObjDataTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class FNGOutlineCIDPatternTpl extends RichRecordTpl
{
	public static final FNGOutlineCIDPatternTpl INSTANCE = new FNGOutlineCIDPatternTpl ();
	
	public FNGOutlineCIDPatternTpl()
	{
		// The length is the outline length shared with FNGFontPatternContainerTpl.
		super("Outline Pattern Data (CID)", null, null, (L2RichLengthTpl) FNGFontPatternContainerTpl.OUTLINE_LENGTH);
		
		setVisible(false);
		
		// Compares the context variable written from FNC's PatTech field with the constant 30; the
		// variable name must stay equal to FNC.TECHNOLOGY.
		addCheck(new CheckExpressionMatch(1, new VariableExTpl("FontPatternTechnologyIdentifier"), ValueFactory.createValue(30)));
	}

	public void constitute() 
	{
		addElementTemplate(FNGOutlineCIDDescriptorTpl.INSTANCE);
		addElementTemplate(ObjDataTpl.INSTANCE);
		addElementTemplate(ObjDataContentTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) 
	{
		// FNGFontPattern returns false from afterRead, which ends processing after this record.
		return new FNGFontPattern(parentElement, this);
	}
}
