/*
 * Binds the AFP Color Management Resource parser into the rich-parser framework by extending
 * AbstractRichParser with its template type fixed to AbstractRichParserTpl.
 */
package de.obvitix.lookup2.parsers.afp.cmr;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

import java.util.Properties;

public class CMRParser extends AbstractRichParser<AbstractRichParserTpl> {

    /**
     * Passes the parent and template unchanged to AbstractRichParser; any AbstractRichParserTpl
     * subclass, such as CMRParserTpl, is accepted here.
     */
    public CMRParser(L2ParentElement parent, AbstractRichParserTpl tpl) {
        super(parent, tpl);
    }

    public void postConstruct() {

    }

    @Override
    public L2DOMRoot getRootObject() {
        return null;
    }

    public void selectionChanged(L2ParentElement parents) {

    }

    public void selectionChanged(L2DOMObject dom) {

    }

    public void viewerChanged(Properties properties) {

    }
}
