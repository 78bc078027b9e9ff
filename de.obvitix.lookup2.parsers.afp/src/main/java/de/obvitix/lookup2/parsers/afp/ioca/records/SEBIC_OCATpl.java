/*
 * Template for the record with field code 0xf4 whose color-space value is 0x40. Once both checks
 * pass, it parses a field code followed by the hidden SEBIC_OCAFieldsTpl body. It differs from
 * SEBIC_RGBTpl and SEBIC_HLGHTTpl only in that color-space value and the body it adds.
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

public class SEBIC_OCATpl extends RichRecordTpl {

    public static final SEBIC_OCATpl INSTANCE = new SEBIC_OCATpl();

    public SEBIC_OCATpl() {
        super("Extended Bilevel Image Color", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0xf4)));
        // Example: field code 0xf4 with color-space value 0x40 passes both checks here; with value
        // 0x01 this second check fails and only SEBIC_RGBTpl's checks hold.
        addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x40)));
    }

    public void constitute() {
        // The field code comes first, then the body that holds the color data.
        addElementTemplate(FieldCodeTpl.INSTANCE);
        addElementTemplate(SEBIC_OCAFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new RichRecord(parentElement, this);
    }
}
