/*
 * Yields parent elements one per goToNextNode call in forward pre-order, starting after the last
 * element of the given path, or at it when includeSelf is set. searchForward tries the first
 * qualifying child of the current element. When there is none, it hands over to nextSibling, which
 * climbs through the ancestors until one of them has a later qualifying sibling. lastElement is
 * the only cursor the two methods share. With metadataOnly, a child qualifies only when it or its
 * rich template implements TraversableForMetadata, and goToNextNode keeps stepping until it
 * reaches a NOP or TLE record. Unloaded elements are loaded on the way, and load failures are
 * ignored.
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

public class ModcaFindStructureDownIterationStrategy implements ITreeIterationStrategy<L2ParentElement>
{
    /**
     * Cursor holding the element last reached; it becomes null once the walk has passed the last
     * descendant of the top element.
     */
    private       L2ParentElement lastElement;
    /**
     * One-shot flag, cleared by the first goToNextNode call.
     */
    private       boolean         includeSelf;
    private final boolean         metadataOnly;

    public ModcaFindStructureDownIterationStrategy(CTreePath<L2ParentElement> initialPath, boolean includeSelf, boolean metadataOnly)
    {
        if (initialPath.isEmpty())
        {
            throw new IllegalArgumentException("The 'initialPath' must not be empty.");
        }

        // Only the path's last element is used; the walk starts there and can climb to that
        // element's ancestors through getParent.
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

        searchForward();

        // Traversal and result filters differ: qualifying containers are entered to reach the
        // records inside them, but only NOP and TLE elements are returned. The loop also ends when
        // lastElement becomes null, so the result is empty at the end of the tree.
        while (this.metadataOnly && this.lastElement != null && !(this.lastElement instanceof NOP) && !(this.lastElement instanceof TLE))
        {
            // Only NOP and TLE records are wanted here
            searchForward();
        }

        return Optional.ofNullable(this.lastElement);
    }


    /**
     * Moves lastElement one step forward in pre-order. Take root R holding A (children A1, A2) and
     * B: from A1, which has no children, nextSibling picks A2; from A2 it climbs to A and picks B;
     * from B it climbs to R, which has no parent, so lastElement becomes null.
     */
    public void searchForward()
    {
        L2ParentElement self = this.lastElement;

        // Return the first child.
        if (self.getState() == L2Element.State.UNKNOWN)
        {
            // Loading comes first so that hasChildren reflects the element's content; an
            // L2Exception is ignored and the element is used with whatever children it has.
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
            ListIterator<L2Element> listIterator = self.getChildren().listIterator();
            L2Element curChild;

            while (listIterator.hasNext())
            {
                curChild = listIterator.next();

                if (curChild instanceof L2ParentElement)
                {
                    // A child qualifies when metadataOnly is off, or when it, or the template of a
                    // rich element, implements TraversableForMetadata; children that are not
                    // parent elements are skipped in both modes.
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
                        return;
                    }
                }
            }

            // We did not find a REAL structured field as child that we could traverse -> search for our next sibi
            nextSibling();
            return;
        }

        // We did not find a REAL structured field as child that we could traverse -> search for our next sibi
        nextSibling();
    }


    /**
     * Advances to the next qualifying sibling after lastElement. With none left, it moves
     * lastElement to the parent and repeats one level up, so the parent, already visited in
     * pre-order, is not returned again.
     */
    private void nextSibling()
    {
        if (this.lastElement.getParent() != null)
        {
            List<L2Element> siblings = this.lastElement.getParent().getChildren();
            // indexOf finds the first element equal to lastElement, and iteration starts just
            // after that position.
            int myPos = siblings.indexOf(this.lastElement);
            ListIterator<L2Element> listIterator = siblings.listIterator(myPos + 1);
            L2Element curChild;

            while (listIterator.hasNext())
            {
                curChild = listIterator.next();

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
                        return;
                    }
                }
            }

            // We did not find another REAL structured field as child that we could traverse -> search for our next sibi on the parent
            this.lastElement = this.lastElement.getParent();
            nextSibling();
            return;
        }

        // nothing more to look at
        this.lastElement = null;
    }
}
