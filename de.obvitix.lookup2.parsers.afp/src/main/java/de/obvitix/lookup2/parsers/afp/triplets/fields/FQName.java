package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.RegisteredObjectTypes;
import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTLEEncoding;
import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.afp.modca.containers.ObjectContainerGroupContainer;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNFmtTpl.FQNFmtValues;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl.FQNTypeValues;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Field whose title and decoding depend on sibling fields of the same parent: the FQN format
 * field, and for character names the FQN type field.
 */
public class FQName extends AbstractRuntimeDataTypeRichField {
    
    public FQName(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }
    
    @Override
    public String getTitle() {
        // if this won't be used inside a chunk parser that allows the same field to occur twice then we can simply use the parent to determine the title.
        // otherwise we must use the context to find the field template and than find the sibling field template within the same object according to the template structure.
        if (getParent() == null)
            return super.getTitle();
        // Assumes the parent holds an FQN format field; a format that matches no entry keeps the
        // template title.
        RichField fqnFmt = (RichField)((L2RichParentElement)getParent()).findDownTpl(FQNFmtTpl.class); 
        FQNFmtValues fqnFmtEntity = (FQNFmtValues)fqnFmt.matchingEntity();
        if (fqnFmtEntity == null)
            return super.getTitle();
        
        switch (fqnFmtEntity) {
            case CHAR: {
                RichField fqnType = (RichField)((L2RichParentElement)getParent()).findDownTpl(FQNTypeTpl.class); 
                FQNTypeValues fqnTypeEntity = (FQNTypeValues)fqnType.matchingEntity();
                if (fqnTypeEntity == null)
                    break;
                switch (fqnTypeEntity) {
                    case X0B : 
                        return "Element name";
                    case X11 : 
                    case X85 : 
                    case X86 : 
                    case X8E : 
                        return "Resource name";
                }
                // Other FQN types fall through to the template title, while getRuntimeDataType
                // still decodes them as triplet-encoded text.
                break;
            }
            case URL: 
                return "URL";
            case OID: 
                return "Object ID";
        }
        // Reached for CHAR with an unlisted type.
        return super.getTitle();
    }

    @Override
    public L2RichValue<?> getValue() throws L2Exception {
        // The decoded value is cached, so a later change to the sibling fields does not change an
        // already read value.
        if (value == null) {
            L2RichDataType<?> dataType = getRuntimeDataType();
            // A zero-length chunk yields the data type's empty value instead of decoding an empty
            // buffer.
            if (getChunk().getExtent() > 0)
                value = dataType.toValue(getChunk().getBuffer(), getContext());
            else
                value = dataType.emptyValue();
        }
        return value;
    }

    @Override
    @SuppressWarnings("incomplete-switch")
    protected L2RichDataType<?> getRuntimeDataType() {
        // Each format case below sets it.
        L2RichDataType<?> dataType = null;
        // if this won't be used inside a chunk parser that allows the same field to occur twice then we can simply use the parent to determine the data type.
        // otherwise we must use the context to find the field template and than find the sibling field template within the same object according to the template structure.
        RichField fqnFmt = (RichField)((L2RichParentElement)getParent()).findDownTpl(FQNFmtTpl.class); 
        FQNFmtValues fqnFmtEntity = (FQNFmtValues)fqnFmt.matchingEntity();
        // A format that matches no entry is read as character text.
        if (fqnFmtEntity == null)
            return StringTextTripletEncoding.INSTANCE;

        // The format field picks the encoding: character names by FQN type, URLs as US-ASCII, OIDs
        // by the object type registered on the enclosing container.
        switch (fqnFmtEntity) {
            case CHAR: {
                RichField fqnType = (RichField)((L2RichParentElement)getParent()).findDownTpl(FQNTypeTpl.class); 
                FQNTypeValues fqnTypeEntity = (FQNTypeValues)fqnType.matchingEntity();
                if (fqnTypeEntity == null) {
                    dataType = StringTextTripletEncoding.INSTANCE;
                    break;
                }
                switch (fqnTypeEntity) {
                    case X0B : 
                        // Type X0B uses TLE string encoding, unlike the resource name types below.
                        dataType = StringTextTLEEncoding.INSTANCE;
                        break;
                    case X11 : 
                    case X85 : 
                    case X86 : 
                    case X8E : 
                        dataType = StringText.EBCDIC_500;
                        break;
                    default : 
                        dataType = StringTextTripletEncoding.INSTANCE;
                        break;
                }
                break;
            }
            case URL: 
                //NOT SURE WHETHER THIS SHOULD BE TRIPLET ENCODED AND EBCDIC TRANSCODED OR NOT!
                dataType = StringText.US_ASCII;
                break;
            case OID: 
                // has distinct value types.
                ObjectContainerGroupContainer foc = getParent().findUp(ObjectContainerGroupContainer.class);
                // Outside an object container, e.g. in an MDR of an environment group, there is no
                // registered object type, so the generic OID decoding applies.
                if (foc == null) {
                    dataType = RawASN1OID.INSTANCE;
                    break;
                }
                // the registered object type of the container determines the kind of OID
                RichField objectId = (RichField)foc.findDownTpl(RegObjIdTpl.class);
                RegisteredObjectTypes objectType = (RegisteredObjectTypes)objectId.matchingEntity();
                // TTF and TTC share the font OID decoding, and CMR has its own; any other
                // registered type uses the generic OID decoding.
                switch (objectType) {
                    case TTF:
                    case TTC:
                        dataType = RawASN1OID.FONT_OID;
                        break;
                    case CMR:
                       //COLOR MANAGEMENT RESOURCE
                        dataType = RawASN1OID.CMR_OID;
                        break;
                    default:
                        dataType = RawASN1OID.INSTANCE;
                        break;
                }
                break;
                
        }
        return dataType;
    }
}
