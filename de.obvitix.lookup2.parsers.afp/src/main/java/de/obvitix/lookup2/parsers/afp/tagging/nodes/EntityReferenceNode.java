/*
 * Tree element for an entity reference; the inherited load wraps the reference's DOM children,
 * which hold the replacement content when the parser supplies it, under its node name.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class EntityReferenceNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public EntityReferenceNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public String getId()
    {
        return "Entity Reference";
    }
}
