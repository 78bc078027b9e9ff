/*
 * Walks the L2DOMObject tree in preorder from the last node of a path. Once the start node's
 * subtree is done, the walk goes on through following siblings and the siblings of ancestors until
 * the root is used up. Each goToNextNode call moves lastObject, the only position state, and
 * returns it, with an empty Optional marking the end. In metadata-only mode the walk steps only to
 * children and siblings that implement TraversableForMetadata, and goToNextNode keeps stepping
 * until it lands on a VirtualMetadata.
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
 * Walks the object tree depth-first in document order, starting at the last element of the initial path.
 */
public class ModcaFindObjectsDownIterationStrategy implements ITreeIterationStrategy<L2DOMObject> {

    private final boolean metadataOnly;

    private L2DOMObject lastObject;

    /**
     * One-shot flag: the first goToNextNode call returns the start node itself, without any
     * metadata filter, and clears the flag.
     */
    private boolean includeSelf;

    public ModcaFindObjectsDownIterationStrategy(CTreePath<L2DOMObject> initialPath, boolean includeSelf, boolean metadataOnly) {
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

        searchForward();
        while (metadataOnly && lastObject != null && !(lastObject instanceof VirtualMetadata)) {
            searchForward();
        }

        return Optional.ofNullable(lastObject);
    }

    public void searchForward() {
        if (lastObject.hasChildren()) {
            for (ListIterator<L2DOMObject> iterator = lastObject.getChildren().listIterator(); iterator.hasNext(); ) {
                L2DOMObject child = iterator.next();
                // Because && binds tighter than ||, this reads as (not metadata-only) or
                // (metadata-only and TraversableForMetadata); the instanceof L2DOMObject test
                // holds for any non-null child.
                if (child instanceof L2DOMObject && !metadataOnly || (metadataOnly &&
                        child instanceof TraversableForMetadata)) {
                    lastObject = child;
                    return;
                }
            }
        }

        nextSibling();
    }

    private void nextSibling() {
        if (lastObject.getParent() != null) {
            List<L2DOMObject> siblings = lastObject.getParent().getChildren();
            int myPos = siblings.indexOf(lastObject);
            for (ListIterator<L2DOMObject> iterator = siblings.listIterator(myPos + 1); iterator.hasNext(); ) {
                L2DOMObject sibling = iterator.next();
                if (sibling instanceof L2DOMObject && !metadataOnly || (metadataOnly && sibling instanceof TraversableForMetadata)) {
                    lastObject = sibling;
                    return;
                }
            }

            // No further sibling: continue with the parent's next sibling
            lastObject = lastObject.getParent();
            // Recursing from the parent moves on to the parent's next sibling and not the parent
            // itself, which preorder has already visited. For example, with root R holding A (A1,
            // A2) and B, a walk started at A1 yields A2, then B, then empty.
            nextSibling();

        } else {
            lastObject = null;
        }
    }
}
