/*
 * Metadata container that additionally lists MetadataObject entries and lets callers add or remove
 * them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IMetadataObjectContainer extends IMetadataContainer {

    List<MetadataObject> getMetadataObjects();
    
    void addMetadataObject(MetadataObject metadataObject);
    void removeMetadataObject(MetadataObject metadataObject);
    
}
