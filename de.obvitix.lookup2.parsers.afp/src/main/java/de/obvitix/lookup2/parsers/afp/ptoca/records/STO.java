/*
 * A CSRecord whose label appends the descriptions of the IORNTIONTpl and BORNTIONTpl fields found
 * beneath it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ptoca.fields.BORNTIONTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.IORNTIONTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Extended CSRecord to create user friendly labels
 * for STO records.
 *
 */
public class STO extends CSRecord {

	public STO(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public String getLabel() {
		RichField iOrntion = (RichField) findDownTpl(IORNTIONTpl.class);
		L2RichValueEntity iOrientation = iOrntion.matchingEntity();
		RichField bOrntion = (RichField) findDownTpl(BORNTIONTpl.class);
		L2RichValueEntity bOrientation = bOrntion.matchingEntity();
		// Both parts always appear. Each orientation without a matching entity shows {Err}, so a
		// record where only the first matched reads "base: I=<description>, B={Err}".
		return super.getLabel() + ": I="+ (iOrientation != null? iOrientation.getDescription() : "{Err}") + ", B=" + (bOrientation != null? bOrientation.getDescription() : "{Err}");
	}
	
	
	
}
