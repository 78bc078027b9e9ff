/*
 * Lays out the object classification triplet as a fixed sequence of element templates, selected by
 * a check on the TIDTpl field for value 16, which is hex 10. The constructor sets the label, icon
 * and length template and adds that check. constitute builds the field order, with placeholders
 * between named fields, and instantiate creates a Triplet for a given parent. Unlike T10OceTpl it
 * has no length check, although both register the same identifier check.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CompNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjClassTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjLevTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTpNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RegObjIdTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StrucFlgsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Triplet "Object Classification" template.
 * Type : Both.
 */
public class T10Tpl extends RichRecordTpl {

    public final static T10Tpl INSTANCE = new T10Tpl();

    public T10Tpl() {
        super("[10]", "Object Classification Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        // Trigger: TRIPLET[1 == HEX(10)]
        addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(16)));
    }

    public void constitute() {
        // Base fields.
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // Placeholders go into the same ordered list as the named fields, so removing one would
        // shift every later field to a different position in the sequence.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
        addElementTemplate(ObjClassTpl.INSTANCE);

        // Special classification fields.
        addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
        addElementTemplate(StrucFlgsTpl.INSTANCE);
        addElementTemplate(RegObjIdTpl.INSTANCE);

        // Rest of fields are optionally.
        addElementTemplate(ObjTpNameTpl.INSTANCE, false);
        // ObjLevTpl and CompNameTpl are also passed false, so any of the three trailing fields may
        // be absent. When they are present, they still follow this order.
        addElementTemplate(ObjLevTpl.INSTANCE, false);
        addElementTemplate(CompNameTpl.INSTANCE, false);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
