package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.ObjectClasses;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_ObjCNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.DataResource;
import de.obvitix.lookup2.parsers.afp.objects.MetadataObject;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjClassTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Begin record for an object container; the object it creates depends on the class found in its
 * triplets.
 */
public class BOC extends BeginRecordFQN {

    public BOC(final L2ParentElement parent, final RichRecordTpl template) {
        super(parent, template);
    }

    @Override
    protected Class<? extends RichFieldTpl> getNameFieldClass() {
        return BSF_ObjCNameTpl.class;
    }

    /**
     * The class field is found with findDownTpl; a missing ObjClassTpl field or a missing matching
     * entity leads to a data resource. Only X50 leads to a metadata
     * object; every other class leads to a data resource.
     */
    @Override
    public boolean afterRead() {
        boolean result = super.afterRead();

        RichField fieldObjClass = (RichField)findDownTpl(ObjClassTpl.class);

        // Metadata containers get their own object, everything else is a data resource
        ObjectClasses objectClass = fieldObjClass == null ? null : (ObjectClasses)fieldObjClass.matchingEntity();
        if (objectClass == null) {
            DataResource.create(this);
        } else switch (objectClass) {
            case X50:
                MetadataObject.create(this);
                break;
            default:
                DataResource.create(this);
                break;
        }

        return result;
    }
}
