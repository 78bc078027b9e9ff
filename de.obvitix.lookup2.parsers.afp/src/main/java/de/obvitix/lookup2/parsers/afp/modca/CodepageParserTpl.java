/*
 * Top-level template for an AFP code page: it registers the code page container ahead of the same
 * NOP, SFx and UnknownBytesRecordTpl templates that the other resource parsers use. Its
 * TraversableForMetadata marker is the interface the metadata-only tree walks look for.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.containers.CodePageContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class CodepageParserTpl extends AbstractRichParserTpl implements TraversableForMetadata {

    public static final CodepageParserTpl INSTANCE = new CodepageParserTpl();

    public CodepageParserTpl() {
        super("AFP Code Page", null, Icons.PARSER.getImage());
    }

    @Override
    public void constitute() {
        addElementTemplate(CodePageContainerTpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

}
