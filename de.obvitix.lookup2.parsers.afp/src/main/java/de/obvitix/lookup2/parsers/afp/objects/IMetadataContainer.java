/*
 * L2DOMObject holding a list of IMetadataContent items with add and remove; the comment, index and
 * metadata object containers all extend it.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IMetadataContainer extends L2DOMObject {

    List<IMetadataContent> getMetadata();

    void addMetadata(IMetadataContent metadata);
    void removeMetadata(IMetadataContent metadata);
    
}
