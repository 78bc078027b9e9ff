package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Fields are sub-components of containers. A field instance belongs
 * to exact one container at a time.
 *
 */
public class RichField extends AbstractRichField<RichFieldTpl> {

    private static final CdoLogger LOGGER = new CdoLogger("Structure");

    /**
     * @param parentElement
     * @param template
     */
    public RichField(L2ParentElement parentElement, RichFieldTpl template) {

        super(parentElement, template);
    }

    @Override
    protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception {

        // Check entity type
        setState(L2Element.State.LOADED);
        // Only non-editable fields with a value set are checked: a value that matches no entity is
        // logged with its bytes in hex and flags the parent with a warning, but reading still
        // succeeds.
        if (getTemplate().hasValueSet() && !getTemplate().isEditable() && matchingEntity() == null) {

            // The context must hold the trimmed window, or the hash code call fails with an
            // exception.
            LOGGER.warn(
                    getContext().get(MTrimmedWindow.class).hashCode(),
                    getId(),
                    getTreeParent(),
                    Messages.getString("UNKNOWN_ENTITY_VALUE"),
                    new String[] { getId(), ValueHelper.bytesToHexString(getChunk().getBytes()),
                            getValue().toString() });
            getParent().setMarker(Marker.WARNING);
        }
    }
}
