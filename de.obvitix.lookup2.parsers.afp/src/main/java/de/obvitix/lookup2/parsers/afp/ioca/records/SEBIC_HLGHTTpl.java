/*
 * Describes a record that is matched only when its field code equals 0xf4 and its color-space
 * value equals 6. It parses into the field code followed by the SEBIC_HLGHTFieldsTpl record.
 * SEBIC_OCATpl and SEBIC_RGBTpl carry the same field-code check, so the color-space check alone
 * tells these three templates apart.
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

public class SEBIC_HLGHTTpl extends RichRecordTpl {

    /**
     * Shared instance that other templates add as a child; it is built when the class loads.
     */
    public static final SEBIC_HLGHTTpl INSTANCE = new SEBIC_HLGHTTpl();

    public SEBIC_HLGHTTpl() {
        super("Extended Bilevel Image Color", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // A field code of 0xf4 does not pick this template by itself, because two other templates
        // test for the same value.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xf4)));
        // CheckFieldMatch is given 3 together with ColorSpaceTpl: a color-space value of 6 passes
        // here, while 0x40 or 0x01 match SEBIC_OCATpl or SEBIC_RGBTpl instead.
        addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(6)));
    }

    public void constitute() {

        // The field code is added ahead of the grouped fields record.
        addElementTemplate(FieldCodeTpl.INSTANCE);
        addElementTemplate(SEBIC_HLGHTFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
