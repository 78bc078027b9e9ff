/*
 * Represents a presentation text object as a resource that records which font, character set and
 * code page mappings it holds and which users report using it. create chooses the parent container
 * from the context entry MOST_RECENT_OBJECT, or builds a virtual resource file, and then makes the
 * new object the most recent one. freeze registers the object with that container, and rewind
 * hands the most-recent slot back to the parent. readDimensions fills resolution, size, origin and
 * orientations lazily from the descriptor and position records found beside the start record.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.afp.modca.fields.OAPosIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.OBDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBPTpl;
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
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PresentationTextObject extends TextMajorText implements IResource, ICodedFontMappingsContainer,
        ICharacterSetMappingsContainer, ICodePageMappingsContainer, IMetadataObjectContainer
{
    /**
     * Every mapping kind shares this one list, created on first add; the typed getters below all
     * filter it through MiscUtils.reduceList by class.
     */
    private List<IMapping<?>> mappings;

    /**
     * Users of this object, created on the first reportUsage; getConsumers returns null until
     * then.
     */
    private List<IResourceUser> users;

    public PresentationTextObject(L2DOMObject parent, L2ParentElement startElement)
    {
        super(parent, startElement);
    }

    @Override
    public String getType()
    {
        return "Presentation Text Object";
    }

    @Override
    public List<String> alternateNames()
    {
        return null;
    }

    @Override
    public List<IMapping<?>> getMappings()
    {
        return MiscUtils.reduceList(mappings, IMapping.class);
    }

    @Override
    public void addMapping(IMapping<?> mapping)
    {
        if (mappings == null)
        {
            mappings = new ArrayList<>();
        }
        if (!mappings.contains(mapping))
        {
            mappings.add(mapping);
        }
        mapping.getMappedObject().reportUsage(this);
    }

    @Override
    public void removeMapping(IMapping<?> mapping)
    {
        if (mappings == null)
        {
            mappings = new ArrayList<>();
        }

        mappings.remove(mapping);
    }

    @Override
    public List<IFontMapping<?>> getFontMappings()
    {
        return MiscUtils.reduceList(mappings, IFontMapping.class);
    }

    @Override
    public void addFontMapping(IFontMapping<?> mapping)
    {
        if (mappings == null)
        {
            mappings = new ArrayList<>();
        }
        if (!mappings.contains(mapping))
        {
            mappings.add(mapping);
        }
        mapping.getMappedObject().reportUsage(this);
    }

    @Override
    public void removeFontMapping(IFontMapping<?> mapping)
    {
        if (mappings == null)
        {
            mappings = new ArrayList<>();
        }
        mappings.remove(mapping);
    }

    @Override
    public List<CodedFontMapping> getCodedFontMappings()
    {
        return MiscUtils.reduceList(mappings, CodedFontMapping.class);
    }

    @Override
    public CodedFontMapping getCodedFontMapping(long localIdentifier)
    {
        List<CodedFontMapping> cfMappings = getCodedFontMappings();
        for (int i = 0; i < cfMappings.size(); ++i)
        {
            CodedFontMapping mapping = cfMappings.get(i);
            if (mapping.getLocalIdentifier() == localIdentifier)
                return mapping;
        }
        return null;
    }

    @Override
    public List<CharacterSetMapping> getCharacterSetMappings()
    {
        return MiscUtils.reduceList(mappings, CharacterSetMapping.class);
    }

    @Override
    public CharacterSetMapping getCharacterSetMapping(long localIdentifier)
    {
        List<CharacterSetMapping> csMappings = getCharacterSetMappings();
        for (int i = 0; i < csMappings.size(); ++i)
        {
            CharacterSetMapping mapping = csMappings.get(i);
            if (mapping.getLocalIdentifier() == localIdentifier)
                return mapping;
        }
        return null;
    }

    @Override
    public List<CodePageMapping> getCodePageMappings()
    {
        return MiscUtils.reduceList(mappings, CodePageMapping.class);
    }

    @Override
    public CodePageMapping getCodePageMapping(long localIdentifier)
    {
        List<CodePageMapping> cpMappings = getCodePageMappings();
        for (int i = 0; i < cpMappings.size(); ++i)
        {
            CodePageMapping mapping = cpMappings.get(i);
            if (mapping.getLocalIdentifier() == localIdentifier)
                return mapping;
        }
        return null;
    }

    @Override
    public List<MetadataObject> getMetadataObjects()
    {
        return MiscUtils.reduceList(metadata, MetadataObject.class);
    }

    @Override
    public void addMetadataObject(MetadataObject metadataObject)
    {
        addMetadata(metadataObject);
    }

    @Override
    public void removeMetadataObject(MetadataObject metadataObject)
    {
        removeMetadata(metadataObject);
    }

    @Override
    public void reportUsage(IResourceUser user)
    {
        if (users == null)
            users = new ArrayList<>();
        if (!users.contains(user))
            users.add(user);
    }

    @Override
    public List<IResourceUser> getConsumers()
    {
        return users;
    }

    /**
     * Links the new object into the tree as it is created. It nests under the most recent object
     * if that object can hold text objects; otherwise it goes under a virtual PTOCA resource file
     * named by the begin record's long name, or by the current file when the long name is null or
     * empty. Afterwards MOST_RECENT_OBJECT points at the new object until rewind resets it.
     */
    public static PresentationTextObject create(BeginRecord startElement)
    {
        Objects.requireNonNull(startElement);
        L2Context context = startElement.getContext();
        L2DOMObject       mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");

        IPresentationTextObjectsContainer presentationTextObjectContainer = null;

        if (mostRecentObject instanceof IPresentationTextObjectsContainer)
        {
            presentationTextObjectContainer = (IPresentationTextObjectsContainer) mostRecentObject;
        }
        else if (startElement.getLongName() != null && !startElement.getLongName().isEmpty())
        {
            presentationTextObjectContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
                    startElement.getLongName(), ResourceObjectTypes.PTOCA);
        }
        else
        {
            presentationTextObjectContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class),
                    context.get(L2FileData.class).getFile(), ResourceObjectTypes.PTOCA);
        }
        PresentationTextObject presentationTextObject = new PresentationTextObject(presentationTextObjectContainer, startElement);
        
        presentationTextObjectContainer.setGlobalContextVariable("MOST_RECENT_OBJECT",
                presentationTextObject);

        return presentationTextObject;
    }

    @Override
    public PresentationTextObject freeze()
    {
        BeginRecord startElement = (BeginRecord) getStartElement();
        IPresentationTextObjectsContainer presentationTextObjectContainer =
                (IPresentationTextObjectsContainer)getParent();

        if (presentationTextObjectContainer != null)
        {
            presentationTextObjectContainer.addPresentationTextObject(this);
            startElement.setContextVariable(PresentationTextObject.class, this);
        }
        return this;
    }

    @Override
    public void rewind(L2ParentElement endElement)
    {
        setEndElement(endElement);

        if (getParent() instanceof VirtualResourceFile)
        {
            ((VirtualResourceFile) getParent()).rewind();
        }
        else
        {
            setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
        }
    }

    @Override
    protected void readDimensions()
    {
        // Runs only while resolution is null. When no descriptor record is found, nothing is set
        // and the next call tries again.
        if (resolution == null)
        {
            // Any L2Exception thrown below ends the read silently. Fields already assigned keep
            // their values, and because resolution is assigned early, later calls then skip the
            // whole block.
            try
            {
                L2ParentElement           bxx               = getStartElement();
                // The descriptor and position records are searched under the start record's
                // parent, not under the start record itself.
                L2RichParentElement       occ               = (L2RichParentElement) bxx.getParent();

                RichRecord                obd            = (RichRecord)occ.findDownTpl(OBDTpl.class);
                if (obd != null)
                {
                    // Position ID of the OBP record holding the offset within the page
                    RichRecord                t43            = (RichRecord)obd.findDownTpl(T43Tpl.class);
                    long                      obpId          = ((RichField)t43.findDownTpl(DesPosIDTpl.class)).getValue().asLong();
                    
                    RichRecord                t4b            = (RichRecord)obd.findDownTpl(T4BTpl.class);
                    UnitBases                 xBase          = (UnitBases)      ((RichField)t4b.findDownTpl(XoaBaseTpl.class)).matchingEntity();
                    long                      xUnits         = ((RichField)t4b.findDownTpl(XoaUnitsTpl.class)).getValue().asLong();
                    long                      yUnits         = ((RichField)t4b.findDownTpl(YoaUnitsTpl.class)).getValue().asLong();
                    // Any unit base other than ten inches is treated as centimetres. The unit
                    // count is given per ten units of that base, so dividing by 10 gives units per
                    // inch or per centimetre: 14400 with IN10 gives a resolution of 1440 per inch.
                    baseUnit                                 = xBase==UnitBases.IN10?Units.IN:Units.CM;
                    resolution                               = new Point(xUnits/10L, yUnits/10L, baseUnit);
                    
                    RichRecord                t4c            = (RichRecord)obd.findDownTpl(T4CTpl.class);
                    long                      width          = ((RichField)t4c.findDownTpl(XoaSizeTpl.class)).getValue().asLong();
                    long                      height         = ((RichField)t4c.findDownTpl(YoaSizeTpl.class)).getValue().asLong();
                    // Sizes arrive in measurement units; for example, a width of 11520 at 1440 per
                    // inch gives 8 inches.
                    size                                     = new Dimension(width/resolution.getX(baseUnit), height/resolution.getY(baseUnit), baseUnit);

                    // Walks from the first position record through findNext until one carries the
                    // position ID named by the descriptor; if none matches, the first position
                    // record is used.
                    RichRecord                obp0           = (RichRecord)occ.findDownTpl(OBPTpl.class);
                    RichRecord                obp            = obp0;
                    long                      obpID = ((RichField)obp.findDownTpl(OAPosIDTpl.class)).getValue().asLong();
                    while (obp != null && obpId != obpID)
                    {
                        obp = (RichRecord)obp.findNext();
                        if (obp != null)
                            obpID = ((RichField)obp.findDownTpl(OAPosIDTpl.class)).getValue().asLong();
                    }
                    if (obp == null)
                        obp = obp0;
                    long                      xOset          = ((RichField)obp.findDownTpl(XoaOsetTpl.class)).getValue().asLong();
                    long                      yOset          = ((RichField)obp.findDownTpl(YoaOsetTpl.class)).getValue().asLong();

                    // Area offsets are measured in the enclosing dimensional object's units, so
                    // the nearest ancestor implementing IDimensionalObject supplies the divisor.
                    L2DOMObject               dimensionalParent = getParent();
                    while (dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject))
                    {
                        dimensionalParent = dimensionalParent.getParent();
                    }
                    if (dimensionalParent != null)
                    {
                        Point pResol = ((IDimensionalObject)dimensionalParent).getResolution();
                        Units pBUnit = ((IDimensionalObject)dimensionalParent).getBaseUnit();

                        if (pResol != null && resolution == null)
                            resolution = pResol;
                        if (pBUnit != null && baseUnit == null)
                            baseUnit = pBUnit;
                        // Origin is set only when that ancestor has both a resolution and a base
                        // unit; for example, an offset of 2880 at 1440 per inch becomes 2 inches.
                        // Otherwise origin keeps its previous value.
                        if (pResol != null && pBUnit != null)
                            origin = new Point(xOset/pResol.getX(pBUnit),
                                    yOset/pResol.getY(pBUnit), pBUnit);
                    }

                    Orientation               xOrent         = new Orientation(((RichField)obp.findDownTpl(XoaOrentTpl.class)).getValue().asDouble());
                    orientation = xOrent;

                    long                      xCOset         = ((RichField)obp.findDownTpl(XocaOsetTpl.class)).getValue().asLong();
                    long                      yCOset         = ((RichField)obp.findDownTpl(YocaOsetTpl.class)).getValue().asLong();

                    // Content offsets, unlike the area offsets above, are divided by this object's
                    // own resolution and unit.
                    innerOrigin = new Point(xCOset/resolution.getX(baseUnit), yCOset/resolution.getY(baseUnit), baseUnit);

                    Orientation               xCOrent        = new Orientation (((RichField)obp.findDownTpl(XocaOrentTpl.class)).getValue().asDouble());
                    innerOrientation = xCOrent;
                }
            }
            catch (L2Exception ignored)
            {}
        }
    }
}
