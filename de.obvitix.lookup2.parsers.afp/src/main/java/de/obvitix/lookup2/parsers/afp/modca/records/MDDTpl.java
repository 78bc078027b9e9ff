/*
 * Singleton template for the Medium Descriptor structured field, sized by the structured-field
 * length template. The constructor adds the same kind of SF type id check as MCF2Tpl, with its own
 * constant. constitute lays out the introducer, seven fixed fields, then a triplet container and
 * padding bytes. instantiate returns a plain RichAFPRecord.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MDDFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmUnitsTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MDDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * MDD definition
 *
 */
public class MDDTpl extends RichRecordTpl {
	
	/** the singleton object */
	public final static MDDTpl INSTANCE = new MDDTpl();
	
	/**
	 * Constructor.
	 */
	public MDDTpl() {
		super("MDD", "Medium Descriptor", Icons.SF.getImage(), (L2RichLengthTpl)SFLengthTpl.INSTANCE); //$NON-NLS-1$ 
		// Only the constant passed here separates this check from the one in MCF2Tpl.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE,  ValueFactory.createValue(0xD3A688)));
	}


	public void constitute() {
		// After the introducer, the fields come in X/Y pairs for base, units and size, followed by
		// the flags field. The order of these calls is the order of the record's element
		// templates.
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(XmBaseTpl.INSTANCE);
		addElementTemplate(YmBaseTpl.INSTANCE);
		addElementTemplate(XmUnitsTpl.INSTANCE);
		addElementTemplate(YmUnitsTpl.INSTANCE);
		addElementTemplate(XmSizeTpl.INSTANCE);
		addElementTemplate(YmSizeTpl.INSTANCE);
		addElementTemplate(MDDFlgsTpl.INSTANCE);
		// Unlike the seven fields above, the triplet container and the padding bytes are
		// registered with false as the second argument.
		addElementTemplate(MDDTripletContainerTpl.INSTANCE, false);
		addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}


	/**
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement aParent) {
		return new RichAFPRecord(aParent, this);
	}
}
