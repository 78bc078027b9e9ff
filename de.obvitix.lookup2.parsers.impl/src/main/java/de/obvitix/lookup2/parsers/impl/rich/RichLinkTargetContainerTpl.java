package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichExpressionTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLinkTargetContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.attributes.FixOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.attributes.NoOffsetAttributes;
import de.obvitix.lookup2.parsers.impl.rich.attributes.VariableOffsetAttributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.eclipse.swt.graphics.Image;

/**
 * Template of a record.
 */
public abstract class RichLinkTargetContainerTpl extends AbstractRichRecordTpl<RichLinkTargetContainer>
        implements L2RichLinkTargetContainerTpl<RichLinkTargetContainer> {

    /**
     * A tree map, so templates are read in order-key order; the keys must be mutually comparable
     * and non-null.
     */
    private Map<Comparable<?>, RichElementAttributeSet> elementTemplates = new TreeMap<>();
    /**
     * Keeps every registered template in insertion order, duplicates included, and is never
     * cleared.
     */
    private List<L2RichElementTpl<?>> children = new ArrayList<>();
    private boolean constituted = false;

    /**
     * @param id
     * @param title
     * @param image
     * @param length
     */
    public RichLinkTargetContainerTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {

        super(id, title, image, length);
    }

    /**
     * constitutes the element templates on the first element request.
     */
    public void constitute() {

    }

    synchronized Collection<RichElementAttributeSet> getElementTemplates() {

        if (!constituted) {

            constitute();
            // The flag is set only after constitute returns, so a throwing constitute runs again
            // on the next call.
            constituted = true;
        }

        return elementTemplates.values();
    }

    @Override
    public Set<L2RichElementTpl<?>> getChildren() {

        // Gives the templates still registered, as a set, so duplicates collapse.
        return getElementTemplates().stream().map(RichElementAttributeSet::getElement).collect(Collectors.toSet());
    }

    @Override
    public List<L2RichElementTpl<?>> getChildrenList() {

        return Collections.unmodifiableList(children);
    }

    @Override
    public void addElementTemplate(Comparable<?> orderKey, L2RichElementTpl<?> elementTemplate, boolean lazy) {

        // Links register as mandatory with no offset; a repeated order key replaces the earlier
        // entry.
        elementTemplates.put(orderKey, new RichElementAttributeSet(elementTemplate,
                new NoOffsetAttributes(true, lazy)));
        children.add(elementTemplate);
    }

    @Override
    public void addElementTemplate(Comparable<?> orderKey, long fixOffset, L2RichElementTpl<?> elementTemplate, boolean lazy) {

        // Templates added here are always marked mandatory.
        elementTemplates.put(orderKey, new RichElementAttributeSet(elementTemplate,
                new FixOffsetAttributes(fixOffset, true, lazy)));
        children.add(elementTemplate);
    }

    @Override
    public void addElementTemplate(Comparable<?> orderKey, L2RichExpressionTpl varOffset, L2RichElementTpl<?> elementTemplate, boolean lazy) {

        elementTemplates.put(orderKey, new RichElementAttributeSet(elementTemplate,
                new VariableOffsetAttributes(varOffset, true, lazy)));
        children.add(elementTemplate);
    }

    /**
     * Removes the entries whose template was consumed, so a later read does not place it again.
     */
    void cleanAll(List<?> consumedTemplates) {

        Iterator<?> eTIterator = elementTemplates.entrySet().iterator();
        while (eTIterator.hasNext()) {

            Map.Entry<?, RichElementAttributeSet> eTEntry = (Map.Entry<?, RichElementAttributeSet>) eTIterator.next();
            if (consumedTemplates.contains(eTEntry.getValue().getElement())) {

                // all elements excluded of fixed attributes need to be
                // consumed
                eTIterator.remove();
            }
        }
    }
}
