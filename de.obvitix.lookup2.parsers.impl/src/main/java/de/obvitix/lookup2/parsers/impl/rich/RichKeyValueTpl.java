package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.lengths.KeyValueLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;

/**
 * Template for Key-Value fields, where the key and the value are
 * separated by a bound in byte.
 *
 */
public abstract class RichKeyValueTpl extends AbstractRichFieldTpl<RichKeyValue> {

    /**
     * Separator between key and value; the length template uses it to split the key from the
     * value.
     */
    private final L2RichValue<?> separatingBytes;
    private final L2RichValue<?> leadingBytes;
    private final L2RichValue<?> trailingBytes;

    /**
     * No leading bytes, no trailing marker.
     *
     * @param id               The id of the key value
     * @param title            The title of the key value
     * @param separatingBytes  The separator between key and value
     * @param dataType         The data type of the key
     */
    public RichKeyValueTpl(String id, String title, L2RichValue<?> separatingBytes,
            L2RichDataType<? extends StringValue> dataType) {

        // Leaves leading and trailing bytes null, so the key has no extra leading or trailing
        // markers.
        this(id, title, separatingBytes, null, null, dataType);
    }

    /**
     * @param id               The id of the key value
     * @param title            The title of the key value
     * @param separatingBytes  The separator between key and value
     * @param leadingBytes     The bytes before the key start marker
     * @param trailingBytes    The bytes after the end marker
     * @param dataType         The data type of the key
     */
    public RichKeyValueTpl(String id, String title, L2RichValue<?> separatingBytes,
            L2RichValue<?> leadingBytes, L2RichValue<?> trailingBytes,
            L2RichDataType<? extends StringValue> dataType) {

        // The same three byte values drive both the length template that locates the key and the
        // getters below.
        super(id, title, new KeyValueLengthTpl(separatingBytes, leadingBytes, trailingBytes), dataType);
        this.separatingBytes = separatingBytes;
        this.leadingBytes = leadingBytes;
        this.trailingBytes = trailingBytes;
    }

    public L2RichValue<?> getSeparatingBytes() {

        return separatingBytes;
    }

    public L2RichValue<?> getLeadingBytes() {

        return leadingBytes;
    }

    public L2RichValue<?> getTrailingBytes() {

        return trailingBytes;
    }
}
