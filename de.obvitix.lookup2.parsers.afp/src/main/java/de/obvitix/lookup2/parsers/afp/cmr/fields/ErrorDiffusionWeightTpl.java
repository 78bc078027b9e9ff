/*
 * Defines the template for the error diffusion weight: an unsigned binary value labelled Error
 * Diffusion Weight whose size comes from RemainingLengthTpl.INSTANCE rather than a fixed length.
 * instantiate returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ErrorDiffusionWeightTpl extends RichFieldTpl {

	public static final ErrorDiffusionWeightTpl INSTANCE = new ErrorDiffusionWeightTpl();

	public ErrorDiffusionWeightTpl() {
		super("Weight", "Error Diffusion Weight", RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
