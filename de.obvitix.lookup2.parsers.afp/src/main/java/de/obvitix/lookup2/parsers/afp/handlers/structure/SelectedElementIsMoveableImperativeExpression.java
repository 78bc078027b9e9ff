/*
 * Decides whether the single selected element of an AFP structure tree can be moved up, down, left
 * or right, and if it can, records where it would land. evaluate checks the license and the
 * selection, and evaluateMove dispatches by direction to the up/down, left or right helper. Each
 * helper works out a target container, a child index and a tree index, and stores them as a triple
 * in an element context under a key ending in the notification type's string form. Context entries
 * are written only on paths that return true. The nested Move classes fix one direction each and
 * are evaluated through e4 injection with the active tree selection and the license.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.api.L2EditingDomain.NotificationType;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2TreeIterator;
import de.obvitix.lookup2.parsers.api.L2Tuple;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainer;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainerTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.RootElement;
import de.obvitix.lookup2.parsers.impl.TreeIterator;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class SelectedElementIsMoveableImperativeExpression extends IsModcaParserInChargeImperativeExpression {

	/**
	 * Returns false for a null type or selection, for zero or several selected elements, for a
	 * selected element that is not a rich parent, or when the license is neither a trial nor
	 * carries the AFP editing feature. A trial license passes without the feature.
	 */
	public static boolean evaluate(
			final NotificationType notificationType,
			final ITreeSelection selection,
			final License license) {
		if (!license.isTrial() && !license.getFeatures().contains(Features.AFP_EDIT)) {
			return false;
		}
		if (notificationType == null
				|| selection == null
				|| selection.size() != 1
				|| !(selection.getFirstElement() instanceof L2RichParentElement)) {
			return false;
		}
		return evaluateMove(notificationType, selection);
	}

	/**
	 * The cast is guarded by evaluate. The selected element's direct parent (getParent, not the
	 * visible parent) must be rich and use a container template, or nothing moves. Up and down
	 * check against that template's position pattern, while left and right search for their own
	 * target. Any other notification type leaves moved false.
	 */
	private static boolean evaluateMove(final NotificationType notificationType, final ITreeSelection selection) {
		final L2ParentElement firstElement = (L2ParentElement) selection.getFirstElement();
		final L2ParentElement parent;
		boolean moved = false;

		// elements should have a rich, parent as well
		if ((parent = firstElement.getParent()) instanceof L2RichParentElement<?> richParent
				// that rich parent has to be a container template
				&& richParent.getTemplate() instanceof L2RichContainerTpl<?> parentTemplate) {
			switch (notificationType) {
				case MOVE_UP:
					moved = evaluateMoveUpDown(parentTemplate.getPositionPattern(), richParent, firstElement, notificationType);
					break;
				case MOVE_DOWN:
					moved = evaluateMoveUpDown(parentTemplate.getPositionPattern(), richParent, firstElement, notificationType);
					break;
				case MOVE_LEFT:
					moved = evaluateMoveLeft(richParent, firstElement, notificationType);
					break;
				case MOVE_RIGHT:
					moved = evaluateMoveRight(richParent, firstElement, notificationType);
					break;
				default:
					break;
			}
		}
		return moved;
	}

	/**
	 * Moves the element out to an enclosing container. The search climbs through invisible
	 * ancestors until one has a container pattern that accepts the element's template. It gives up
	 * at null, the parser, the root element, or the first visible ancestor that does not accept
	 * the template.
	 */
	private static boolean evaluateMoveLeft(
			final L2RichParentElement<?> richParent,
			final L2ParentElement firstElement,
			final NotificationType notificationType) {
		if (firstElement instanceof L2RichParentElement<?> richElement
				&& richElement.getTemplate() instanceof L2RichElementTpl elementTemplate) {
			// This is ugly, but it is the only way (apart from creating a virtual tree model and search the selected
			// element in the local root) to figure out, what the correct target container is.
			L2ParentElement pointer = firstElement.getVisibleParent().getVisibleParent();
			while (true) {
				if (pointer == null
						|| pointer instanceof ModcaParser
						|| pointer instanceof RootElement) {
					return false;
				}
				// lets search for a valid target template
				if (pointer instanceof L2RichParentElement<?> richElemParent
						&& richElemParent.getTemplate() instanceof L2RichContainerTpl parentTemplate
						&& parentTemplate.getPositionPattern().getAllTemplates().contains(elementTemplate)) {
					// remember: the target index has nothing to do with all that guys between the elements with the
					// specific template.
					int targetIdx = parentTemplate.getPositionPattern().getNextChildPosition(richElemParent, elementTemplate);
					if (targetIdx != -1) {
						// child is the element now occupying the insertion slot, or null when the
						// slot lies past the last child.
						final L2Element child = targetIdx < richElemParent.getChildren().size()
								? richElemParent.getChildren().get(targetIdx)
								: null;
						final List<? extends L2Element> treeChildren = richElemParent.isVisible()
								? richElemParent.getTreeChildren()
								: richElemParent.getVisibleParent().getTreeChildren();
						// With children [X, Y]: targetIdx 1 gives Y's tree position; targetIdx 2
						// gives Y's tree position plus one. With no children and targetIdx 0, the
						// entry goes at the end of the tree list.
						final int treeTargetIdx = child != null
								? treeChildren.indexOf(child)
								: targetIdx > 0
										? treeChildren.indexOf(richElemParent.getChildren().get(targetIdx - 1)) + 1
										: treeChildren.size();
						addMoveResultsToContext(notificationType, (L2RichContainer<?>) richElemParent, targetIdx, treeTargetIdx);
						return true;
					} else {
						return false;
					}
				} else if (pointer.isVisible()) {
					return false;
				} else {
					// move on (along?) ;-)
					pointer = pointer.getParent();
				}
			}
		}
		return false;
	}

	/**
	 * Moves the element into the next non-NOP sibling container. That is the sibling itself if its
	 * pattern accepts the element's template, otherwise the first invisible container found
	 * depth-first below it. The last child of its parent cannot move right.
	 */
	private static boolean evaluateMoveRight(
			final L2RichParentElement<?> richParent,
			final L2ParentElement firstElement,
			final NotificationType notificationType) {
		final List<L2Element> siblings = richParent.getChildren();
		int idx = siblings.indexOf(firstElement) +1;
		if (idx == siblings.size()) {
			return false;
		} else {
			L2Element successor = null;
			// NOP siblings are skipped. If every later sibling is a NOP, successor ends on the
			// last one.
			for (int end = siblings.size(); idx < end; idx++) {
				successor = siblings.get(idx);
				if (!isNOP(successor)) {
					break;
				}
			}
			L2PositionPattern targetPositionPattern = null;
			L2RichContainer<?> targetRichContainer = null;
			if (successor instanceof L2RichContainer<?> richContainer
					&& richContainer.getTemplate() instanceof L2RichContainerTpl richContainerTemplate
					&& firstElement instanceof L2RichElement<?> richElement) {
				final L2RichElementTpl<?> richElementTemplate = richElement.getTemplate();
				// Is the new container a direct target?
				final L2PositionPattern positionPattern;
				final L2PositionPattern matchingPattern;
				// Both instanceof checks can only fail on null, so they act as null checks on the
				// pattern.
				if ((positionPattern = richContainerTemplate.getPositionPattern()) instanceof L2PositionPattern
						&& (matchingPattern = positionPattern).getAllTemplates().contains(richElementTemplate)) {
					targetRichContainer = richContainer;
					targetPositionPattern = matchingPattern;
				} else {
					// lets search for a invisible container which is capable to handle the template
					final TreeIterator it = new TreeIterator(
							successor,
							L2TreeIterator.SearchMode.DEPTH_FIRST_SEARCH,
							L2TreeIterator.NotificationMoment.AT_FIRST_VIEW);
					// Only non-null, invisible elements pass as next elements, so the search looks
					// for a container the tree does not show.
					it.setNextElementsFilter(element -> element != null && !element.isVisible());
					// skip the rich container itself
					it.next();
					while (it.hasNext()) {
						final L2Element nextElement = it.nextElement();
						final L2PositionPattern invisiblePattern;
						if (nextElement instanceof L2RichContainer<?> invisibleRichContainer
								&& invisibleRichContainer.getTemplate() instanceof L2RichContainerTpl invisibleRichContainerTemplate
								&& (invisiblePattern = invisibleRichContainerTemplate.getPositionPattern()) instanceof L2PositionPattern) {
							final L2PositionPattern invisibleMatch = invisiblePattern;
							if (invisibleMatch.getAllTemplates().contains(richElementTemplate)) {
								// The invisible container that matched becomes the target,
								// together with its pattern.
								targetRichContainer = invisibleRichContainer;
								targetPositionPattern = invisibleMatch;
								break;
							}
						}
					}
				}
				if (targetPositionPattern != null) {
					// idx is reused here: it now holds the insertion index inside the target
					// container, no longer a position among the siblings.
					idx = targetPositionPattern.getNextChildPosition(targetRichContainer, richElementTemplate);
					if (idx != -1) {
						final List<? extends L2Element> treeChildren = richParent.isVisible()
								? richParent.getTreeChildren()
								: richParent.getVisibleParent().getTreeChildren();
						final int treeTargetIdx = treeChildren.indexOf(firstElement);
						// The tree target is the slot just after the element's current tree
						// position, where the successor's entry sits. The result goes into the
						// context of the element's parent, where the command looks it up; the
						// successor's own context is out of the element's reach.
						richParent.getContext().set("de.obvitix.lookup2.structure.tree.command.move.data." + notificationType,
								new L2Tuple.Triple(targetRichContainer, idx, treeTargetIdx + 1));
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Swaps the element with its neighbour inside the same parent. A NOP on either side is swapped
	 * without any check. Any other swap must keep the parent's position pattern satisfied, or the
	 * pattern must already have been broken before the move.
	 */
	private static boolean evaluateMoveUpDown(
			final L2PositionPattern targetPositionPattern,
			final L2RichParentElement<?> richParent,
			final L2ParentElement firstElement,
			final NotificationType notificationType) {
		final List<L2Element> parentsChildren = richParent.getChildren();
		int targetIdx = parentsChildren.indexOf(firstElement);
		// The tree index comes from the visible tree list, which for an invisible parent is its
		// visible parent's list.
		final List<? extends L2Element> treeChildren = richParent.isVisible()
				? richParent.getTreeChildren()
				: richParent.getVisibleParent().getTreeChildren();
		int treeTargetIdx = treeChildren.indexOf(firstElement);
		// easy solution: if the element or the neighbouring element is a NOP, we change the indices only
		if (notificationType == NotificationType.MOVE_UP
				&& targetIdx > 0
				&& (isNOP(firstElement) || isNOP(parentsChildren.get(targetIdx - 1)))) {
			// Example: children [A, NOP, B], with B moving up. targetIdx is 2 and the predecessor
			// is a NOP, so the target index is 1 and the tree index drops by one.
			addMoveResultsToContext(notificationType, (L2RichContainer<?>) richParent,
					targetIdx - 1, treeTargetIdx - 1);
			return true;
		} else if (notificationType == NotificationType.MOVE_DOWN
				&& targetIdx + 1 < parentsChildren.size()
				&& (isNOP(firstElement) || isNOP(parentsChildren.get(targetIdx + 1)))) {
			addMoveResultsToContext(notificationType, (L2RichContainer<?>) richParent,
					targetIdx + 1, treeTargetIdx + 1);
			return true;
		}

		// The NOP-free copy is what move rearranges; the parent's real children list stays
		// untouched.
		final List<L2Element> siblingsWithNoNOPs = removeNOPs(parentsChildren);

		switch (notificationType) {
			case MOVE_UP:
				if (!move(
						firstElement,
						siblingsWithNoNOPs,
						true)) {
					return false;
				}
				// Once past the NOP shortcut, the element and its neighbour in the full list are
				// both non-NOPs. That neighbour is therefore also the neighbour in the copy, so a
				// plus or minus one in the full list is correct.
				--targetIdx;
				--treeTargetIdx;
				break;
			case MOVE_DOWN:
				if (!move(
						firstElement,
						siblingsWithNoNOPs,
						false)) {
					return false;
				}
				++targetIdx;
				++treeTargetIdx;
				break;
			default:
				return false;
		}

		// A move may not break the position pattern; where the children do not follow it already (e.g.
		// several PTX records in a text object), the move is left as it was.
		boolean result = PositionPatternImpl.matches(targetPositionPattern, siblingsWithNoNOPs, new String[1])
				|| !PositionPatternImpl.matches(targetPositionPattern, removeNOPs(parentsChildren), new String[1]);
		// Example: [A, B, C] with C moving up becomes [A, C, B], which must match, unless [A, B,
		// C] did not match either. The one-element String arrays passed to matches are discarded.
		if (result) {
			addMoveResultsToContext(notificationType, (L2RichContainer<?>) richParent, targetIdx, treeTargetIdx);
		}

		return result;
	}

	/**
	 * Stores the triple in the target container's own context. The right move instead writes to
	 * the moved element's parent.
	 */
	private static void addMoveResultsToContext(
			final NotificationType notificationType,
			final L2RichContainer<?> targetRichContainer,
			final int targetIdx,
			final int treeTargetIdx) {
		targetRichContainer.getContext().set(
				"de.obvitix.lookup2.structure.tree.command.move.data." + notificationType,
				new L2Tuple.Triple(targetRichContainer, targetIdx, treeTargetIdx));
	}

	private static List<L2Element> removeNOPs(final List<L2Element> elementList) {
		// Collectors-free toList returns an unmodifiable list, so it is wrapped in an ArrayList
		// that move can remove from and insert into.
		return new ArrayList<>(elementList.stream().filter(element -> !isNOP(element)).toList());
	}

	/**
	 * Only rich elements can be NOPs, and they are recognised by the template id "NOP". Any other
	 * element counts as a real element.
	 */
	private static boolean isNOP(final L2Element element) {
		if (element instanceof L2RichElement<?> richElement
				&& richElement.getTemplate().getId().equals("NOP")) {
			return true;
		}
		return false;
	}

	/**
	 * Example: [A, B, C], moving B up. idx is 1, removing it gives [A, C], and inserting at 0
	 * gives [B, A, C]. The first element cannot go up and the last cannot go down. An element not
	 * in the list yields false.
	 */
	private static boolean move(
			final L2ParentElement element,
			final List<L2Element> siblings,
			final boolean directionUp) {
		int idx = siblings.indexOf(element);
		// only when there are more than one elements, on which we can operate
		if (idx != -1
				&& (idx > 0 || !directionUp)
				&& (idx < siblings.size() - 1 || directionUp)) {
			siblings.remove(idx);
			siblings.add(idx + (directionUp ? -1 : 1), element);
			return true;
		}
		return false;
	}

	/**
	 * e4 calls eval with the active selection and the License taken from the context. The
	 * direction comes from the field set by the subclass constructor.
	 */
	public static class Move {
		NotificationType type;

		public Move(final NotificationType type) {
			this.type = type;
		}

		@Evaluate
		public boolean eval(
				@Named(IServiceConstants.ACTIVE_SELECTION) final ITreeSelection selection,
				final License license) {
			return evaluate(type, selection, license);
		}
	}


	/**
	 * Each subclass only fixes one direction through a no-argument constructor.
	 */
	public static class MoveUp extends Move {
		public MoveUp() {
			super(NotificationType.MOVE_UP);
		}
	}

	public static class MoveDown extends Move {
		public MoveDown() {
			super(NotificationType.MOVE_DOWN);
		}
	}

	public static class MoveLeft extends Move {
		public MoveLeft() {
			super(NotificationType.MOVE_LEFT);
		}
	}

	public static class MoveRight extends Move {
		public MoveRight() {
			super(NotificationType.MOVE_RIGHT);
		}
	}

}
