/*
 * Closes a resource group and picks the active form map when an End Resource Group record has been
 * read. After the inherited name extraction, the code takes the object stored under
 * MOST_RECENT_OBJECT in the global context. For a ResourceGroup, it compares the begin and end
 * names according to the parser's check mode and rewinds the group to this record. It then stores
 * the first embedded FORMMAP entry of the ResourceRegistry as the FormMap global variable. Any
 * other object, or none, is logged and marks this record as an error.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_RGrpNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.FormMap;
import de.obvitix.lookup2.parsers.afp.objects.IResourceContainer;
import de.obvitix.lookup2.parsers.afp.objects.ResourceGroup;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * A ERG implementation knows how to close the ResourceGroup structure at
 * reading.
 *
 */
public class ERG extends EndRecord {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * C'tor.
     *
     * @param parentElement
     *            Parent.
     * @param tpl
     *            Template instance.
     */
    public ERG(final L2ParentElement parentElement, final RichRecordTpl tpl) {
        super(parentElement, tpl);
    }

    /*
     * (non-Javadoc)
     *
     * @see de.obvitix.lookup2.parsers.afp.modca.records.EndRecord#getNameFieldClass()
     */
    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        // EndRecord reads and trims the short name from the field built by this template.
        return BSF_RGrpNameTpl.class;
    }

    @Override
    public boolean afterRead() {
        // Sets the short name before getShortName() is used below; the result is returned
        // unchanged.
        final boolean procceed = super.afterRead();

        // The value may be null or not a ResourceGroup; both cases go to the else branch.
        L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
        if (mostRecentObject instanceof ResourceGroup) {
            // check name - compare Begin and End
            final AFPParserFactory afpPF = (AFPParserFactory) getContext().get(L2ParserFactory.class);
            // The check is skipped in NONE mode, without a name, or for the "*" name. Example:
            // begin RG1 and end RG2 log one info message and do not stop the rewind or the form
            // map selection.
            if (afpPF.getSfNameCheckMode() != SFNameCheckModes.NONE && getShortName() != null
                    && !getShortName().equals("*")) {

                final String beginName = ((ResourceGroup) mostRecentObject).getTokenName();
                final String endName = getShortName();

                // getShortName() is non-null at this point, so the comparison starts from endName
                // and a null beginName counts as a mismatch.
                if (!endName.equals(beginName)) {
                    // name mismatch
                    LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                            Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), endName != null ? endName : "{}",
                            beginName != null ? beginName : "{}");
                }
            }

            ((ResourceGroup) mostRecentObject).rewind(this); // DOMReWind
            // (allows to
            // recognize end
            // nodes)

            // use the first embedded FormMap as the active one
            final ResourceRegistry resourceRegistry = getGlobalContextVariable(ResourceRegistry.class);
            // A null or empty map leaves any FormMap already stored in the global context
            // untouched.
            final Map<String, IResourceContainer> forms = resourceRegistry.getByType(ResourceObjectTypes.FORMMAP);

            if (forms != null && !forms.isEmpty()) {
                final List<IResourceContainer> fms = new ArrayList<IResourceContainer>();
                for (final IResourceContainer irc : forms.values()) {
                    // Only embedded form maps are candidates; other registry entries of this type
                    // are ignored.
                    if (irc.isEmbedded()) {
                        fms.add(irc);
                    }
                }

                if (!fms.isEmpty()) {
                    // "First" follows the iteration order of forms.values(), and the cast expects
                    // the resource object of a FORMMAP entry to be a FormMap.
                    final FormMap formMap = (FormMap) ((IResourceContainer) fms.toArray()[0]).getResourceObject();
                    // Replaces any FormMap stored earlier under this key.
                    setGlobalContextVariable(FormMap.class, formMap);

                    // Example: two embedded form maps make the first one active and log one info
                    // message at its start element, with no error marker.
                    if (fms.size() > 1) {
                        // more than one FormMap found
                        LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), "FormMap",
                                formMap.getStartElement(), Messages.getString("MORE_THAN_ONE_FORMMAP_FOUND"));
                    }
                }
            }
        } else {
            // unexpected mostRecentObject, not a resource group!
            LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
                    Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"),
                    mostRecentObject == null ? "{none}" : mostRecentObject.getParent().getLabel());

            // Only an unexpected object marks the record; a name mismatch leaves no marker.
            setMarker(Marker.ERROR);
        }

        // The inherited result is returned whatever happened in this method.
        return procceed;
    }

}
