/*
 * Top-level template for the AFP Color Management Resource parser: the constructor registers
 * CMRDataTargetTpl.INSTANCE as a link target under a fixed key, and constitute adds
 * CMRStructureTpl as the only child template.
 */
package de.obvitix.lookup2.parsers.afp.cmr;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.CMRStructureTpl;
import de.obvitix.lookup2.parsers.afp.cmr.targets.CMRDataTargetTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class CMRParserTpl extends AbstractRichParserTpl {
    /**
     * Key that the link target is registered under.
     */
    public final static String CMR_DATA_LINK_TARGET_IDENTIFIER = "CMRDataDataBlockLinkTargetIdentifier";

    public static final CMRParserTpl INSTANCE = new CMRParserTpl();

    public CMRParserTpl() {
        super("AFP Color Management Resource", null, Icons.PARSER.getImage());
        registerLinkTarget(CMR_DATA_LINK_TARGET_IDENTIFIER, CMRDataTargetTpl.INSTANCE);
    }

    public void constitute() {
        addElementTemplate(CMRStructureTpl.INSTANCE);
    }

}
