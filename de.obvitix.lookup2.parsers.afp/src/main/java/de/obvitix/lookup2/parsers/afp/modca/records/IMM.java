/*
 * Handles the Invoke Medium Map record: after reading, it takes the medium map name from the
 * MMPName field and makes the named medium map current. The map is looked up in the most recent
 * DOM object when that object holds medium map resources, and otherwise in a virtual document
 * named after the file. A map that is not found is registered as a dummy resource. The chosen map
 * is invoked and stored as a global context variable. The trimmed name also feeds getLabel and is
 * refreshed by update.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMPNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IMediumMapResourcesContainer;
import de.obvitix.lookup2.parsers.afp.objects.MediumMap;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualDocument;
import de.obvitix.lookup2.parsers.afp.objects.VirtualMediumMapResource;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class IMM extends RichAFPRecordContext
{
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

    /**
     * Stays empty until afterRead or update reads the MMPName field, so until then getLabel ends
     * in ": ".
     */
    private String mediumMapName = "";

    public IMM(L2ParentElement parent, RichRecordTpl template)
    {
        super(parent, template);
    }

    @Override
    public boolean afterRead()
    {
        // When the base step says not to proceed, no medium map is resolved.
        boolean proceed = super.afterRead();

        if (!proceed)
            return proceed;

        RichField element = (RichField) findDownTpl(MMPNameTpl.class);
        if (element != null)
        {
            try
            {
                // The value is trimmed, so a padded name such as "M1  " is looked up as "M1".
                mediumMapName = element.getValue().toString().trim();

                L2DOMObject mostRecentObject = (L2DOMObject) getContextVariable("MOST_RECENT_OBJECT");
                IMediumMapResourcesContainer mediumMapResourcesContainer;

                // A null MOST_RECENT_OBJECT fails the instanceof test, so it also falls through to
                // the virtual document.
                if (mostRecentObject instanceof IMediumMapResourcesContainer)
                    mediumMapResourcesContainer = (IMediumMapResourcesContainer) mostRecentObject;
                else
                    mediumMapResourcesContainer =
                            VirtualDocument.createVirtual(this, getContextVariable(L2FileData.class).getFile().getFileName().toString());

                if (mediumMapResourcesContainer != null)
                {
                    MediumMap mediumMap = mediumMapResourcesContainer.getMediumMap(mediumMapName);

                    if (mediumMap == null)
                    {
                        // No map of that name exists yet: a virtual resource is registered and a
                        // dummy map is built from it, and setResourceObject points the resource
                        // back at that map.
                        VirtualMediumMapResource mediumMapResource =
                                new VirtualMediumMapResource(getContextVariable(ModcaDOM.class), mediumMapName);

                        getContextVariable(ResourceRegistry.class).addResource(mediumMapResource);
                        mediumMap = MediumMap.createDummy(mediumMapResource);
                        mediumMapResource.setResourceObject(mediumMap);
                    }

                    // The map is invoked whether it was found or is a dummy, and is then published
                    // globally under MediumMap.class.
                    mediumMap.invoke();

                    setGlobalContextVariable(MediumMap.class, mediumMap);
                }
                else
                {
                    // This branch is reached only when the virtual document could not be created.
                    // The message names the most recent object, or "{none}".
                    LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"),
                            new String[] { mostRecentObject == null ? "{none}" : mostRecentObject.getLabel() });
                    setMarker(Marker.ERROR);
                }
            }
            catch (L2Exception e)
            {
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }

        // Errors above set the ERROR marker but do not change the returned value.
        return proceed;
    }

    @Override
    public String getLabel()
    {
        return getId() + ": " + mediumMapName;
    }

    public String getMediumMapName()
    {
        return mediumMapName;
    }

    @Override
    public boolean update(L2EditingDomain.EVENT_TYPE eventType)
    {
        RichField element = (RichField) findDownTpl(MMPNameTpl.class);

        if (element != null)
        {
            try
            {
                // Keeps the label in step with an edited name. A read failure leaves the previous
                // name and only prints the stack trace.
                mediumMapName = element.getValue().toString().trim();
            }
            catch (L2Exception e)
            {
                e.printStackTrace();
            }
        }

        return super.update(eventType);
    }
}
