package de.obvitix.lookup2.parts.structure;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.graphics.Color;

/**
 * A style range of the hex view, counted in bytes of the shown byte array. It remembers the element it marks and the
 * element's first byte in the file, so that {@code start} can be computed again when the shown bytes move.
 */
public class ExtStyleRange extends StyleRange {

    public L2ParentElement element;

    public long startByte;

    public ExtStyleRange(L2ParentElement element, int start, int length, Color foreground, Color background, long startByte) {
        this(element, start, length, foreground, background, startByte, false);
    }

    public ExtStyleRange(L2ParentElement element, int start, int length, Color foreground, Color background, long startByte,
            boolean underline) {
        // start and length count bytes here; multiplyStartAndLength turns them into characters.
        super(start, length, foreground, background);
        this.element = element;
        this.startByte = startByte;
        this.underline = underline;
    }

    /**
     * Returns a copy for a column that shows {@code factor} characters per byte. The byte range is cut at {@code maxEnd}
     * bytes before it is scaled.
     */
    public StyleRange multiplyStartAndLength(int factor, int maxEnd) {
        StyleRange result = (StyleRange) clone();
        // Both ends are clamped before scaling, so a range starting past maxEnd becomes empty
        // there. Example: start 10, length 5, maxEnd 12, factor 3 gives start 30, length 6.
        int from = Math.min(start, maxEnd);
        int to = Math.min(start + length, maxEnd);
        result.start = from * factor;
        result.length = Math.max(0, to - from) * factor;
        return result;
    }
}
