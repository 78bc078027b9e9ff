/*
 * Declares the rich parser template displayed as "AFP Overlay". Its constitute registers the
 * overlay container template, followed by the NOP, SFx and UnknownBytesRecordTpl record templates.
 * Implementing TraversableForMetadata lets rich elements whose template is this class pass the
 * metadata-only filter of the find strategies.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.containers.OverlayContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class OverlayParserTpl extends AbstractRichParserTpl implements TraversableForMetadata
{
    public static final OverlayParserTpl INSTANCE = new OverlayParserTpl();

    public OverlayParserTpl()
    {
        super("AFP Overlay", null, Icons.PARSER.getImage());
    }

    @Override
    public void constitute()
    {
        addElementTemplate(OverlayContainerTpl.INSTANCE);

        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

}
