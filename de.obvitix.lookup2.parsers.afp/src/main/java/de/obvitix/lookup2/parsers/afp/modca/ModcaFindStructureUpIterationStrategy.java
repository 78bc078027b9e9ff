/*
 * Yields parent elements one per goToNextNode call in reverse pre-order, mirroring the downward
 * strategy above. It starts before the last element of the given path, or at it when includeSelf
 * is set. searchBackward takes the nearest earlier qualifying sibling and lets previousGrandChild
 * descend to that sibling's deepest last qualifying descendant. When there is no earlier sibling,
 * the parent itself becomes the next element. lastElement is the shared cursor, and the
 * metadataOnly filter, the NOP/TLE result filter and the ignored load failures work as in the
 * downward walk.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.common.trees.CTreePath;
import de.obvitix.common.trees.ITreeIterationStrategy;
import de.obvitix.lookup2.parsers.afp.modca.records.NOP;
import de.obvitix.lookup2.parsers.afp.modca.records.TLE;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.List;
import java.util.ListIterator;
import java.util.Optional;

public class ModcaFindStructureUpIterationStrategy implements ITreeIterationStrategy<L2ParentElement>
{
    /**
     * Cursor holding the element last reached; null after the top element has been passed.
     */
    private       L2ParentElement lastElement;
    private       boolean         includeSelf;
    private final boolean         metadataOnly;

    public ModcaFindStructureUpIterationStrategy(CTreePath<L2ParentElement> initialPath, boolean includeSelf, boolean metadataOnly)
    {
        if (initialPath.isEmpty())
        {
            throw new IllegalArgumentException("The 'initialPath' must not be empty.");
        }

        // Only the path's last element is used as the starting point.
        this.lastElement = initialPath.getPath().get(initialPath.getPath().size() - 1);
        this.includeSelf = includeSelf;
        this.metadataOnly = metadataOnly;
    }

    @Override
    public Optional<L2ParentElement> goToNextNode()
    {
        // Initially return the self position
        if (this.includeSelf)
        {
            // The starting element is returned without the NOP/TLE check, even in metadata mode.
            this.includeSelf = false;
            return Optional.of(this.lastElement);
        }

        searchBackward();

        // Steps back through containers until a NOP or TLE element is reached or the cursor
        // becomes null, which yields an empty result.
        while (this.metadataOnly && this.lastElement != null && !(this.lastElement instanceof NOP) && !(this.lastElement instanceof TLE))
        {
            // Only NOP and TLE records are wanted here
            searchBackward();
        }

        return Optional.ofNullable(this.lastElement);
    }


    /**
     * Take root R holding A (children A1, A2) and B: from B the earlier sibling A is taken and
     * descended to A2; from A2 the step gives A1; from A1, which has no earlier sibling, it gives
     * A; from A it gives R; from R, which has no parent, it gives null.
     */
    public void searchBackward()
    {
        if (this.lastElement.getParent() != null)
        {
            List<L2Element> siblings = this.lastElement.getParent().getChildren();
            int myPos = siblings.indexOf(this.lastElement);
            // listIterator(myPos) stands just before lastElement, so previous() yields the
            // siblings before it, nearest first.
            ListIterator<L2Element> listIterator = siblings.listIterator(myPos);
            L2Element curChild;

            while (listIterator.hasPrevious())
            {
                curChild = listIterator.previous();

                if (curChild instanceof L2ParentElement)
                {
                    // Same qualification as the downward walk: any parent child when metadataOnly
                    // is off, otherwise only one that, or whose rich template, implements
                    // TraversableForMetadata.
                    if (!this.metadataOnly || this.metadataOnly && (curChild instanceof TraversableForMetadata || (curChild instanceof L2RichParentElement && ((L2RichParentElement<?>)curChild).getTemplate() instanceof TraversableForMetadata)))
                    {
                        if (curChild.getState() == L2Element.State.UNKNOWN)
                        {
                            try
                            {
                                curChild.load();
                            }
                            catch (L2Exception ignore)
                            {
                            }
                        }

                        this.lastElement = (L2ParentElement)curChild;
                        // In pre-order the node just before lastElement is the last descendant of
                        // the earlier sibling, not the sibling itself.
                        previousGrandChild();
                        return;
                    }
                }
            }

            // We did not find another REAL structured field before us that we could traverse -> go up to the parent
            this.lastElement = this.lastElement.getParent();
            return;
        }

        // nothing more to look at
        this.lastElement = null;
    }


    /**
     * Descends from lastElement along the last qualifying child at each level until an element has
     * none; lastElement stays unchanged when the first level offers nothing.
     */
    private void previousGrandChild()
    {
        L2ParentElement self = this.lastElement;

        // Descend to the last traversable child.
        if (self.getState() == L2Element.State.UNKNOWN)
        {
            try
            {
                self.load();
            }
            catch (L2Exception ignore)
            {
            }
        }

        if (self.hasChildren())
        {
            List<L2Element> children = self.getChildren();
            ListIterator<L2Element> listIterator = children.listIterator(children.size());
            L2Element curChild;

            while (listIterator.hasPrevious())
            {
                curChild = listIterator.previous();

                if (curChild instanceof L2ParentElement)
                {
                    if (!this.metadataOnly || this.metadataOnly && (curChild instanceof TraversableForMetadata || (curChild instanceof L2RichParentElement && ((L2RichParentElement<?>)curChild).getTemplate() instanceof TraversableForMetadata)))
                    {
                        if (curChild.getState() == L2Element.State.UNKNOWN)
                        {
                            try
                            {
                                curChild.load();
                            }
                            catch (L2Exception ignore)
                            {
                            }
                        }

                        this.lastElement = (L2ParentElement)curChild;
                        previousGrandChild();
                        return;
                    }
                }
            }
        }
    }
}
