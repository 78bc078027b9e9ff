/*
 * A link element that reads no bytes of its own. read registers the template's element template
 * under an order key with the link target container template that the link id names on the root
 * parser's template, then reports itself loaded. The order key is either evaluated from an
 * expression template in this element's context or taken as it is. The offset may be absent,
 * meaning zero, an expression, or a fixed long. getLinkTarget later finds the instantiated target
 * container under the root parser, and within it the element built from that template.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpression;
import de.obvitix.lookup2.parsers.api.structure.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLink;
import de.obvitix.lookup2.parsers.api.structure.L2RichLinkTargetContainerTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichParser;
import de.obvitix.lookup2.parsers.api.structure.L2RichParserTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.swt.widgets.Composite;

public final class RichLink extends AbstractRichParentElement<RichLinkTpl> implements L2RichLink<RichLinkTpl> {

	public RichLink(final L2ParentElement parent, final RichLinkTpl template) {
		super(parent, template);
	}

	public boolean read(final boolean lazy, final L2Chunk parentChunk, final long from, final boolean optional, final L2SubMonitor subMonitor) throws L2Exception {
		Comparable<?> orderKey = null;
		// An expression order key is evaluated at read time, and its native value must be
		// Comparable for the cast to succeed.
		if (getTemplate().getOrderKey() instanceof L2RichExpressionTpl) {
			final L2RichExpression orderKeyEx = ((L2RichExpressionTpl) getTemplate().getOrderKey()).instantiate(getContext());
			orderKey = (Comparable<?>) orderKeyEx.getValue().getNativeValue();
		} else {
			orderKey = (Comparable<?>) getTemplate().getOrderKey();
		}

		// An offset of any other type registers nothing, yet the link still reports itself loaded
		// and returns true.
		if (getTemplate().getOffset() == null) {
			getTargetContainerTpl().addElementTemplate(orderKey, 0L, getTemplate().getElementTemplate(), getTemplate().isLazy());
		} else if (getTemplate().getOffset() instanceof L2RichExpressionTpl) {
			((L2RichLinkTargetContainerTpl<?>) getTargetContainerTpl()).addElementTemplate(orderKey, (L2RichExpressionTpl) getTemplate().getOffset(), getTemplate().getElementTemplate(),
					getTemplate().isLazy());
		} else if (getTemplate().getOffset() instanceof Long) {
			getTargetContainerTpl().addElementTemplate(orderKey, (Long) getTemplate().getOffset(), getTemplate().getElementTemplate(), getTemplate().isLazy());
		}
		setState(L2Element.State.LOADED);
		return true;
	}

	@Override
	protected void materialize(final boolean lazy, final L2SubMonitor subMonitor) throws L2Exception {
		setState(L2Element.State.LOADED);
	}

	@Override
	public void unload() {
		setState(L2Element.State.UNKNOWN);
	}

	@Override
	public void showContent(final Composite parentComposite) {

	}

	/**
	 * The root parser must be an L2RichParser whose template resolves the link target id to a
	 * target container template.
	 */
	@SuppressWarnings("rawtypes")
	public L2RichLinkTargetContainerTpl<?> getTargetContainerTpl() {
		return ((L2RichParserTpl) ((L2RichParser) getRootParser()).getTemplate()).getTargetContainerTemplate(getTemplate().getLinkTargetId());
	}

	public L2RichParentElement<?> getLinkTarget() {
		final RichLinkTargetContainer targetContainer = (RichLinkTargetContainer) (Object) ((L2RichParser) getRootParser()).findDownTpl(getTargetContainerTpl().getClass());
		final L2RichElement<?> linkTarget = targetContainer.findDownTpl(getTemplate().getElementTemplate());
		// A found element that is not itself a parent element yields its parent; if nothing is
		// found, the result is null.
		return linkTarget != null ? (linkTarget instanceof L2RichParentElement ? (L2RichParentElement<?>) linkTarget : (L2RichParentElement<?>) linkTarget.getParent()) : null;
	}

	@Override
	public String getTitle() {
		return null;
	}

}
