/*
 * Describes the hidden outline pattern data record inside a font pattern container. Its length
 * comes from the container's OUTLINE_LENGTH, and a check ties it to the
 * FontPatternTechnologyIdentifier variable having the value 0x1F. When it applies, it reads a
 * descriptor, then object data, then object data content. Parsed instances are FNGFontPattern
 * records, the same class the raster pattern layout produces.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.foca.containers.FNGFontPatternContainerTpl;
import de.obvitix.lookup2.parsers.afp.foca.containers.ObjDataContentTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.ObjDataTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Outline Pattern Data (PFB) Layout
 *
 */
public class FNGOutlinePFBPatternTpl extends RichRecordTpl {
	/**
	 * Shared instance used wherever this layout is registered as a child template.
	 */
	public static final FNGOutlinePFBPatternTpl INSTANCE = new FNGOutlinePFBPatternTpl();
	
	public FNGOutlinePFBPatternTpl() {
		super("Outline Pattern Data (PFB)", null, null, FNGFontPatternContainerTpl.OUTLINE_LENGTH);
		
		setVisible(false);
		
		// The check compares the FontPatternTechnologyIdentifier variable with 0x1F, so this
		// layout only matches when an earlier field has set that variable to that value.
		addCheck(new CheckExpressionMatch(
				1,
				new VariableExTpl("FontPatternTechnologyIdentifier"),
				ValueFactory.createValue(0x1F))
		);
	}

	public void constitute() {
		// The descriptor is read first, ahead of the two object data elements.
		addElementTemplate(FNGOutlinePFBDescriptorTpl.INSTANCE);
		addElementTemplate(ObjDataTpl.INSTANCE);
		addElementTemplate(ObjDataContentTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new FNGFontPattern(parent, this);
	}
}
