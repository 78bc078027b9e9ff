/*
 * Describes the GOCA segment container as one shared template. The constructor fixes its name,
 * icon, length template and bold decorator. constitute then fills in the element templates that
 * may appear inside a segment, running from BSEGTpl through ENDSEGTpl and GxxTpl. Nested container
 * templates such as AreaContainerTpl and ImageContainerTpl are registered beside plain record
 * templates, so a segment can hold both kinds of child. The class has no reading logic of its own:
 * it only configures the RichContainerTpl base and, through instantiate, hands out a new
 * RichContainer for each segment met.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.records.BSEGTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.ENDSEGTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCBEZTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCCBEZTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCCHSTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCFARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCFLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCHSTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCMRKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCOMTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCPARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GCRLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GDPTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GEPROLTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GFARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GFLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GIMDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLGDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GMRKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GNOP1Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GPARCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GRGDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GRLINETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSAPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSBMXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCATpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCDTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCHTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCOLTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCRTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSECOLTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSFLWTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSGCHTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLETpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLJTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSLWTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMCTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMTTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSMXTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPIKTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPRPTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPSTpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPT0Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GSPT1Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.GxxTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Structured Data Field that is a container for all GOCA data fields.
 */
public class SegmentsContainerTpl extends RichContainerTpl {

    /**
     * Constant instance of GOCA Segment container template.
     */
    public static final SegmentsContainerTpl INSTANCE = new SegmentsContainerTpl();

    /**
     * {@code SegmentsContainerTpl} constructor.
     */
    public SegmentsContainerTpl() {
        // The second argument is null here, while field templates in this package pass a readable
        // description in that position. The length of a segment is resolved by
        // InnerLengthTpl.INSTANCE rather than a fixed byte count.
        super("Segment", null, Icons.GOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);

        // The decorator is set once on the template, so every segment container created from it
        // shares the same bold styling.
        this.setDecorator(BoldDecorator.INSTANCE);
    }

    /**
     * The constructor never calls this method, so INSTANCE starts with an empty element list until
     * constitute runs. Each entry is the INSTANCE singleton of another template, so all segments
     * share those child templates rather than owning copies.
     */
    public void constitute() {

        // BSEGTpl is registered first and ENDSEGTpl near the end, which brackets the drawing
        // orders in between.
        this.addElementTemplate(BSEGTpl.INSTANCE);
        this.addElementTemplate(GEPROLTpl.INSTANCE);
        // These four, together with GSPCOLColorContainerTpl further down, are container templates
        // rather than single records, so a matching child can itself hold further elements.
        this.addElementTemplate(AreaContainerTpl.INSTANCE);
        this.addElementTemplate(CustomPatternContainerTpl.INSTANCE);
        this.addElementTemplate(ImageContainerTpl.INSTANCE);
        this.addElementTemplate(ImageCurrentPosContainerTpl.INSTANCE);
        // From here on, most drawing records are registered in adjacent pairs, such as GBOXTpl
        // with GCBOXTpl and GLINETpl with GCLINETpl.
        this.addElementTemplate(GBOXTpl.INSTANCE);
        this.addElementTemplate(GCBOXTpl.INSTANCE);
        this.addElementTemplate(GCBEZTpl.INSTANCE);
        this.addElementTemplate(GCCBEZTpl.INSTANCE);
        this.addElementTemplate(GCHSTTpl.INSTANCE);
        this.addElementTemplate(GCCHSTTpl.INSTANCE);
        this.addElementTemplate(GCOMTTpl.INSTANCE);
        this.addElementTemplate(GDPTTpl.INSTANCE);
        this.addElementTemplate(GFARCTpl.INSTANCE);
        this.addElementTemplate(GCFARCTpl.INSTANCE);
        this.addElementTemplate(GFLTTpl.INSTANCE);
        this.addElementTemplate(GCFLTTpl.INSTANCE);
        this.addElementTemplate(GIMDTpl.INSTANCE);
        this.addElementTemplate(GLGDTpl.INSTANCE);
        this.addElementTemplate(GLINETpl.INSTANCE);
        this.addElementTemplate(GCLINETpl.INSTANCE);
        this.addElementTemplate(GMRKTpl.INSTANCE);
        this.addElementTemplate(GCMRKTpl.INSTANCE);
        this.addElementTemplate(GNOP1Tpl.INSTANCE);
        this.addElementTemplate(GPARCTpl.INSTANCE);
        this.addElementTemplate(GCPARCTpl.INSTANCE);
        this.addElementTemplate(GRGDTpl.INSTANCE);
        this.addElementTemplate(GRLINETpl.INSTANCE);
        this.addElementTemplate(GCRLINETpl.INSTANCE);
        this.addElementTemplate(GSAPTpl.INSTANCE);
        this.addElementTemplate(GSBMXTpl.INSTANCE);
        this.addElementTemplate(GSCATpl.INSTANCE);
        this.addElementTemplate(GSCCTpl.INSTANCE);
        this.addElementTemplate(GSCDTpl.INSTANCE);
        this.addElementTemplate(GSCHTpl.INSTANCE);
        this.addElementTemplate(GSCLTTpl.INSTANCE);
        this.addElementTemplate(GSCOLTpl.INSTANCE);
        this.addElementTemplate(GSECOLTpl.INSTANCE);
        this.addElementTemplate(GSFLWTpl.INSTANCE);
        this.addElementTemplate(GSGCHTpl.INSTANCE);
        this.addElementTemplate(GSMTTpl.INSTANCE);
        this.addElementTemplate(GSMXTpl.INSTANCE);
        this.addElementTemplate(GSPIKTpl.INSTANCE);
        // GSPCOLColorContainerTpl is a container placed among the attribute-setting records rather
        // than with the other containers above.
        this.addElementTemplate(GSPCOLColorContainerTpl.INSTANCE);
        this.addElementTemplate(GSPRPTpl.INSTANCE);
        this.addElementTemplate(GSCRTpl.INSTANCE);
        this.addElementTemplate(GSCSTpl.INSTANCE);
        this.addElementTemplate(GSCPTpl.INSTANCE);
        this.addElementTemplate(GSLETpl.INSTANCE);
        this.addElementTemplate(GSLJTpl.INSTANCE);
        this.addElementTemplate(GSLTTpl.INSTANCE);
        this.addElementTemplate(GSLWTpl.INSTANCE);
        this.addElementTemplate(GSMCTpl.INSTANCE);
        this.addElementTemplate(GSMPTpl.INSTANCE);
        this.addElementTemplate(GSMSTpl.INSTANCE);
        this.addElementTemplate(GSPSTpl.INSTANCE);
        this.addElementTemplate(GSOSTpl.INSTANCE);
        this.addElementTemplate(GSPT0Tpl.INSTANCE);
        this.addElementTemplate(GSPT1Tpl.INSTANCE);
        this.addElementTemplate(ENDSEGTpl.INSTANCE);
        // GxxTpl is the last template registered, after ENDSEGTpl.
        this.addElementTemplate(GxxTpl.INSTANCE);
    }

    /**
     * Called once per segment occurrence with the element that owns it. The template passes
     * itself, so the new container is tied to this configuration.
     */
    @Override
    public RichContainer instantiate(L2ParentElement parent) {

        // A new container is created per occurrence and linked to its parent, while the
        // template itself stays shared.
        return new RichContainer(parent, this);
    }
}
