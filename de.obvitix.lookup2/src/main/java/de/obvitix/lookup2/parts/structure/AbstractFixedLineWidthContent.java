package de.obvitix.lookup2.parts.structure;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.StyledTextContent;
import org.eclipse.swt.custom.TextChangeListener;
import org.eclipse.swt.custom.TextChangedEvent;
import org.eclipse.swt.custom.TextChangingEvent;

/**
 * Text of a hex view column: one string without line breaks, shown in lines of a fixed number of bytes. Offsets are
 * offsets into that string, so a byte at index {@code i} starts at {@code i * charsPerByte} in every line layout.
 */
abstract class AbstractFixedLineWidthContent implements StyledTextContent {

    private final int charsPerByte;
    private final List<TextChangeListener> listeners = new ArrayList<>();
    private final StringBuilder text = new StringBuilder();
    private int lineWidth = 16;

    AbstractFixedLineWidthContent(int charsPerByte) {
        this.charsPerByte = charsPerByte;
    }

    /**
     * @param bytesPerLine number of bytes shown in one line; the text is laid out anew with the next {@link #setText}.
     */
    public void setLineWidth(int bytesPerLine) {
        // At least one byte per line, so lineLength() stays positive and the divisions in
        // getLineAtOffset and getLineCount cannot divide by zero.
        lineWidth = Math.max(1, bytesPerLine);
    }

    private int lineLength() {
        return lineWidth * charsPerByte;
    }

    @Override
    public void addTextChangeListener(TextChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeTextChangeListener(TextChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getCharCount() {
        return text.length();
    }

    @Override
    public String getLine(int lineIndex) {
        int start = getOffsetAtLine(lineIndex);
        return text.substring(Math.min(start, text.length()), Math.min(start + lineLength(), text.length()));
    }

    @Override
    public int getLineAtOffset(int offset) {
        // An offset at the very end of the text maps to the last line, not a line past it.
        // Example: 48 chars, line length 48: offset 48 gives 1, clamped to 0.
        return Math.min(offset / lineLength(), getLineCount() - 1);
    }

    @Override
    public int getLineCount() {
        // Empty text still has one line. Example: 100 chars, line length 48 gives 3 lines.
        return Math.max(1, Math.ceilDiv(text.length(), lineLength()));
    }

    @Override
    public String getLineDelimiter() {
        // No delimiters: lines are only a layout of the one string, so text offsets equal string
        // indices.
        return "";
    }

    @Override
    public int getOffsetAtLine(int lineIndex) {
        return lineIndex * lineLength();
    }

    @Override
    public String getTextRange(int start, int length) {
        return text.substring(start, start + length);
    }

    @Override
    public void replaceTextRange(int start, int replaceLength, String newText) {
        int firstLine = getLineAtOffset(start);
        int oldLineCount = getLineCount();
        boolean sameLength = replaceLength == newText.length();

        TextChangingEvent changing = new TextChangingEvent(this);
        changing.start = start;
        changing.newText = newText;
        changing.replaceCharCount = replaceLength;
        changing.newCharCount = newText.length();
        // Text of another length moves all following lines; then all lines from the first one on count as replaced.
        changing.replaceLineCount = sameLength ? getLineAtOffset(start + replaceLength) - firstLine : oldLineCount - 1 - firstLine;
        // The new line count is taken from the future text because listeners need it in
        // textChanging, before the text is replaced.
        String afterText = text.substring(0, start) + newText + text.substring(start + replaceLength);
        int newLineCount = Math.max(1, Math.ceilDiv(afterText.length(), lineLength()));
        changing.newLineCount = sameLength ? changing.replaceLineCount : newLineCount - 1 - firstLine;
        // Iterates over a copy so a listener may remove itself while being notified.
        for (TextChangeListener listener : new ArrayList<>(listeners)) {
            listener.textChanging(changing);
        }

        text.replace(start, start + replaceLength, newText);

        TextChangedEvent changed = new TextChangedEvent(this);
        for (TextChangeListener listener : new ArrayList<>(listeners)) {
            listener.textChanged(changed);
        }
    }

    @Override
    public void setText(String newText) {
        // textSet rather than textChanged: listeners re-read the whole content, which also applies
        // a changed line width.
        text.setLength(0);
        text.append(newText);
        TextChangedEvent changed = new TextChangedEvent(this);
        for (TextChangeListener listener : new ArrayList<>(listeners)) {
            listener.textSet(changed);
        }
    }
}
