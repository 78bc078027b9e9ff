/*
 * Describes the IPgFlgs control flags field, read with the LENGTH_1 fixed length as
 * BinaryInteger.UBIN, and lists its two known values in the Values enum. getValueSet hands that
 * enum to the inherited matching. The entries print their descriptions, and printUnknownEntity
 * formats any other value in hex with an unknown tag.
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

public class IPgFlgsTpl extends RichFieldTpl {

    /**
     * Each entry pairs a value with its text: 128 is 0x80, the top bit of a byte set, and 0 is
     * that bit clear. This template does not override matchingEntity, so unlike MDDFlgsTpl the
     * value is passed on unmasked.
     */
    public enum Values implements L2RichValueEntity {
        B0( ValueFactory.createValue( 0 ), "0-.. Reset to presentation process defaults prior" ), //I18N
        B1( ValueFactory.createValue( 128 ), "1-.. Do NOT reset fidelity controls to default" ); //I18N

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


        /**
         * Prints only the description, without the hex code that LnkTypeTpl and MFCScpeTpl put in
         * front of it.
         */
        public String printValue() {
            return this.description;
        }

    }

    public static final IPgFlgsTpl INSTANCE = new IPgFlgsTpl();


    public IPgFlgsTpl() {
        super( "IPgFlgs", "Control Flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN ); //I18N
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        return new RichField( parentElement, this );
    }


    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }


    /**
     * Formats the value through longToHexString with width argument 1 between the x' and '
     * delimiters, then appends ' - (unknown)'.
     */
    public String printUnknownEntity( final L2RichValue<?> value ) throws L2Exception {
        return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)"; //I18N
    }

}
