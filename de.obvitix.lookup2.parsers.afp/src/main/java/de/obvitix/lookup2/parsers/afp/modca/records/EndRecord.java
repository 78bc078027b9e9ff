package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * A Endrecord is found at the end of a begin structure which requires all
 * content to be structured in a DOM like manner.
 *
 */
public abstract class EndRecord extends RichAFPRecord {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * Short name field of the object.
     */
    private String shortName;

    /**
     * C'tor.
     *
     * @param parentElement
     *            Parent.
     * @param tpl
     *            Template instance.
     */
    public EndRecord(final L2ParentElement parentElement, final RichRecordTpl tpl) {
        super(parentElement, tpl);
    }

    /**
     * Returns a name field class - Short name field of the object.
     *
     * @return template class of the name field.
     */
    protected abstract Class<? extends RichFieldTpl> getNameFieldClass();

    @Override
    public boolean afterRead() {
        // If the superclass stops, no name is extracted and shortName stays null.
        final boolean procceed = super.afterRead();

        if (!procceed) {
            return procceed;
        }

        final RichField element = (RichField) findDownTpl(getNameFieldClass());
        if (element != null) {
            try {
                // get byte array for corner case "X\FF\FF"
                byte[] array = element.getChunk().getBytes();
                // A name field that starts with two 0xFF bytes is turned into the wildcard "*",
                // which subclasses treat as matching any begin name.
                if (array.length > 1 && array[0] == (byte) 0xFF && array[1] == (byte) 0xFF) {
                    shortName = "*"; // corner case
                } else {
                    // Padding spaces are trimmed so that names can be compared with equals.
                    shortName = element.getValue().toString().trim();
                }
            } catch (final L2Exception e) {
                // propagate as fatal
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), element.getId(), element, e.getLocalizedMessage(), e);
                // On a read failure shortName stays null, and later name checks are skipped.
                setMarker(Marker.ERROR);
            }
        }

        // Always returns false once the name has been read, whatever the superclass returned.
        return false;
    }

    @Override
    public String getLabel() {
        // Without a name the label is just the id, for example "ERG"; otherwise it is "ERG: NAME".
        return shortName == null || shortName.isEmpty() ? getId() : getId() + ": " + shortName;
    }

    /**
     * Getter for shortName.
     *
     * @return the shortName
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Getter for the long name.
     *
     * @return the shortName
     */
    public String getLongName() {
        return shortName; // long and short variant are the same in this case!
    }

}
