/*
 * L2DOMObject holding TextMajorText entries in a list, with operations to add and remove them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface ITextMajorTextsContainer extends L2DOMObject {

    List<TextMajorText> getTextMajorTexts();

    void addTextMajorText(TextMajorText textMajorText);
    void removeTextMajorText(TextMajorText textMajorText);
    
}
