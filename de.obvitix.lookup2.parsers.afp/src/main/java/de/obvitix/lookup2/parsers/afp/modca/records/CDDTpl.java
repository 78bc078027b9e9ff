/*
 * Template for the Container Data Descriptor structured field. The constructor sets the short
 * name, description, icon and length template and adds a type-ID check. constitute registers the
 * introducer, the X and Y base, unit and size fields, a triplet container and padding in that
 * order. instantiate builds each parsed record. Records come out as plain RichAFPRecord objects,
 * so unlike EAG, EBC, EDG and EDI no end-record name lookup or object rewinding is attached.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocUnitsTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.afp.triplets.containers.CDDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Represents the CDDTpl object.
 * A CDD (Container Data Descriptor) describes the size and
 * structure of the elements in an object container.
 */
public class CDDTpl extends RichRecordTpl {

	/** the template instance. */
	public static final CDDTpl INSTANCE = new CDDTpl();

	/**
	 * Constructs a new Template.
	 */
	public CDDTpl() {
		super("CDD", //$NON-NLS-1$
                "Container Data Descriptor", //$NON-NLS-1$
                Icons.SF.getImage(),
                (L2RichLengthTpl) SFLengthTpl.INSTANCE );

		// A record passes this check only when the value read through SFTypeIDTpl equals this
		// constant. Each record template in this package adds the same kind of check with its own
		// constant, and that constant is what tells these templates apart.
		this.addCheck( new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A692))  );
	}

    /**
     * Constitutes this record template.
     */
	public void constitute() {
        // Only the introducer is added lazily. The six descriptor fields after it use the plain
        // form and are registered as X/Y pairs: base, then units, then size.
        this.addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
        this.addElementTemplate(XocBaseTpl.INSTANCE);
        this.addElementTemplate(YocBaseTpl.INSTANCE);
		this.addElementTemplate(XocUnitsTpl.INSTANCE);
        this.addElementTemplate(YocUnitsTpl.INSTANCE);
        this.addElementTemplate(XocSizeTpl.INSTANCE);
        this.addElementTemplate(YocSizeTpl.INSTANCE);
        // The triplet container and the padding are the only CDD elements registered with the
        // false flag.
        this.addElementTemplate(CDDTripletContainerTpl.INSTANCE, false);
        this.addElementTemplate(PaddingBytesTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate( final L2ParentElement parent ) {
        // A generic AFP record is enough here because CDD needs no behaviour beyond what the
        // template describes.
        return new RichAFPRecord(parent, this);
	}
}
