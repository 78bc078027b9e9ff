/*
 * Declares the rich parser template for MO:DCA streams, displayed as "AFP MO:DCA" with the parser
 * icon. constitute registers the element templates this parser works with: container templates
 * first, then a set of record templates, then the object and resource container templates, and
 * finally the TLE, NOP, SFx and UnknownBytesRecordTpl record templates. Because the class
 * implements TraversableForMetadata, rich elements whose template is this class pass the
 * metadata-only filter of both find strategies.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.line.containers.PageMapContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.BarCodeObjectContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.CodePageContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.CodedFontContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.DocumentGroupContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.DocumentIndexContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.FontContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.FormMapContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.GraphicsObjectContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.IMImageObjectContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.ImageObjectContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.ObjectContainerGroupContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.OverlayContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.PageContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.PageSegmentContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.PrintFileGroupContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.ResourceGroupContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IDMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IMMTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOBTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTOCAObjectTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLEInvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class ModcaParserTpl extends AbstractRichParserTpl implements TraversableForMetadata
{
    /**
     * Shared instance; the constructor stays public, so further instances can still be created.
     */
    public static final ModcaParserTpl INSTANCE = new ModcaParserTpl();

    public ModcaParserTpl()
    {
        super("AFP MO:DCA", null, Icons.PARSER.getImage());
    }

    @Override
    public void constitute()
    {
        addElementTemplate(PrintFileGroupContainerTpl.INSTANCE);
        addElementTemplate(DocumentIndexContainerTpl.INSTANCE);
        addElementTemplate(ResourceGroupContainerTpl.INSTANCE);
        addElementTemplate(DocumentGroupContainerTpl.INSTANCE);
        addElementTemplate(PageContainerTpl.INSTANCE);

        // Record templates registered between the page container and the object containers.
        addElementTemplate(IDMTpl.INSTANCE);
        addElementTemplate(IMMTpl.INSTANCE);

        addElementTemplate(IPSTpl.INSTANCE);
        addElementTemplate(IPOTpl.INSTANCE);

        addElementTemplate(IOBTpl.INSTANCE);

        addElementTemplate(PTOCAObjectTpl.INSTANCE);
        addElementTemplate(BarCodeObjectContainerTpl.INSTANCE);
        addElementTemplate(GraphicsObjectContainerTpl.INSTANCE);
        addElementTemplate(ImageObjectContainerTpl.INSTANCE);
        addElementTemplate(IMImageObjectContainerTpl.INSTANCE);
        addElementTemplate(OverlayContainerTpl.INSTANCE);
        addElementTemplate(PageSegmentContainerTpl.INSTANCE);
        addElementTemplate(FormMapContainerTpl.INSTANCE);
        // The page map container template comes from the line package; it is also the only
        // container template of PageDefParserTpl.
        addElementTemplate(PageMapContainerTpl.INSTANCE);
        addElementTemplate(CodedFontContainerTpl.INSTANCE);
        addElementTemplate(CodePageContainerTpl.INSTANCE);
        addElementTemplate(FontContainerTpl.INSTANCE);
        addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);

        // The closing record templates; NOPTpl, SFxTpl and UnknownBytesRecordTpl also end the
        // lists of OverlayParserTpl and PageDefParserTpl.
        addElementTemplate(TLEInvalidPositionTpl.INSTANCE);
        addElementTemplate(NOPTpl.INSTANCE);
        addElementTemplate(SFxTpl.INSTANCE);
        addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
    }
}
