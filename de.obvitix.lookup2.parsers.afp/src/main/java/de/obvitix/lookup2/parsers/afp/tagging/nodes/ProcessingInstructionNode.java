/*
 * Wraps a processing instruction as a tree element whose single child is a
 * ProcessingInstructionNode2 leaf over the same DOM node; the title stays the inherited node name,
 * which for such nodes is the instruction's target.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.afp.tagging.leafs.ProcessingInstructionNode2;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class ProcessingInstructionNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public ProcessingInstructionNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public void load()
    {
        // Loads at most once and sets LOADED directly, without walking DOM children as the base
        // class would.
        if ((getState().ordinal() < L2Element.State.LOADED.ordinal()) && (getNode() != null))
        {
            setState(L2Element.State.LOADING);

            addChild(new ProcessingInstructionNode2(this, getNode()));

            setState(L2Element.State.LOADED);
        }
    }

    @Override
    public String getId()
    {
        return "Processing Instruction";
    }
}
