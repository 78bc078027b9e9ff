/*
 * Matches a window-specification record, sized by InnerLengthTpl: an order code followed by the
 * hidden GDDWindowSpecificationFieldsTpl body. The constructor adds a CheckFieldMatch that keys
 * acceptance on the SDF identifier field equalling 246.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GDDWindowSpecificationTpl extends RichRecordTpl {
	
	public static final GDDWindowSpecificationTpl INSTANCE = new GDDWindowSpecificationTpl();
	
	public GDDWindowSpecificationTpl() {
		super("Window Specification", null, Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		
		// The check is keyed on SDFIdTpl rather than on OrderCodeTpl as in the other shown record
		// templates, and constitute adds no SDFIdTpl element itself.
		addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(246))));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GDDWindowSpecificationFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
