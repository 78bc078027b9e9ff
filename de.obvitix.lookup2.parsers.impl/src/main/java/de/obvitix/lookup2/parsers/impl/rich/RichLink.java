/*
 * Link element that parses no content of its own. Reading it registers the template's element
 * template, under an order key, with the target container template, which it finds through the
 * root parser's template. getLinkTarget later finds the element built from that template under the
 * matching target container. The link shows nothing and has no title.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpression;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLink;
import de.obvitix.lookup2.parsers.api.rich.L2RichLinkTargetContainerTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParser;
import de.obvitix.lookup2.parsers.api.rich.L2RichParserTpl;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.swt.widgets.Composite;

/**
 * A link registering an element template at its link target container.
 *
 */
public final class RichLink extends AbstractRichParentElement<RichLinkTpl> implements L2RichLink<RichLinkTpl> {

    public RichLink(L2ParentElement parentElement, RichLinkTpl template) {

        super(parentElement, template);
    }

    @Override
    public boolean read(boolean lazy, L2Chunk parentChunk, long offset, boolean optional, L2SubMonitor subMonitor)
            throws L2Exception {

        // Length and chunk are still set up from the parent chunk at the given offset, although no
        // content is parsed from them.
        setLength(getTemplate().getLengthTpl().instantiate(this));
        setChunk(getLength().sliceChunk(parentChunk, offset, optional));

        Comparable<?> orderKey = null;
        // An expression order key is evaluated in this link's context and its native value is
        // used; any other key is used as given. Both paths cast to Comparable, so a key that is
        // not Comparable throws ClassCastException.
        if (getTemplate().getOrderKey() instanceof L2RichExpressionTpl) {

            L2RichExpression orderKeyEx = ((L2RichExpressionTpl) getTemplate().getOrderKey()).instantiate(
                    getContext());
            orderKey = (Comparable<?>) orderKeyEx.getValue().getNativeValue();
        } else {

            orderKey = (Comparable<?>) getTemplate().getOrderKey();
        }

        this.getTargetContainerTpl().addElementTemplate(
                orderKey,
                getTemplate().getElementTemplate(),
                getTemplate().isLazy());

        // The link counts as fully loaded as soon as it is registered, and read always reports
        // success.
        setState(L2Element.State.LOADED);
        return true;
    }

    @Override
    protected void materialize(boolean lazy, L2SubMonitor subMonitor) throws L2Exception {

        // No materialization yet
        setState(L2Element.State.LOADED);
    }

    @Override
    public void unload() {

        setState(L2Element.State.UNKNOWN);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public L2RichLinkTargetContainerTpl<?> getTargetContainerTpl() {

        // Looks up the target container template on the root parser's template by the link target
        // id.
        return ((L2RichParserTpl) ((L2RichParser) getRootParser()).getTemplate())
                .getTargetContainerTemplate(getTemplate().getLinkTargetId());
    }

    public L2RichParentElement<?> getLinkTarget() {

        // Finds the instance of that container template's class below the root parser, then the
        // element built from the element template inside it.
        RichLinkTargetContainer targetContainer = (RichLinkTargetContainer) ((L2RichParser) getRootParser())
                .findDownTpl(getTargetContainerTpl().getClass());
        L2RichElement<?> linkTarget = targetContainer.findDownTpl(getTemplate().getElementTemplate());
        // Returns the element itself when it is a parent element and its parent otherwise, or null
        // when no such element exists.
        return linkTarget != null ? linkTarget instanceof L2RichParentElement ? (L2RichParentElement<?>) linkTarget
                : (L2RichParentElement<?>) linkTarget.getParent() : null;
    }

    @Override
    public void showContent(Composite parentComposite) {

    }

    @Override
    public String getTitle() {

        return null;
    }
}
