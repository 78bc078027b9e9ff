/*
 * Template for records whose SDF identifier matches nothing more specific. It reads only the
 * SDFIdTpl field, takes its length from RemainingLengthTpl and paints the node with RedDecorator.
 * It produces GDDx instances, whose getLabel marks them as errors and reports the identifier.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * General type for any unknown self-defining field.
 * 
 */
public class GDDxTpl extends RichRecordTpl {
	
	public static final GDDxTpl INSTANCE = new GDDxTpl();
	
	public GDDxTpl() {
		super("Unknown", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);

		setDecorator(RedDecorator.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(SDFIdTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GDDx(parent, this);
	}
}
