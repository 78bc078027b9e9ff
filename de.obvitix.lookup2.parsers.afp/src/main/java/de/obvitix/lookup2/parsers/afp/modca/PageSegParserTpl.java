/*
 * Defines the parser template for AFP page segment data as a shared singleton that is marked for
 * metadata traversal; at the top level it accepts a page segment container, NOP, SFx and
 * unknown-bytes records.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.containers.PageSegmentContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class PageSegParserTpl extends AbstractRichParserTpl implements TraversableForMetadata {

    public static final PageSegParserTpl INSTANCE = new PageSegParserTpl();

    public PageSegParserTpl() {
        super("AFP Page Segment", null, Icons.PARSER.getImage());
    }

    /**
     * Child templates are registered here rather than in the constructor, so building INSTANCE
     * never touches another template's static INSTANCE field.
     */
    public void constitute() {
        this.addElementTemplate(PageSegmentContainerTpl.INSTANCE);
        this.addElementTemplate(NOPTpl.INSTANCE);
        this.addElementTemplate(SFxTpl.INSTANCE);
        this.addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }
}
