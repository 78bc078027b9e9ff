/*
 * Defines the parsing template for the [62] date and time stamp triplet. The constructor checks
 * that field 1 equals 98. constitute lists a stamp type, then the time parts from the hundreds and
 * tens of the year down to hundredths of a second. instantiate wraps the result in a Triplet.
 * T62InvalidPositionTpl uses the same layout with a red decorator.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class T62Tpl extends RichRecordTpl {
    /**
     * Shared instance, built once when the class loads.
     */
    public static final T62Tpl INSTANCE = new T62Tpl();

    public T62Tpl() {
        // The check value 98 is hex 62 (6*16+2), the number in the label; the same check appears
        // in T62InvalidPositionTpl.
        super("[62]", "Local Date and Time Stamp Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

		/*
         * TID=98
		 */
        addCheck(new CheckFieldMatch(
                1, TIDTpl.INSTANCE, ValueFactory.createValue(98)
        ));
    }

    public void constitute() {
        addLazyElementTemplate(TIDTpl.INSTANCE);
        // The stamp type is read before any time part, so every field after it is one position
        // later than in T63Type2Tpl's time sequence.
        addElementTemplate(StampTypeTpl.INSTANCE);
        // The year is split over two fields, hundreds then tens, followed by day, hour, minute,
        // second and hundredths.
        addElementTemplate(THunYearTpl.INSTANCE);
        addElementTemplate(TTenYearTpl.INSTANCE);
        addElementTemplate(TDayTpl.INSTANCE);
        addElementTemplate(THourTpl.INSTANCE);
        addElementTemplate(TMinuteTpl.INSTANCE);
        addElementTemplate(TSecondTpl.INSTANCE);
        addElementTemplate(THundSecTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new Triplet(parent, this);
    }
}
