/*
 * Begin record for presentation text: its name comes from BSF_PTdoNameTpl. After reading, it
 * creates either a PresentationTextObject or a TextMajorText, depending on the object most
 * recently recorded in the global context.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PTdoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IPresentationTextObjectsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ITextMajorTextsContainer;
import de.obvitix.lookup2.parsers.afp.objects.PresentationTextObject;
import de.obvitix.lookup2.parsers.afp.objects.TextMajorText;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BPT extends BeginRecordFQN {

public BPT(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
}

@Override
protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_PTdoNameTpl.class;
}

@Override
public boolean afterRead() {
    boolean good= super.afterRead();
    
    // The cast throws a ClassCastException if the variable holds something other than an
    // L2DOMObject.
    L2DOMObject mostRecentObject= (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
    // The first interface test wins when a container implements both interfaces. A null or
    // unrelated object fails both instanceof tests and falls through to PresentationTextObject, so
    // only an ITextMajorTextsContainer yields TextMajorText.
    if (mostRecentObject instanceof IPresentationTextObjectsContainer)
        PresentationTextObject.create(this);
    else if (mostRecentObject instanceof ITextMajorTextsContainer)
        TextMajorText.create(this);
    else
        PresentationTextObject.create(this);
    
    return good;
}
}
