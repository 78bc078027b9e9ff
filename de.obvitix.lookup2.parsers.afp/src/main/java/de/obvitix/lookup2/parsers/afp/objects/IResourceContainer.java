/*
 * Named L2DOMObject that wraps one IResource and is typed by a ResourceObjectTypes value. The
 * wrapped object can be read or replaced, and the container also reports alternate identifiers and
 * whether it is embedded.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IResourceContainer extends L2DOMObject, INamedObject {

    ResourceObjectTypes getObjectType();

    @Override
    String getIdentifier();
    List<String> alternateIdentifiers();

    IResource getResourceObject();

    void setResourceObject(IResource res);
    
    boolean isEmbedded();
}
