/*
 * Walks the L2DOMObject tree in reverse preorder, starting at the last node of a path and ending
 * after the root. Each goToNextNode call moves lastObject and returns it, with an empty Optional
 * marking the end. A previous sibling is entered at its deepest last descendant, and a node that
 * has no previous sibling is followed by its parent. In metadata-only mode the walk steps only
 * into siblings and children that implement TraversableForMetadata, and goToNextNode keeps
 * stepping until it reaches a VirtualMetadata.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.common.trees.CTreePath;
import de.obvitix.common.trees.ITreeIterationStrategy;
import de.obvitix.lookup2.parsers.afp.objects.VirtualMetadata;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;
import java.util.ListIterator;
import java.util.Optional;

/**
 * Walks the object tree in reverse document order, starting at the last element of the initial path.
 */
public class ModcaFindObjectsUpIterationStrategy implements ITreeIterationStrategy<L2DOMObject> {

    private final boolean metadataOnly;

    private L2DOMObject lastObject;

    /**
     * One-shot flag: when it is set, the first call returns the start node unfiltered and then
     * clears the flag.
     */
    private boolean includeSelf;

    public ModcaFindObjectsUpIterationStrategy(CTreePath<L2DOMObject> initialPath, boolean includeSelf, boolean metadataOnly) {
        if (initialPath.isEmpty()) throw new IllegalArgumentException("The 'initialPath' must not be empty.");

        this.lastObject = initialPath.getPath().get(initialPath.getPath().size() - 1);
        this.includeSelf = includeSelf;
        this.metadataOnly = metadataOnly;
    }

    @Override
    public Optional<L2DOMObject> goToNextNode() {
        if (includeSelf) {
            includeSelf = false;
            return Optional.of(lastObject);
        }

        searchBackward();
        while (metadataOnly && lastObject != null && !(lastObject instanceof VirtualMetadata)) {
            searchBackward();
        }

        return Optional.ofNullable(lastObject);
    }

    public void searchBackward() {
        if (lastObject.getParent() != null) {
            List<L2DOMObject> siblings = lastObject.getParent().getChildren();
            int myPos = siblings.indexOf(lastObject);
            // listIterator(myPos) is placed just before the current node, so previous() starts at
            // the sibling right before it; for a first child no sibling is found.
            for (ListIterator<L2DOMObject> iterator = siblings.listIterator(myPos); iterator.hasPrevious(); ) {
                L2DOMObject sibling = iterator.previous();
                if (sibling instanceof L2DOMObject && !metadataOnly || (metadataOnly && sibling instanceof TraversableForMetadata)) {
                    lastObject = sibling;
                    previousGrandChild();
                    return;
                }
            }

            // No previous sibling: the parent comes next
            lastObject = lastObject.getParent();

        } else {
            // Only the root has no parent, so stepping back from it ends the walk. For example,
            // with root R holding A (A1, A2) and B (B1), a walk started at B1 yields B, A2, A1, A,
            // R, then empty.
            lastObject = null;
        }
    }

    // Descends to the deepest last matching descendant of the current object
    private void previousGrandChild() {
        if (lastObject.hasChildren()) {
            List<L2DOMObject> children = lastObject.getChildren();
            for (ListIterator<L2DOMObject> iterator = children.listIterator(children.size()); iterator.hasPrevious(); ) {
                L2DOMObject child = iterator.previous();
                if (child instanceof L2DOMObject && !metadataOnly || (metadataOnly && child instanceof TraversableForMetadata)) {
                    lastObject = child;
                    previousGrandChild();
                    return;
                }
            }
        }
    }
}
