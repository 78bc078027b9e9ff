/*
 * Describes the medium descriptor flags field, read with the LENGTH_1 fixed length as
 * BinaryInteger.UBIN, whose meaning rests on the 0x80 bit alone. matchingEntity masks the read
 * value to that bit before the inherited lookup against the two MDDFlgsValues entries from
 * getValueSet, so other bits do not change which entry is picked. Entries print their description,
 * and printUnknownEntity gives a hex form with an unknown tag.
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
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Defines the structure for the MDD (Medium descriptor) Flags
 * 
 */
public class MDDFlgsTpl extends RichFieldTpl {

    /**
     * These two entries cover both results the mask can produce: 0x00 when the bit is clear and
     * 0x80 when it is set.
     */
    public enum MDDFlgsValues implements L2RichValueEntity {
        B0( ValueFactory.createValue( 0x00L ), "0-.. Do NOT pass the medium orientation to cut-sheet printers" ), //I18N
        B1( ValueFactory.createValue( 0x80L ), "1-.. Pass the medium orientation to cut-sheet printers" ); //I18N

        private final L2RichValue<?> value;
        private final String description;


        private MDDFlgsValues( final L2RichValue<?> value, final String description ) {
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
            return this.description;
        }
    }

    public static final MDDFlgsTpl INSTANCE = new MDDFlgsTpl();


    /**
     *  Creates the MDD Flags structure
     */
    public MDDFlgsTpl() {
        super( "MDDFlgs", "Medium descriptor flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN ); //I18N
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        return new RichField( parentElement, this );
    }


    @Override
    public L2RichValueEntity matchingEntity( final L2RichValue<?> valueToTest ) {
        // The tested value must be a LongValue, otherwise the cast throws ClassCastException. A
        // read byte of 0x81 masks to 0x80 and picks B1; 0x7F masks to 0 and picks B0.
        return super.matchingEntity( ( (LongValue)valueToTest ).binaryAnd( 0x80 ) );
    }


    public L2RichValueEntity[] getValueSet() {
        return MDDFlgsValues.values();
    }


    public String printUnknownEntity( final L2RichValue<?> value ) throws L2Exception {
        return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)"; //I18N
    }

}
