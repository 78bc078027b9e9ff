package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.TLETripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 *Instance of {@link RichRecordTpl} for TLETpl is a blueprint to create instance of {@link RichRecord TLE} hierarchy.
 */
public class TLETpl extends RichRecordTpl implements TraversableForMetadata {
	
	/**
	 * Singleton instance
	 */
	public final static TLETpl INSTANCE = new TLETpl();
	
	/**
	 * Constructor
	 */
	public TLETpl() {
		super("TLE", "Tag Logical Element", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		
		// Shares this type ID with TLEInvalidPositionTpl; context decides which template applies.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A090)));
	}
	
	/**
	 * Constitutes the structure of TLE record
	 */
	public void constitute() {
		// The triplet container starts at offset 6, after the length and type ID.
		addElementTemplate(6, TLETripletContainerTpl.INSTANCE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Builds a TLE so that TLE behaviour applies to records of this type.
		return new TLE(parent, this);
	}

}
