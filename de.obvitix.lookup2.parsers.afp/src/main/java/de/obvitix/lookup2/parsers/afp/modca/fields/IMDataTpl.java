/*
 * Template for the image raster data field IMdata. It is sized by RemainingLengthTpl and typed as
 * RawBuffer, and INSTANCE is a shared, ready-built copy.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class IMDataTpl extends RichFieldTpl {

    public static final IMDataTpl INSTANCE = new IMDataTpl();

    public IMDataTpl() {
        super("IMdata", "Image Raster Data", (L2RichLengthTpl) RemainingLengthTpl.INSTANCE, (L2RichDataType) RawBuffer.INSTANCE);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        // Returns an IMData rather than a plain RichField, so printing shows the fixed image
        // raster text in place of the raw buffer.
        return new IMData(parentElement, this);
    }

}
