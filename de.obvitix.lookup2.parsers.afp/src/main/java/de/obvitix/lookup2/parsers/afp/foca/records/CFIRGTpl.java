/*
 * Template for one CFI repeating group of fixed length 25, shown with the repetition icon and no
 * description. constitute lays out FCSNameTpl, CPNameTpl, SVSizeTpl, SHScaleTpl, a lazily added
 * FIXLEN_4 placeholder and SectionTpl, and instantiate returns a CFIRG.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.CPNameTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FCSNameTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.SHScaleTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.SVSizeTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.SectionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CFIRGTpl extends RichRecordTpl {

	public final static CFIRGTpl INSTANCE = new CFIRGTpl();

	public CFIRGTpl() {
		super("CFI Repeating Group", null, Icons.REPETITION.getImage(), new FixedLengthTpl(ValueFactory.createValue(Integer.valueOf(25))));
	}

	public void constitute() {
		addElementTemplate(FCSNameTpl.INSTANCE);
		addElementTemplate(CPNameTpl.INSTANCE);
		addElementTemplate(SVSizeTpl.INSTANCE);
		addElementTemplate(SHScaleTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		// CFIRG.afterRead looks up this field, together with both name fields, to get the local
		// id, so all three must stay in this template.
		addElementTemplate(SectionTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new CFIRG(parentElement, this);
	}

}
