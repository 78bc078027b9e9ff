/*
 * Metadata container that also lists Index objects and lets callers add or remove them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IIndicesContainer extends IMetadataContainer {

    List<Index> getIndices();
    
    void addIndex(Index index);
    void removeIndex(Index index);
    
}
