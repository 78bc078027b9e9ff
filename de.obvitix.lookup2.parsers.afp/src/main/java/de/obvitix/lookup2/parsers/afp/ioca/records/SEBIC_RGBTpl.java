/*
 * Template for the record with field code 0xf4 and color-space value 0x01. It parses a field code
 * followed by the hidden SEBIC_RGBFieldsTpl body. Only the color-space value separates it from
 * SEBIC_OCATpl (0x40) and SEBIC_HLGHTTpl (6), which share the field-code check.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SEBIC_RGBTpl extends RichRecordTpl {

    public static final SEBIC_RGBTpl INSTANCE = new SEBIC_RGBTpl();

    public SEBIC_RGBTpl() {
        super("Extended Bilevel Image Color", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xf4)));
        // A color-space value of 0x01 passes here; 6 or 0x40 fail this check even though the
        // field-code check above passes.
        addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x01)));
    }

    public void constitute() {
        addElementTemplate(FieldCodeTpl.INSTANCE);
        // The body with the color data is added after the field code.
        addElementTemplate(SEBIC_RGBFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
