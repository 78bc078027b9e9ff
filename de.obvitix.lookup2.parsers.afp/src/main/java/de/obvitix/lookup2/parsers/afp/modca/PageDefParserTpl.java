/*
 * Declares the rich parser template displayed as "AFP Page Definition". Its constitute registers
 * the page map container template from the line package, followed by the NOP, SFx and
 * UnknownBytesRecordTpl record templates. Implementing TraversableForMetadata lets rich elements
 * whose template is this class pass the metadata-only filter.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.line.containers.PageMapContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class PageDefParserTpl extends AbstractRichParserTpl implements TraversableForMetadata
{
    public static final PageDefParserTpl INSTANCE = new PageDefParserTpl();

    public PageDefParserTpl()
    {
        super("AFP Page Definition", null, Icons.PARSER.getImage());
    }

    @Override
    public void constitute()
    {
        addElementTemplate(PageMapContainerTpl.INSTANCE);

        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

}
