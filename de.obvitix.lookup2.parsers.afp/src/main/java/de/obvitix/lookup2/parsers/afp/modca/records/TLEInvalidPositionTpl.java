/*
 * Describes a TLE record flagged as invalid. It matches the same type-ID value as TLETpl and
 * builds the same TLE element with the same triplet container. It differs from TLETpl only in its
 * name and in adding the red decorator, which marks the record in the tree. Like TLETpl, it
 * implements TraversableForMetadata.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.TLETripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 *Instance of {@link RichRecordTpl} for TLEInvalidPositionTpl is a blueprint to create instance of {@link RichRecord TLE} hierarchy.
 */
public class TLEInvalidPositionTpl extends RichRecordTpl implements TraversableForMetadata {
	
	/**
	 * Singleton instance
	 */
	public final static TLEInvalidPositionTpl INSTANCE = new TLEInvalidPositionTpl();
	
	/**
	 * User defined Constructor
	 */
	public TLEInvalidPositionTpl() {
		super("TLE (Invalid)", "Tag Logical Element", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		
		// Same type-ID value as TLETpl, so the type-ID check alone cannot tell the two templates
		// apart.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A090)));
		// The red decorator, also set by SFxTpl, is the only visual difference from TLETpl.
		setDecorator(RedDecorator.INSTANCE);
	}
	
	/**
	 * Constitutes the structure of TLEInvalidPosition record
	 */
	public void constitute() {
		addElementTemplate(6, TLETripletContainerTpl.INSTANCE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// Produces a TLE rather than a plain RichRecord, just as TLETpl does, so both templates
		// give the same element behaviour.
		return new TLE(parent, this);
	}

}
