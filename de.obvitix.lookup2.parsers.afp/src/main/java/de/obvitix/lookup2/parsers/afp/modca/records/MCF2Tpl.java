/*
 * Singleton template for the Map Coded Font (Format 2) structured field, sized by the
 * structured-field length template. The constructor registers a check on the SF type id field
 * against a fixed constant. constitute lays out the introducer followed by the repeating-group
 * container template, and instantiate yields a plain RichAFPRecord for the whole field.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MCF2RGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Map Coded Font (Format 2) Structured Field
 *
 */
public class MCF2Tpl extends RichRecordTpl {
	
	/** the singleton object */
	public final static MCF2Tpl INSTANCE = new MCF2Tpl();
	
	/**
	 * Constructor.
	 */
	public MCF2Tpl() {
		super("MCF-2", "Map Coded Font (Format 2)", Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE); //$NON-NLS-1$
		// The check is built from the SF type id field template and this constant. MDDTpl uses the
		// same check type with a different constant.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,  ValueFactory.createValue(0xD3AB8A)));
	}
	

	public void constitute() {
		// Only the introducer is added through addLazyElementTemplate; the repeating-group
		// container is added through addElementTemplate.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(MCF2RGContainerTpl.INSTANCE);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement aParent) {
		return new RichAFPRecord(aParent, this);
	}
}
