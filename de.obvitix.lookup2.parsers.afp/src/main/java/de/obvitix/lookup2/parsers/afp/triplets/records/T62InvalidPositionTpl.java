/*
 * Defines a second template for the [62] date and time stamp triplet. It checks the same
 * identifier, 98, and lays out the same stamp fields as T62Tpl. The only difference is the red
 * decorator set in its constructor. The TID check therefore cannot separate the two templates, so
 * which one is applied must be decided wherever these templates are chosen.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.RedDecorator;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StampTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TDayTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.THourTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.THunYearTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.THundSecTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TMinuteTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TSecondTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TTenYearTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Local Date and Time Stamp Triplet found at an invalid position; shown in red.
 */
public class T62InvalidPositionTpl extends RichRecordTpl {

    /**
     * Shared instance, created at class load.
     */
    public static final T62InvalidPositionTpl INSTANCE = new T62InvalidPositionTpl();

    public T62InvalidPositionTpl() {
        // The label, description, icon and length template are the same as in T62Tpl, so only the
        // decorator tells the two apart on screen.
        super("[62]", "Local Date and Time Stamp Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

        /*
         * TID=98
         */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(98)
        ));

        // Applied after the check so that every record built from this template carries the red
        // decorator; T62Tpl sets none.
        setDecorator(RedDecorator.INSTANCE);
    }

    public void constitute() {
        // The field order below must stay the same as in T62Tpl, or the two templates would read
        // the same bytes differently.
        addLazyElementTemplate(TIDTpl.INSTANCE);
        addElementTemplate(StampTypeTpl.INSTANCE);
        addElementTemplate(THunYearTpl.INSTANCE);
        addElementTemplate(TTenYearTpl.INSTANCE);
        addElementTemplate(TDayTpl.INSTANCE);
        addElementTemplate(THourTpl.INSTANCE);
        addElementTemplate(TMinuteTpl.INSTANCE);
        addElementTemplate(TSecondTpl.INSTANCE);
        // The hundredths-of-second field closes the stamp, after the second.
        addElementTemplate(THundSecTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
