/*
 * Closes a presentation text object once an End Presentation Text record has been read. The
 * inherited afterRead first sets the short and long names. The code then takes the object stored
 * under the MOST_RECENT_OBJECT global context variable. If no ObjectEnvironmentGroupContainer lies
 * below the parent of that object's start element, it drops the object's container from the
 * ResourceRegistry, logs an error and converts the object with TextMajorText.convert. The
 * resulting object is frozen and rewound to this record, and a presentation text object also gets
 * a begin/end name comparison first. A missing object or one of any other type is logged and marks
 * this record as an error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.containers.ObjectEnvironmentGroupContainer;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PTdoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.afp.objects.IResourceContainer;
import de.obvitix.lookup2.parsers.afp.objects.PresentationTextObject;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.TextMajorText;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * The End Presentation Text (EPT) structured field closes the presentation
 * text object. It may contain a triplet identifying the fully-qualified name
 * of the object.
 *
 */
public class EPT extends EndRecordFQN {

    /**
     * Each logging call below passes the hash code of the window taken from the context as its
     * first argument.
     */
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * C'tor.
     *
     * @param parentElement
     *            Parent.
     * @param tpl
     *            Record template.
     */
    public EPT(final L2ParentElement parentElement, final RichRecordTpl tpl) {
        super(parentElement, tpl);
    }

    /**
     * Tells EndRecord which field template holds the name that it trims into shortName.
     */
    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_PTdoNameTpl.class;
    }

    /**
     * Relies on the shared MOST_RECENT_OBJECT variable being set in the global context before this
     * record is read; this method never sets that variable itself.
     */
    @Override
    public boolean afterRead() {
        // Runs EndRecordFQN and EndRecord first so getShortName() and getLongName() hold this
        // record's names before the checks below; the result is returned unchanged at the end.
        final boolean proceed = super.afterRead();

        // The value may be null or of any type; both cases end in the final else branch.
        L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
        if (mostRecentObject instanceof PresentationTextObject) {
            // A null result means no object environment group exists below the parent of the
            // object's start element, so the object cannot stay a presentation text object.
            if (((PresentationTextObject) mostRecentObject).getStartElement().getParent()
                    .findDown(ObjectEnvironmentGroupContainer.class) == null) {

                // no OEG found for that PT object -> convert it to a text major text!
                if (((PresentationTextObject) mostRecentObject).getParent() instanceof IResourceContainer) {
                    // remove PT object from resource registry
                    final ResourceRegistry resourceRegistry = getGlobalContextVariable(ResourceRegistry.class);
                    // The container is removed before the error is logged, and the log line still
                    // reads that same container's identifier afterwards.
                    resourceRegistry
                            .removeResource((IResourceContainer) ((PresentationTextObject) mostRecentObject).getParent());

                    // The error is logged only when the parent is a resource container; the
                    // conversion below happens either way.
                    LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                            Messages.getString("INVALID_RESOURCE_NO_OEG"),
                            ((IResourceContainer) ((PresentationTextObject) mostRecentObject).getParent()).getIdentifier());
                }

                // The local variable is replaced with the converted object, so the branches below
                // work on the result of convert, not on the original object.
                mostRecentObject = TextMajorText.convert((PresentationTextObject) mostRecentObject);
            }
        }

        // If convert returned a TextMajorText, control takes the else-if branch, which skips the
        // name check.
        if (mostRecentObject instanceof PresentationTextObject) {
            ((PresentationTextObject) mostRecentObject).freeze();

            // check name - compare Begin and End
            final AFPParserFactory afpPF = (AFPParserFactory) getContext().get(L2ParserFactory.class);
            // The name check is skipped when the mode is NONE, when no name was read, and when the
            // end name is "*", which EndRecord sets if the name field starts with two 0xFF bytes.
            // Example: begin name PT000001 and end name PT000002 log BEGIN_END_NAMES_DONT_MATCH at
            // info level, and the object is still rewound without an error marker.
            if (afpPF.getSfNameCheckMode() != SFNameCheckModes.NONE && getShortName() != null
                    && !getShortName().equals("*")) {

                // The begin name is read through the IResource interface.
                final String beginName = ((IResource) mostRecentObject).getTokenName();
                final String endName = getShortName();

                // Here getShortName() is known to be non-null, so the null guard below only
                // matters for beginName; a null beginName is reported as a mismatch.
                if (!endName.equals(beginName)) {
                    // name mismatch
                    LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                            Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), endName != null ? endName : "{}",
                            beginName != null ? beginName : "{}");
                }
            }

            ((PresentationTextObject) mostRecentObject).rewind(this);

        } else if (mostRecentObject instanceof TextMajorText) {
            ((TextMajorText) mostRecentObject).freeze();
            ((TextMajorText) mostRecentObject).rewind(this);

        } else {
            // unexpected mostRecentObject, not a presentation text/text major object!
            LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                    Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"),
                    mostRecentObject == null ? "{none}" : mostRecentObject.getParent().getLabel());

            // Only this branch marks the record; a name mismatch above is logged but leaves no
            // marker.
            setMarker(Marker.ERROR);
        }

        // The inherited result is returned whatever happened above, so an error in this method
        // does not change it.
        return proceed;
    }

}
