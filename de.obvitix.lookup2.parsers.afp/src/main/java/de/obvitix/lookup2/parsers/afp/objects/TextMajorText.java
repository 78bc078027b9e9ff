/*
 * Models a presentation-text object in an AFP document tree. It ties a begin record to a parent
 * container, keeps metadata (comments included) and a list of presentation-text contents, and
 * derives resolution, size and placement from the records of the surrounding environment group.
 * During parsing, create takes the parent from the shared MOST_RECENT_OBJECT context variable and
 * makes the new object the most recent one. freeze then registers the object with that parent,
 * while rewind hands MOST_RECENT_OBJECT back to the parent. Contents are parsed lazily, the first
 * time the properties table is requested, by walking the PTOCA records in order while tracking a
 * current position, two orientations and a font id.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.containers.ActiveEnvironmentGroupContainer;
import de.obvitix.lookup2.parsers.afp.modca.containers.ObjectEnvironmentGroupContainer;
import de.obvitix.lookup2.parsers.afp.modca.containers.OverlayContainer;
import de.obvitix.lookup2.parsers.afp.modca.containers.PTXContent;
import de.obvitix.lookup2.parsers.afp.modca.containers.PageContainer;
import de.obvitix.lookup2.parsers.afp.modca.containers.PresentationTextContainer;
import de.obvitix.lookup2.parsers.afp.modca.fields.OAPosIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XPBASETpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XPEXTENTTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XPUNITVLTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XptBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XptSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XptUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YPEXTENTTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YPUNITVLTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YptSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YptUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPT;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.OBDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PGDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD2Tpl;
import de.obvitix.lookup2.parsers.afp.ptoca.PtocaParser;
import de.obvitix.lookup2.parsers.afp.ptoca.containers.CSContainerTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.BORNTIONTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.DSPLCMNTTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.INCRMENTTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.IORNTIONTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.RLENGTHTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.RWIDTHTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.TRNDATATpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMBcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMBuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.AMIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.CSIRecordTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DBRcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DBRuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DIRcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.DIRuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.FreeTextTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMBcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMBuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMIcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.RMIuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SCFLcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.SCFLuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STOcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.STOuTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.TRNcTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.TRNuTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DesPosIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T43Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4CTpl;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.objects.AbstractDOMObject;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeading;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Name, label and identifier come from the begin record or the parent container. Dimensions come
 * from readDimensions, and tree children come only from the metadata list.
 */
public class TextMajorText extends AbstractDimensionalAfpObject implements INamedObject, IDimensionalObject, TraversableForMetadata, IPageContent, IPageSegmentContent, ICommentsContainer {

    /**
     * Cache for getChildren. It is empty until first asked for, then holds a single
     * VirtualMetadata wrapping the metadata list. Every add or remove of content or metadata
     * clears it, so the next call rebuilds it.
     */
    private List<L2DOMObject> children = new ArrayList<>();

    /**
     * Metadata entries, comments included. The list is null until the first addMetadata or until
     * convert copies one in, and it is the only source of tree children.
     */
    protected List<IMetadataContent> metadata;

    /**
     * Presentation-text items: texts and rules. The list is null until addContent, convert or the
     * first properties-table request fills it. While it is null, getPropertiesTableData parses the
     * PTOCA data. Once it is non-null, even if empty, no parsing happens again.
     */
    protected List<IPresentationTextContent> contents;

    /**
     * Creates a new text major text.
     *
     * @param parent
     *            parent object
     * @param startElement
     *            start element
     */
    public TextMajorText(L2DOMObject parent, L2ParentElement startElement) {
        // Every instance gets the PTOCA resource icon image. The parent passed here is the
        // container that freeze later asks to add this object.
        super(parent, ResourceObjectTypes.PTOCA.getIcon().getImage(), startElement);
    }

    @Override
    public String getType() {
        return "Presentation Text";
    }

    @Override
    public String getLabel() {
        // The label is the type text alone, or the type text followed by a colon and the
        // identifier when that is non-null and non-empty. For example, identifier PT01 gives
        // "Presentation Text: PT01".
        String label = getType();
        String name = getIdentifier();
        if (name != null && !name.isEmpty()) {
            label += ": " + name;
        }

        return label;
    }

    @Override
    public String getTokenName() {
        // Both names are read from the begin record and are null when there is no start element.
        // Each getter calls beginRecord twice, so it may search twice for a BPT.
        return beginRecord() != null ? beginRecord().getTokenName() : null;
    }

    @Override
    public String getLongName() {
        return beginRecord() != null ? beginRecord().getLongName() : null;
    }

    @Override
    public String getIdentifier() {
        // When the parent is a resource container, its identifier also names this object.
        // Otherwise the begin record's long name is used, which can be null; getLabel then shows
        // the type text alone.
        return getParent() instanceof IResourceContainer ? ((IResourceContainer) getParent()).getIdentifier() : getLongName();
    }

    /**
     * Retrieves the begin record. The begin record is either the start element itself or the next BPT after it
     *
     * @return begin record or null
     */
    protected BeginRecord beginRecord() {
        // A start element that is itself a BPT is returned as is. Otherwise findNext searches
        // forward for the next BPT. The result is cast to BeginRecord, and the method returns null
        // when there is no start element.
        return getStartElement() != null ? (getStartElement() instanceof BPT ? (BeginRecord) getStartElement() : (BeginRecord) getStartElement().findNext(BPT.class)) : null;
    }

    @Override
    public boolean hasChildren() {
        // Only metadata counts. An object with contents but no metadata reports no children, which
        // matches getChildren: contents are never listed as children.
        if (metadata == null || metadata.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public List<L2DOMObject> getChildren() {
        // The cache is filled once per change. While children is non-empty, the same list is
        // returned. With null or empty metadata it stays empty and an empty list is returned.
        if (children.isEmpty() && (metadata != null && !metadata.isEmpty())) {
            children.add(new VirtualMetadata(this, metadata));
        }

        return children;
    }

    public boolean hasTreeChildren() {
        // Tree views see exactly the same children as the DOM view.
        return hasChildren();
    }

    public List<L2DOMObject> getTreeChildren() {
        return getChildren();
    }

    /**
     * Retrieves the contents of the text major text.
     *
     * @return {@link IPresentationTextContent} list
     */
    public List<IPresentationTextContent> getContents() {
        // Hands the stored list, which may be null, to MiscUtils.reduceList together with the
        // element type.
        return MiscUtils.reduceList(contents, IPresentationTextContent.class);
    }

    /**
     * Add the content to the object
     *
     * @param content
     *            object content
     */
    public void addContent(IPresentationTextContent content) {
        // The list is created on first use. Adding therefore makes contents non-null, and
        // getPropertiesTableData will then never parse the PTOCA data for this object.
        if (contents == null) {
            contents = new ArrayList<>();
        }

        contents.add(content);
        // Cleared so that getChildren rebuilds its VirtualMetadata wrapper on the next call.
        children.clear();
    }

    /**
     * remove the content from the object
     *
     * @param content
     *            object content
     */
    public void removeContent(IPresentationTextContent content) {
        if (contents != null) {
            // Removing from a list that was never created is a no-op, but the children cache is
            // cleared either way.
            contents.remove(content);
        }
        children.clear();
    }

    @Override
    public List<IMetadataContent> getMetadata() {
        return MiscUtils.reduceList(metadata, IMetadataContent.class);
    }

    @Override
    public void addMetadata(IMetadataContent mdc) {
        // Created on first use. The same list also holds comments, because addComment routes
        // through this method.
        if (metadata == null) {
            metadata = new ArrayList<>();
        }

        metadata.add(mdc);
        children.clear();
    }

    @Override
    public void removeMetadata(IMetadataContent mdc) {
        if (metadata != null) {
            metadata.remove(mdc);
        }
        children.clear();
    }

    @Override
    public List<Comment> getComments() {
        // Comments are not kept in a separate list; they are read from the metadata list through
        // MiscUtils.reduceList with Comment as the element type.
        return MiscUtils.reduceList(metadata, Comment.class);
    }

    @Override
    public void addComment(Comment comment) {
        // Delegating means a comment also counts as metadata, makes hasChildren true and resets
        // the children cache.
        addMetadata(comment);
    }

    @Override
    public void removeComment(Comment comment) {
        removeMetadata(comment);
    }

    /**
     * Factory method for creating {@link TextMajorText} object for presentation text data
     *
     * @param startElement
     *            begin record
     * @return created object
     */
    public static TextMajorText create(BeginRecord startElement) {
        // A null begin record fails here with NullPointerException before any context is read.
        Objects.requireNonNull(startElement);

        L2Context context = startElement.getContext();
        // MOST_RECENT_OBJECT in the begin record's context must hold the currently open container.
        // It is cast to ITextMajorTextsContainer, so any other object type there makes the cast
        // fail.
        L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
        ITextMajorTextsContainer textMajorTextContainer = (ITextMajorTextsContainer) mostRecentObject;
        TextMajorText textMajorText = new TextMajorText(textMajorTextContainer, startElement);
        // The new object becomes the most recent one, so records parsed next attach to it. rewind
        // sets this variable back to the parent.
        textMajorTextContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", textMajorText);

        return textMajorText;
    }

    /**
     * Freezes the object by adding it to parent and store it to begin record
     *
     * @return this object
     */
    public TextMajorText freeze() {
        // The start element must be a BeginRecord, as set by create or convert, or the cast fails.
        BeginRecord startElement = (BeginRecord) getStartElement();
        ITextMajorTextsContainer textMajorTextContainer = (ITextMajorTextsContainer) getParent();
        // Without a parent nothing is registered, and the object is not stored on the begin record
        // either.
        if (textMajorTextContainer != null) {
            textMajorTextContainer.addTextMajorText(this);
            // The begin record keeps this object as a context variable keyed by
            // TextMajorText.class, so the object is reachable from the record as well as from the
            // parent.
            startElement.setContextVariable(TextMajorText.class, this);
        }

        return this;
    }

    /**
     * Converts the {@link PresentationTextObject} to {@link TextMajorText}. This objects are isomorphic, so that conversion has no
     * influence as far the content is concerned.
     *
     * @param presentationTextObject
     *            object to convert
     * @return converted {@link TextMajorText} object
     */
    public static TextMajorText convert(PresentationTextObject presentationTextObject) {
        // The new object reuses the source's begin record, parent and end element. It is not added
        // to the parent here, so freeze is still needed for that.
        BeginRecord startElement = (BeginRecord) presentationTextObject.getStartElement();
        ITextMajorTextsContainer textMajorTextContainer = (ITextMajorTextsContainer) presentationTextObject.getParent();
        TextMajorText textMajorText = new TextMajorText(textMajorTextContainer, startElement);
        textMajorText.setEndElement(presentationTextObject.getEndElement());
        // Both lists are assigned by reference. The converted object and the source therefore
        // share the same list instances, and later changes made through either one show up in
        // both.
        textMajorText.metadata = presentationTextObject.metadata;
        textMajorText.contents = presentationTextObject.contents;

        return textMajorText;
    }

    /**
     * Rewinds the changes on tree structure.
     *
     * @param endElement
     *            new end element
     */
    public void rewind(L2ParentElement endElement) {
        // Sets the new end element and makes the parent the most recent object again, undoing the
        // MOST_RECENT_OBJECT change made by create.
        setEndElement(endElement);
        setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
    }

    @Override
    public Point getOrigin() {
        // Always reports the zero point, whatever readDimensions stores in the origin field.
        return Point.ZERO;
    }

    @Override
    public boolean isSelectable() {
        // Never selectable, whatever dimensions were found.
        return false;
    }

    @Override
    protected void readDimensions() {
        // Runs only while resolution is null. Once a branch has set it, later calls do nothing,
        // even if an exception stopped that branch before size or origin were set.
        if (resolution == null) {
            // try to find the dimensions from the enclosing containers
            try {
                L2ParentElement startElement = getStartElement();

                // Environment groups are tried in this order. First, the
                // ObjectEnvironmentGroupContainer inside the enclosing PresentationTextContainer.
                // If that is missing, the ActiveEnvironmentGroupContainer of the enclosing
                // overlay. Only when there is no overlay, the one of the enclosing page.
                PresentationTextContainer ptxContainer = startElement.findUp(PresentationTextContainer.class);
                RichContainer egContainer = (RichContainer) ptxContainer.findDown(ObjectEnvironmentGroupContainer.class);
                if (egContainer == null) {
                    // try overlay
                    OverlayContainer ovlContainer = startElement.findUp(OverlayContainer.class);
                    if (ovlContainer != null) {
                        egContainer = (RichContainer) ovlContainer.findDown(ActiveEnvironmentGroupContainer.class);
                    } else {
                        // try page
                        PageContainer pageContainer = startElement.findUp(PageContainer.class);
                        if (pageContainer != null) {
                            egContainer = (RichContainer) pageContainer.findDown(ActiveEnvironmentGroupContainer.class);
                        }
                    }
                }
                if (egContainer != null) {
                    // try PTD2
                    RichRecord ptd2 = (RichRecord) egContainer.findDownTpl(PTD2Tpl.class);
                    if (ptd2 != null) {
                        UnitBases xBase = (UnitBases) ((RichField) ptd2.findDownTpl(XPBASETpl.class)).matchingEntity();
                        long xUnits = ((RichField) ptd2.findDownTpl(XPUNITVLTpl.class)).getValue().asLong();
                        long yUnits = ((RichField) ptd2.findDownTpl(YPUNITVLTpl.class)).getValue().asLong();
                        // A base of UnitBases.IN10 gives inches; any other base gives centimeters.
                        // The unit counts are divided by 10 to get units per base unit, so 14400
                        // becomes 1440 per inch.
                        baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
                        resolution = new Point(xUnits / 10, yUnits / 10, baseUnit);

                        long width = ((RichField) ptd2.findDownTpl(XPEXTENTTpl.class)).getValue().asLong();
                        long height = ((RichField) ptd2.findDownTpl(YPEXTENTTpl.class)).getValue().asLong();
                        // Size is the extent in units divided by the resolution. For example, an
                        // extent of 11520 at 1440 per inch gives 8 inches.
                        size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);

                        // Placement is not read from the descriptor. Origin and both orientations
                        // are copied from the parent, which is cast to IDimensionalObject and
                        // fails if it is not one.
                        origin = ((IDimensionalObject) getParent()).getOrigin();
                        orientation = ((IDimensionalObject) getParent()).getOrientation();
                        innerOrigin = ((IDimensionalObject) getParent()).getInnerOrigin();
                        innerOrientation = ((IDimensionalObject) getParent()).getInnerOrientation();
                    } else {
                        RichRecord ptd1 = (RichRecord) egContainer.findDownTpl(PTD1Tpl.class);
                        if (ptd1 != null) {
                            // Same computation as in the PTD2 branch, reading the PTD1 field
                            // templates instead.
                            UnitBases xBase = (UnitBases) ((RichField) ptd1.findDownTpl(XptBaseTpl.class)).matchingEntity();
                            long xUnits = ((RichField) ptd1.findDownTpl(XptUnitsTpl.class)).getValue().asLong();
                            long yUnits = ((RichField) ptd1.findDownTpl(YptUnitsTpl.class)).getValue().asLong();
                            baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
                            resolution = new Point(xUnits / 10, yUnits / 10, baseUnit);

                            long width = ((RichField) ptd1.findDownTpl(XptSizeTpl.class)).getValue().asLong();
                            long height = ((RichField) ptd1.findDownTpl(YptSizeTpl.class)).getValue().asLong();
                            size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);

                            origin = ((IDimensionalObject) getParent()).getOrigin();
                            orientation = ((IDimensionalObject) getParent()).getOrientation();
                            innerOrigin = ((IDimensionalObject) getParent()).getInnerOrigin();
                            innerOrientation = ((IDimensionalObject) getParent()).getInnerOrientation();
                        } else {
                            // try OBD for the container object description
                            RichRecord obd = (RichRecord) egContainer.findDownTpl(OBDTpl.class);
                            if (obd != null) {
                                // The T43 triplet gives the position id to look for among the OBP
                                // records. T4B gives the units and T4C the size.
                                RichRecord t43 = (RichRecord) obd.findDownTpl(T43Tpl.class);
                                long obpId = ((RichField) t43.findDownTpl(DesPosIDTpl.class)).getValue().asLong();
                                RichRecord t4b = (RichRecord) obd.findDownTpl(T4BTpl.class);
                                UnitBases xBase = (UnitBases) ((RichField) t4b.findDownTpl(XoaBaseTpl.class)).matchingEntity();
                                long xUnits = ((RichField) t4b.findDownTpl(XoaUnitsTpl.class)).getValue().asLong();
                                long yUnits = ((RichField) t4b.findDownTpl(YoaUnitsTpl.class)).getValue().asLong();
                                baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
                                resolution = new Point(xUnits / 10, yUnits / 10, baseUnit);

                                RichRecord t4c = (RichRecord) obd.findDownTpl(T4CTpl.class);
                                long width = ((RichField) t4c.findDownTpl(XoaSizeTpl.class)).getValue().asLong();
                                long height = ((RichField) t4c.findDownTpl(YoaSizeTpl.class)).getValue().asLong();
                                size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);

                                // OBP

                                RichRecord obp0, obp;
                                // Walks forward with findNext from the first OBP until the
                                // position id matches the one taken from T43. If the walk runs
                                // out, the first OBP is used. For example, with ids 1, 2 and 3, a
                                // wanted id of 2 stops at the second OBP, while a wanted id of 9
                                // falls back to the first.
                                obp = obp0 = (RichRecord) egContainer.findDownTpl(OBPTpl.class);
                                long obpID = ((RichField) obp.findDownTpl(OAPosIDTpl.class)).getValue().asLong();
                                while (obp != null && obpId != obpID) {
                                    obp = (RichRecord) obp.findNext();
                                    if (obp != null) {
                                        obpID = ((RichField) obp.findDownTpl(OAPosIDTpl.class)).getValue().asLong();
                                    }
                                }
                                if (obp == null) {
                                    obp = obp0;
                                }

                                long xOset = ((RichField) obp.findDownTpl(XoaOsetTpl.class)).getValue().asLong();
                                long yOset = ((RichField) obp.findDownTpl(YoaOsetTpl.class)).getValue().asLong();

                                // find dimensional parent
                                L2DOMObject dimensionalParent = getParent();
                                while (dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject)) {
                                    dimensionalParent = dimensionalParent.getParent();
                                }

                                if (dimensionalParent != null) {
                                    Point pResol = ((IDimensionalObject) dimensionalParent).getResolution();
                                    Units pBUnit = ((IDimensionalObject) dimensionalParent).getBaseUnit();
                                    // The ancestor's values fill resolution and base unit only
                                    // when those fields are still null.
                                    if (pResol != null && resolution == null) {
                                        resolution = pResol;
                                    }
                                    if (pBUnit != null && baseUnit == null) {
                                        baseUnit = pBUnit;
                                    }
                                    if (pResol != null && pBUnit != null) {
                                        // For example, an X offset of 2880 with an ancestor
                                        // resolution of 1440 per inch places the origin 2 inches
                                        // along X.
                                        origin = new Point(xOset / pResol.getX(pBUnit), yOset / pResol.getY(pBUnit), pBUnit);
                                    }
                                }

                                Orientation xOrent = new Orientation(((RichField) obp.findDownTpl(XoaOrentTpl.class)).getValue().asDouble());
                                orientation = xOrent;

                                long xCOset = ((RichField) obp.findDownTpl(XocaOsetTpl.class)).getValue().asLong();
                                long yCOset = ((RichField) obp.findDownTpl(YocaOsetTpl.class)).getValue().asLong();
                                // Unlike the outer origin, the inner origin uses this object's own
                                // resolution and base unit.
                                innerOrigin = new Point(xCOset / resolution.getX(baseUnit), yCOset / resolution.getY(baseUnit), baseUnit);
                                Orientation xCOrent = new Orientation(((RichField) obp.findDownTpl(XocaOrentTpl.class)).getValue().asDouble());
                                innerOrientation = xCOrent;

                            } else {
                                // try PGD
                                RichRecord pgd = (RichRecord) egContainer.findDownTpl(PGDTpl.class);
                                if (pgd != null) {
                                    // PGD supplies only resolution and size. Origin and both
                                    // orientations keep whatever values they had before.
                                    UnitBases xBase = (UnitBases) ((RichField) pgd.findDownTpl(XpgBaseTpl.class)).matchingEntity();
                                    long xUnits = ((RichField) pgd.findDownTpl(XpgUnitsTpl.class)).getValue().asLong();
                                    long yUnits = ((RichField) pgd.findDownTpl(YpgUnitsTpl.class)).getValue().asLong();
                                    baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
                                    resolution = new Point(xUnits / 10, yUnits / 10, baseUnit);

                                    long width = ((RichField) pgd.findDownTpl(XpgSizeTpl.class)).getValue().asLong();
                                    long height = ((RichField) pgd.findDownTpl(YpgSizeTpl.class)).getValue().asLong();
                                    size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);
                                }
                            }
                        }
                    }
                }
            } catch (L2Exception e) {
                // Any L2Exception while reading fields ends the lookup silently. Fields assigned
                // before the failure keep their values.
                ; // ignore this
            }
        }
    }

    @Override
    public PropertiesTableEntry getPropertiesTableData() {
        // Builds on the superclass entry. It adds a heading under which each content item's own
        // properties entry is placed, in content order.
        PropertiesTableEntry rootEntry = super.getPropertiesTableData();

        PropertiesTableEntryHeading textsHeaderEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_TEXT_ELEMENTS"));
        rootEntry.addChild(textsHeaderEntry);

        // Contents are parsed only while the field is null. After that, the stored list is reused,
        // even when it is empty.
        if (contents == null) {

            PTXContent ptxContent;
            try {
                // The PTXContent is searched for below the begin record's parent. It must be
                // loaded before its PtocaParser child can be found.
                ptxContent = beginRecord().getParent().findDown(PTXContent.class);
                if (ptxContent != null) {
                    ptxContent.load();
                    PtocaParser ptcsContainer = ptxContent.findDown(PtocaParser.class);
                    if (ptcsContainer != null) {
                        // collect text objects
                        contents = collectPTContents(ptcsContainer);
                    }
                }
            } catch (L2Exception e) {
                // A failed load or lookup leaves contents null. The heading then stays empty, and
                // the next call tries again.
                ; // ignore this
            }
        }
        if (contents != null) {
            for (int i = 0; i < contents.size(); i++) {
                // Each content item is cast to AbstractDOMObject to reach its properties entry.
                textsHeaderEntry.addChild(((AbstractDOMObject)contents.get(i)).getPropertiesTableData());
            }

            return rootEntry;
        }

        return rootEntry;
    }

    /**
     * Collects all text objects from PTOCA.
     *
     * @param ptcsContainer
     *            PT Data
     * @return {@link List} of {@link IPresentationTextContent} objects
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private List<IPresentationTextContent> collectPTContents(PtocaParser ptcsContainer) {
        // Records are processed in document order and update a running state: the current x and y
        // position, the inline and baseline orientations, and the font id. Texts and rules take a
        // snapshot of that state when they are met, so the order of the records decides their
        // placement and font.
        List<IPresentationTextContent> contentList = new ArrayList<>();
        Length xPos = Length.ZERO;
        Length yPos = Length.ZERO;
        // Every call starts from position zero, inline orientation O000, baseline orientation O090
        // and font id 0. Nothing carries over from an earlier parse.
        Orientations iOrient = Orientations.O000;
        Orientations bOrient = Orientations.O090;
        long fontId = 0;
        List<L2Element> ptcsContainerChilds = ptcsContainer.getChildren();
        for (int i = 0; i < ptcsContainerChilds.size(); i++) {
            L2RichElement<?> contentElement = (L2RichElement<?>) ptcsContainerChilds.get(i);

            // Only records nested as CS containers inside CSI records are interpreted. Top-level
            // children other than CSI or free-text records, and CSI children that are not CS
            // containers, are skipped.
            if (contentElement.getTemplate() instanceof CSIRecordTpl) {
                L2RichParentElement<?> csiRecord = (L2RichParentElement<?>) contentElement;
                List<L2Element> csiChildren = csiRecord.getChildren();
                for (int csiIndex = 0; csiIndex < csiChildren.size(); csiIndex++) {
                    L2RichElement<?> csContainerElement = (L2RichElement<?>) csiChildren.get(csiIndex);
                    if (csContainerElement.getTemplate() instanceof CSContainerTpl) {
                        L2RichParentElement<?> csContainer = (L2RichParentElement<?>) csContainerElement;
                        List<L2Element> csContainerChilds = csContainer.getChildren();
                        for (int containerIndex = 0; containerIndex < csContainerChilds.size(); containerIndex++) {
                            L2RichElement<?> recordElement = (L2RichElement<?>) csContainerChilds.get(containerIndex);

                            // AMBc
                            if (recordElement.getTemplate() instanceof AMBcTpl || recordElement.getTemplate() instanceof AMBuTpl) {
                                // set absolute yPos
                                L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                RichField element = (RichField) recordParent.findDownTpl(DSPLCMNTTpl.class);
                                if (element != null) {
                                    try {
                                        // Positions need a resolution. Without one, x and y stay
                                        // at zero and both kinds of rule record are skipped; texts
                                        // are still collected.
                                        if (resolution != null) {
                                            // Absolute move: the displacement replaces the current
                                            // y. For example, 720 at 1440 per inch sets y to 0.5
                                            // inch.
                                            yPos = new Length(element.getValue().asDouble() / resolution.getY(baseUnit), baseUnit);
                                        }
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                }
                            }
                            // AMIc
                            else if (recordElement.getTemplate() instanceof AMIcTpl || recordElement.getTemplate() instanceof AMIuTpl) {
                                // set absolute xPos
                                L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                RichField element = (RichField) recordParent.findDownTpl(DSPLCMNTTpl.class);
                                if (element != null) {
                                    try {
                                        if (resolution != null) {
                                            // Same as the absolute y move, but it replaces the
                                            // current x using the X resolution.
                                            xPos = new Length(element.getValue().asDouble() / resolution.getX(baseUnit), baseUnit);
                                        }
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                }
                            }
                            // DBRc
                            else if (recordElement.getTemplate() instanceof DBRcTpl || recordElement.getTemplate() instanceof DBRuTpl) {
                                // Rule along the baseline direction. Its length is converted with
                                // the Y resolution and its width with the X resolution, and it
                                // takes the current baseline orientation. A failed conversion, or
                                // a missing width field, leaves that value null, and the rule is
                                // still added.
                                if (resolution != null) {
                                    L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                    Length length = null;
                                    Length width = null;

                                    RichField lengthField = (RichField) recordParent.findDownTpl(RLENGTHTpl.class);
                                    RichField widthField = (RichField) recordParent.findDownTpl(RWIDTHTpl.class);
                                    try {
                                        length = new Length(lengthField.getValue().asDouble() / resolution.getY(baseUnit), baseUnit);
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                    if (widthField != null) {
                                        try {
                                            width = new Length(widthField.getValue().asDouble() / resolution.getX(baseUnit), baseUnit);
                                        } catch (L2Exception e) {
                                            ; // ignore failures
                                        }
                                    }

                                    contentList.add(new PresentationTextRule(this, recordParent, new Point(xPos, yPos), bOrient, length, width));
                                }
                            }
                            // DIRc
                            else if (recordElement.getTemplate() instanceof DIRcTpl || recordElement.getTemplate() instanceof DIRuTpl) {
                                // Rule along the inline direction. Length uses the X resolution,
                                // width uses the Y resolution, and the rule takes the current
                                // inline orientation.
                                if (resolution != null) {
                                    L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                    Length length = null;
                                    Length width = null;

                                    RichField lengthField = (RichField) recordParent.findDownTpl(RLENGTHTpl.class);
                                    RichField widthField = (RichField) recordParent.findDownTpl(RWIDTHTpl.class);
                                    try {
                                        length = new Length(lengthField.getValue().asDouble() / resolution.getX(baseUnit), baseUnit);
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                    if (widthField != null) {
                                        try {
                                            width = new Length(widthField.getValue().asDouble() / resolution.getY(baseUnit), baseUnit);
                                        } catch (L2Exception e) {
                                            ; // ignore failures
                                        }
                                    }

                                    contentList.add(new PresentationTextRule(this, recordParent, new Point(xPos, yPos), iOrient, length, width));
                                }
                            }
                            // RMBc
                            else if (recordElement.getTemplate() instanceof RMBcTpl || recordElement.getTemplate() instanceof RMBuTpl) {
                                L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                RichField element = (RichField) recordParent.findDownTpl(INCRMENTTpl.class);
                                if (element != null) {
                                    try {
                                        if (resolution != null) {
                                            // Relative move: the increment is added to the current
                                            // y. For example, y at 0.5 inch plus 360 at 1440 per
                                            // inch gives 0.75 inch.
                                            yPos = yPos.add(new Length(element.getValue().asDouble() / resolution.getY(baseUnit), baseUnit));
                                        }
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                }
                            }
                            // RMIc
                            else if (recordElement.getTemplate() instanceof RMIcTpl || recordElement.getTemplate() instanceof RMIuTpl) {
                                L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                RichField element = (RichField) recordParent.findDownTpl(INCRMENTTpl.class);
                                if (element != null) {
                                    try {
                                        if (resolution != null) {
                                            // Same relative move on x, using the X resolution.
                                            xPos = xPos.add(new Length(element.getValue().asDouble() / resolution.getX(baseUnit), baseUnit));
                                        }
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                }
                            }
                            // SCFLc
                            else if (recordElement.getTemplate() instanceof SCFLcTpl || recordElement.getTemplate() instanceof SCFLuTpl) {
                                // set font Id
                                L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                RichField element = (RichField) recordParent.findDownTpl(LIDTpl.class);
                                if (element != null) {
                                    try {
                                        // The font id set here applies to every following text
                                        // until the next SCFL record replaces it.
                                        fontId = element.getValue().asLong();
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                }
                            }
                            // STOc
                            else if (recordElement.getTemplate() instanceof STOcTpl || recordElement.getTemplate() instanceof STOuTpl) {
                                // set orientations
                                L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                RichField element = (RichField) recordParent.findDownTpl(IORNTIONTpl.class);
                                if (element != null) {
                                    // Only orientations present in the record are replaced. A
                                    // missing field keeps the previous value.
                                    iOrient = (Orientations) element.matchingEntity();
                                }
                                element = (RichField) recordParent.findDownTpl(BORNTIONTpl.class);
                                if (element != null) {
                                    bOrient = (Orientations) element.matchingEntity();
                                }
                            }
                            // TRNc
                            else if (recordElement.getTemplate() instanceof TRNcTpl || recordElement.getTemplate() instanceof TRNuTpl) {
                                L2RichParentElement<?> recordParent = (L2RichParentElement<?>) recordElement;
                                RichField element = (RichField) recordParent.findDownTpl(TRNDATATpl.class);

                                if (element != null) {
                                    try {
                                        // The text is trimmed first, and an empty result adds
                                        // nothing. Text never advances the position; only move
                                        // records change x and y.
                                        String text = element.getValue().toString().trim();
                                        if (!text.isEmpty()) {  // ignore empty texts
                                            contentList.add(new PresentationTextText(this, recordParent, new Point(xPos, yPos), iOrient, fontId, text));
                                        }
                                    } catch (L2Exception e) {
                                        ; // ignore failures
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (contentElement.getTemplate() instanceof FreeTextTpl) {
                L2RichParentElement<?> freeTextRecord = (L2RichParentElement<?>) contentElement;
                RichField element = (RichField) freeTextRecord.findDownTpl(TRNDATATpl.class);
                if (element != null) {
                    try {
                        // Free-text records are printed to standard output and add nothing to the
                        // returned list.
                        String value = element.getValue().toString().trim();
                        System.out.println(value);
                    } catch (L2Exception e) {
                        ; // ignore failures
                    }
                }
            }
        }

        return contentList;
    }
}
