/*
 * Template for the sampling ratios group: it is matched when the field code equals 0x01, then
 * parses that field code and the hidden SamplingRatiosRGFieldsTpl body. It uses the repetition
 * icon and InnerLengthTpl. It creates SamplingRatiosRG records, whose labels carry their position
 * among siblings.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SamplingRatiosRGTpl extends RichRecordTpl {

    public static final SamplingRatiosRGTpl INSTANCE = new SamplingRatiosRGTpl();

    public SamplingRatiosRGTpl() {
        super("Sampling Ratios Group", null,
                Icons.REPETITION.getImage(),
                (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
        // Only the field code is checked here; there is no second value check as in the SEBIC
        // templates.
        addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(0x01)));
    }

    public void constitute() {
        addElementTemplate(FieldCodeTpl.INSTANCE);
        addElementTemplate(SamplingRatiosRGFieldsTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        // Same record type as the hidden body, so both levels get numbered labels.
        return new SamplingRatiosRG(parentElement, this);
    }
}
