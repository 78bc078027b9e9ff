/*
 * Defines the template for the device gray level: an unsigned binary value whose size comes from
 * RemainingLengthTpl.INSTANCE instead of a fixed length. instantiate returns a plain RichField,
 * and INSTANCE is a shared copy.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class DeviceGreyLevelTpl extends RichFieldTpl {

	public static final DeviceGreyLevelTpl INSTANCE = new DeviceGreyLevelTpl();

	public DeviceGreyLevelTpl() {
		super("Level", "Device Gray Level", RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
