/*
 * Fallback wrapper for node types the factory does not map: it loads like any other parent
 * element, then logs a fatal entry with its label and flags itself with an error marker so the
 * tree shows the problem.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.w3c.dom.Node;

public class UnsupportedNode extends XmlParentElement
{
    // === Logger ==================================================================
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    // === Constructors =================================================================================================
    public UnsupportedNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public void load()
    {
        // The inherited load runs first so the node's DOM children still appear beneath it.
        super.load();

        // Logs against the hash code of the window from the context; the lookup fails if that
        // variable holds another type.
        LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getLabel(), this,
                     Messages.getString("UNKNOWN_TAG"));
        // Log entry and marker are written on every call to load, including calls after the node
        // is already loaded.
        setMarker(Marker.ERROR);
    }

    @Override
    public String getId()
    {
        return "Unsupported";
    }
}
