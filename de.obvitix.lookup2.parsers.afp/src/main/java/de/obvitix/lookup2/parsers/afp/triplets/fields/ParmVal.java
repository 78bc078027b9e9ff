/*
 * Decodes a parameter value whose data type is chosen at read time from the ParmSyn field found
 * under the same parent. getRuntimeDataType maps the syntax entry to RawBlob, an unsigned or
 * signed BinaryInteger, or StringTextTripletEncoding. getValue then decodes the field's chunk with
 * that type and keeps the result in the inherited value field.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ParmVal extends AbstractRuntimeDataTypeRichField {

	public ParmVal(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public L2RichValue<?> getValue() throws L2Exception {
		L2RichDataType<?> dataType = getRuntimeDataType();
		// The decoded value is cached, so later calls return it without reading the chunk again.
		if (value == null) {
			// A chunk with zero extent takes emptyValue instead of decoding an empty buffer.
			if (getChunk().getExtent() > 0) {
				value = dataType.toValue(getChunk().getBuffer(), getContext());
			} else {
				value = dataType.emptyValue();
			}
		}

		return value;
	}

	@Override
	protected L2RichDataType<?> getRuntimeDataType() {
		L2RichDataType<?> dataType = null;
		// The parent must be an L2RichParentElement that holds a ParmSyn field; both casts rely on
		// this.
		RichField parmSyntax = (RichField) ((L2RichParentElement) getParent()).findDownTpl(ParmSynTpl.class);
		L2RichValueEntity parmSynEntity = parmSyntax.matchingEntity();

		// A null entity is treated as UNDF, so the bytes fall through to RawBlob and are kept raw.
		if (parmSynEntity == null) {
			parmSynEntity = ParmSynTpl.ParmSynValues.UNDF;
		}

		if (parmSynEntity.equals(ParmSynTpl.ParmSynValues.UNDF) || parmSynEntity.equals(ParmSynTpl.ParmSynValues.BITS)
				|| parmSynEntity.equals(ParmSynTpl.ParmSynValues.CONST)) {
			dataType = RawBlob.INSTANCE;
		} else if (parmSynEntity.equals(ParmSynTpl.ParmSynValues.UBIN)) {
			dataType = BinaryInteger.UBIN;
		} else if (parmSynEntity.equals(ParmSynTpl.ParmSynValues.SBIN)) {
			dataType = BinaryInteger.SBIN;
		} else if (parmSynEntity.equals(ParmSynTpl.ParmSynValues.CHAR) || parmSynEntity.equals(ParmSynTpl.ParmSynValues.NAME)) {
			dataType = StringTextTripletEncoding.INSTANCE;
		} else {
			dataType = RawBlob.INSTANCE;
		}

		return dataType;
	}
}
