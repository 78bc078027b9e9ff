package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * A EndRecordFQN is found at the end of a begin structure which requires all
 * content to be structured in a DOM like manner.
 *
 */
public abstract class EndRecordFQN extends EndRecord {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * Long name fro FQN triplets if there is any.
     */
    private String longName = null;

    /**
     * C'tor.
     *
     * @param parentElement
     *            Parent.
     * @param tpl
     *            Template instance.
     */
    public EndRecordFQN(final L2ParentElement parentElement, final RichRecordTpl tpl) {
        super(parentElement, tpl);
    }

    @Override
    public boolean afterRead() {
        // The FQN lookup runs even when the superclass returned false.
        final boolean procceed = super.afterRead();

        // if there are FQNs check them whether there is a long name available or not
        final T02 t02 = findDown(T02.class);
        if (t02 != null) {
            final RichField fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);
            // Assumes a T02 always contains an FQN type field; if it is missing, this line throws
            // a NullPointerException.
            final L2RichValueEntity fqnTypeEntity = fqnType.matchingEntity();

            // there is a FQN present -> find long name field
            final RichField fqName = (RichField) t02.findDownTpl(FQNameTpl.class);

            try {
                // Only an FQN of type X01 supplies a long name; other types keep the short-name
                // fallback.
                if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X01) {
                    longName = fqName.getValue().toString().trim();
                }
            } catch (final L2Exception e) {
                // propagate as fatal
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), t02.getId(), t02, e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }

        return procceed;
    }

    /*
     * (non-Javadoc)
     *
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getLongName()
     */
    @Override
    public String getLongName() {
        // Without an X01 FQN this falls back to the short name, which may itself be null.
        return longName != null ? longName : super.getLongName();
    }
}
