/*
 * Declares the DATA field, "Image Data", which is sized by RemainingLengthTpl instead of a fixed
 * byte count and typed as RawBlob rather than a number; instances are plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class IMGDATATpl extends RichFieldTpl
{
	public static final IMGDATATpl INSTANCE = new IMGDATATpl();

	public IMGDATATpl()
	{
		super("DATA", "Image Data", RemainingLengthTpl.INSTANCE, RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
