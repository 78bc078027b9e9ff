/*
 * Top-level template for an AFP form definition: the form map container is registered first, then
 * NOP, SFx and UnknownBytesRecordTpl in the same order as the other resource parsers. It also
 * implements TraversableForMetadata, the marker the metadata-only tree walks test for.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.containers.FormMapContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class FormDefParserTpl extends AbstractRichParserTpl implements TraversableForMetadata {

    public static final FormDefParserTpl INSTANCE = new FormDefParserTpl();

    public FormDefParserTpl() {
        super("AFP Form Definition", null, Icons.PARSER.getImage());

    }

    @Override
    public void constitute() {
        addElementTemplate(FormMapContainerTpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }

}
