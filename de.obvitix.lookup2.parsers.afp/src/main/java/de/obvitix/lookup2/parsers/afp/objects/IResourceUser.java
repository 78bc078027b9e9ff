package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.trees.ITreeChildNode;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

/**
 * A tree child node that consumes resources, described by a type and a label.
 */
public interface IResourceUser extends ITreeChildNode<L2DOMObject, L2DOMObject> {
    
    /**
     * Get the consumer type.
     * 
     * @return the consumer type
     */
    String getType();

    /**
     * Get the consumer label.
     * 
     * @return the consumer label
     */
    public String getLabel();
}
