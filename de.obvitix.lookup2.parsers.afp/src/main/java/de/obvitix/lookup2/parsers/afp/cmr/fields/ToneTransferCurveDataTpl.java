/*
 * A template that creates ToneTransferCurveData fields with the name "Data" and the description
 * "TTC Data". The field is sized by RemainingLengthTpl and typed as a RawBlob, so its content is
 * printed only through the placeholder text of ToneTransferCurveData.printValue.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ToneTransferCurveDataTpl extends RichFieldTpl {

	public static final ToneTransferCurveDataTpl INSTANCE = new ToneTransferCurveDataTpl();
	
	public ToneTransferCurveDataTpl() {
		super("Data", "TTC Data", RemainingLengthTpl.INSTANCE, RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new ToneTransferCurveData(parent, this);
	}
}
