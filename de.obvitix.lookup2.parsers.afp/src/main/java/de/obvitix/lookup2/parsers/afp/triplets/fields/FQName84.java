package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.GlobalResourceIdentifier;
import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.afp.modca.records.MCF2RG;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNFmt84Tpl.FQNFmt84Values;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Variant of FQName driven by the FQN format 84 field; formats other than GRID are read as character text.
 */
public class FQName84 extends AbstractRuntimeDataTypeRichField {
    
    public FQName84(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }
    
    @Override
    public String getTitle() {
        if (getParent() == null)
            return super.getTitle();
        
        RichField fqnFmt84 = (RichField)((L2RichParentElement)getParent()).findDownTpl(FQNFmt84Tpl.class); 
        FQNFmt84Values fqnFmtEntity84 = (FQNFmt84Values)fqnFmt84.matchingEntity();
        if (fqnFmtEntity84 == null)
            return super.getTitle();
        
        switch (fqnFmtEntity84) {
            case GRID:
                // could be triplet or renderable depending on whether it's on an MCF2 object
                if (getParent().findUp(MCF2RG.class) != null) // triplet
                    return "Global Resource Identifier";
                else
                    return super.getTitle();
            default:
                return super.getTitle();
        }
    }

    @Override
    public L2RichValue<?> getValue() throws L2Exception {
        // The value is cached on first read; an empty chunk gives the data type's empty value.
        if (value == null) {
            L2RichDataType<?> dataType = getRuntimeDataType();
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
        // For any format other than GRID the value is read as character text.
        L2RichDataType<?> dataType = StringTextTripletEncoding.INSTANCE;
        RichField fqnFmt84 = (RichField)((L2RichParentElement)getParent()).findDownTpl(FQNFmt84Tpl.class); 
        FQNFmt84Values fqnFmtEntity84 = (FQNFmt84Values)fqnFmt84.matchingEntity();
        if (fqnFmtEntity84 == null)
            return dataType;

        switch (fqnFmtEntity84) {
            case GRID: 
                // could be triplet or renderable depending on whether it's on an MCF2 object
                if (getParent().findUp(MCF2RG.class) != null) // triplet
                    dataType = GlobalResourceIdentifier.INSTANCE;
                else
                    dataType = StringTextTripletEncoding.INSTANCE;
                break;
        }
        return dataType;
    }
}
