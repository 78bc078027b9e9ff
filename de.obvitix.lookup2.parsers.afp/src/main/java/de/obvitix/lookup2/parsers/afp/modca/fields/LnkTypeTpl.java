/*
 * Describes the LnkType link type field, read with the LENGTH_1 fixed length as
 * BinaryInteger.UBIN, whose known codes 1 to 3 form the Values enum. getValueSet exposes those
 * entries to the inherited matching. A known entry prints as its hex code plus description, and
 * printUnknownEntity gives the same hex form with an unknown tag instead.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class LnkTypeTpl extends RichFieldTpl {

    /**
     * Navigation, annotation and append links carry codes 1, 2 and 3, built from int literals, and
     * the description is the text printed after the code.
     */
    public enum Values implements L2RichValueEntity {
        X01( ValueFactory.createValue( 1 ), "Navigation Link" ), //I18N
        X02( ValueFactory.createValue( 2 ), "Annotation Link" ), //I18N
        X03( ValueFactory.createValue( 3 ), "Append Link" ); //I18N

        private final L2RichValue<?> value;
        private final String description;


        private Values( final L2RichValue<?> value, final String description ) {
            this.value = value;
            this.description = description;
        }


        @Override
        public final L2RichValue<?> getValue() {
            return this.value;
        }


        @Override
        public final String getDescription() {
            return this.description;
        }


        public String printValue() {
            // Builds the hex code through longToHexString with width argument 1 and the x' and '
            // delimiters, then joins ' - ' and the description. For X03 that is the hex form of 3
            // followed by ' - Append Link'.
            return ValueHelper.longToHexString( this.value.asLong(), 1, null, "x'", "'" ) + " - " + this.description;
        }

    }

    public static final LnkTypeTpl INSTANCE = new LnkTypeTpl();


    public LnkTypeTpl() {
        super( "LnkType", "Link Type", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN ); //I18N
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        return new RichField( parentElement, this );
    }


    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }


    /**
     * Uses the same hex formatting as the entries' printValue, but ends with the fixed '(unknown)'
     * text because a raw value has no description.
     */
    public String printUnknownEntity( final L2RichValue<?> value ) throws L2Exception {
        return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)"; //I18N
    }

}
