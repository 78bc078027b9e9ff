/*
 * Template for one sampling-ratio entry: an HSAMPLE field followed by a VSAMPLE field, sized by
 * RemainingLengthTpl. It adds no checks of its own. Each parsed entry becomes a SamplingRatioRG,
 * which numbers itself among its siblings.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.HSAMPLETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.VSAMPLETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SamplingRatioRGTpl extends RichRecordTpl {

    public static final SamplingRatioRGTpl INSTANCE = new SamplingRatioRGTpl();

    public SamplingRatioRGTpl() {
        super("Sampling Ratio", null,
                Icons.REPETITION.getImage(),
                (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
    }

    public void constitute() {
        // Horizontal sample first, then vertical; the two are added in this fixed order.
        addElementTemplate(HSAMPLETpl.INSTANCE);
        addElementTemplate(VSAMPLETpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        // Returns the numbered subclass rather than a plain RichRecord, so sibling entries read
        // "1. …", "2. …".
        return new SamplingRatioRG(parentElement, this);
    }
}
