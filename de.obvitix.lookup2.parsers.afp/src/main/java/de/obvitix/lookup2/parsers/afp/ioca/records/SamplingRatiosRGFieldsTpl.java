/*
 * Hidden body of the sampling ratios group, sized by Constants.IOCA_SDF_LENGTH and holding only
 * SamplingRatioRGContainerTpl. SamplingRatiosRGTpl adds it after the field code. Unlike the other
 * hidden bodies here, it instantiates SamplingRatiosRG, so its label is numbered too.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.containers.SamplingRatioRGContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SamplingRatiosRGFieldsTpl extends RichRecordTpl {

    public static final SamplingRatiosRGFieldsTpl INSTANCE = new SamplingRatiosRGFieldsTpl();

    public SamplingRatiosRGFieldsTpl() {
        super("Sampling Ratios Group", null,
                Icons.IOCA_SDF.getImage(),
                (L2RichLengthTpl) Constants.IOCA_SDF_LENGTH);
        setVisible(false);
    }

    public void constitute() {
        // The only child template; the container holds the sampling-ratio entries.
        addElementTemplate(SamplingRatioRGContainerTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(final L2ParentElement parentElement) {
        return new SamplingRatiosRG(parentElement, this);
    }
}
