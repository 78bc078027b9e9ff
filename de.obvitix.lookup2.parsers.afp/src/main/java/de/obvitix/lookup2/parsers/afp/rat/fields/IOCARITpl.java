/*
 * Declares the IOCARI field, labelled IOCA Rendering Intent, as a LENGTH_1 UBIN integer. Its named
 * values come from the shared RenderingIntentValues set instead of a nested enum, so the set is
 * shared with any other field that returns it.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.afp.RenderingIntentValues;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class IOCARITpl
				extends RichFieldTpl
{
	public final static IOCARITpl INSTANCE = new IOCARITpl();

	public IOCARITpl()
	{
		super("IOCARI", "IOCA Rendering Intent", FixedLengthTpl.LENGTH_1,BinaryInteger.UBIN);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

	// METHODS

	public L2RichValueEntity[] getValueSet()
	{
		return RenderingIntentValues.values();
	}

	/**
	 * Produces the fallback text as x'...' followed by - (unknown), using the same width argument
	 * 1 as InstInfTpl.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
