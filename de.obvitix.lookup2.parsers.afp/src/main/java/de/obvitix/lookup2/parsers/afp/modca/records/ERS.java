package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RSNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.EmbeddedResource;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * The End Resource (ERS) structured field marks the end of an embedded
 * resource and closes the resource structure at reading.
 *
 */
public class ERS extends EndRecord {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * C'tor.
     *
     * @param parentElement
     *            Parent.
     * @param tpl
     *            Record template.
     */
    public ERS(final L2ParentElement parentElement, final RichRecordTpl tpl) {
        super(parentElement, tpl);
    }

    /*
     * (non-Javadoc)
     *
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getNameFieldClass()
     */
    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_RSNameTpl.class;
    }

    @Override
    public boolean afterRead() {
        final boolean procceed = super.afterRead();

        L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
        // ERS is accepted only when an EmbeddedResource is the most recent object.
        if (mostRecentObject instanceof EmbeddedResource) {
            // check name - compare Begin and End
            final AFPParserFactory afpPF = (AFPParserFactory) getContext().get(L2ParserFactory.class);
            if (afpPF.getSfNameCheckMode() != SFNameCheckModes.NONE && getShortName() != null
                    && !getShortName().equals("*")) {

                final String beginName = ((EmbeddedResource) mostRecentObject).getTokenName();
                final String endName = getShortName();

                // getShortName() is non-null here, so a null token name on the resource is
                // reported as a mismatch.
                if (!endName.equals(beginName)) {
                    // name mismatch
                    LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                            Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), endName != null ? endName : "{}",
                            beginName != null ? beginName : "{}");
                }
            }

            ((EmbeddedResource) mostRecentObject).rewind(this); // DOMReWind (allows to
            // recognize end nodes)
        } else {
            // unexpected mostRecentObject, not an embedded resource!
            LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                    Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"),
                    mostRecentObject == null ? "{none}" : mostRecentObject.getParent().getLabel());

            // The error marker does not change the value returned.
            setMarker(Marker.ERROR);
        }

        return procceed;
    }

}
