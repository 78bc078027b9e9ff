/*
 * Template for the ObjData field: instead of a fixed length it uses RemainingLengthTpl, its
 * content is a RawBuffer, and it creates ObjData fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ObjDataTpl extends RichFieldTpl {
    public static final ObjDataTpl INSTANCE = new ObjDataTpl();

    public ObjDataTpl() {
        // Because the length comes from RemainingLengthTpl.INSTANCE rather than a FixedLengthTpl,
        // this field's size is not set by the template itself.
        super("ObjData", "Font data",
                RemainingLengthTpl.INSTANCE,
                RawBuffer.INSTANCE
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns ObjData rather than a plain RichField, so printing shows the fixed placeholder
        // instead of the buffer content.
        return new ObjData(parentStructureElement, this);
    }
}
