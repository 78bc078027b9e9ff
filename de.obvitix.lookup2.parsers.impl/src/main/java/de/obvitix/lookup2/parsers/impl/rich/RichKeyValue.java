package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.lengths.KeyValueLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

/**
 * A KeyValue is a field defined by information of its own name and its length.
 *
 */
public class RichKeyValue extends AbstractRichField<RichKeyValueTpl> {

    private String alternateId;

    /**
     * @param parentElement
     * @param template
     */
    public RichKeyValue(L2ParentElement parentElement, RichKeyValueTpl template) {

        super(parentElement, template);
    }

    @Override
    protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception {

        // The key is read from the bytes before the field's content start: the negated offset
        // length reaches back to the key's beginning, and the separator position bounds the key
        // length. For example, an offset length of 5 reads from index -5.
        L2RichValue<?> key = getTemplate().getDataType().toValue(
                getChunk().getBuffer(
                        // Normalize the negative offset length to a positive dataBlock index.
                        -((KeyValueLength) getLength()).offsetLength(),
                        (int) ((KeyValueLength) getLength()).getSeparatorPos()),
                getContext());
        // Surrounding whitespace is trimmed from the key, which then becomes the field id; before
        // materialize it is null.
        alternateId = key.asString().trim();
    }

    /**
     * Returns the key read from the data, not the template id.
     */
    @Override
    public String getId() {

        return alternateId;
    }
}
