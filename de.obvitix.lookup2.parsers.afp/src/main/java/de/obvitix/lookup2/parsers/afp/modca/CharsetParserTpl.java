/*
 * Top-level template for an AFP character set: it registers the font container, then the NOP and
 * SFx records, with UnknownBytesRecordTpl last. It carries the TraversableForMetadata marker,
 * which is the interface the metadata-only tree walks test for when they pick the nodes to step
 * into.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.containers.FontContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class CharsetParserTpl extends AbstractRichParserTpl implements TraversableForMetadata {

    public static final CharsetParserTpl INSTANCE = new CharsetParserTpl();

    public CharsetParserTpl() {
        super("AFP Character Set", null, Icons.PARSER.getImage());
    }

    @Override
    public void constitute() {
        addElementTemplate(FontContainerTpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

}
