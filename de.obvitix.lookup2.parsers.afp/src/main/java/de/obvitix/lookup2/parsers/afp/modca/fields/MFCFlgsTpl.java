/*
 * Describes the MFCFlgs control flags field, read with the LENGTH_1 fixed length as
 * BinaryInteger.UBIN. Its Values enum lists whether the structured field is processed as specified
 * or ignored as a no-op. getValueSet supplies those entries to the inherited matching, which sees
 * the value unmasked. Entries print their descriptions, and printUnknownEntity formats other
 * values in hex with an unknown tag.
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

public class MFCFlgsTpl extends RichFieldTpl {

    /**
     * 128 equals 0x80, the top bit. Because nothing masks the value, a byte with that bit and any
     * other bit set equals neither entry's value.
     */
    public enum Values implements L2RichValueEntity {
        B0( ValueFactory.createValue( 0 ), "0-.. Process as a NoOp (ignore SF)" ), //I18N
        B1( ValueFactory.createValue( 128 ), "1-.. Process as specified" ); //I18N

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
            return this.description;
        }

    }

    public static final MFCFlgsTpl INSTANCE = new MFCFlgsTpl();


    public MFCFlgsTpl() {
        super( "MFCFlgs", "Control Flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN ); //I18N
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        return new RichField( parentElement, this );
    }


    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }


    /**
     * Uses longToHexString with width argument 1 and the x' and ' delimiters, then adds ' -
     * (unknown)'.
     */
    public String printUnknownEntity( final L2RichValue<?> value ) throws L2Exception {
        return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)"; //I18N
    }

}
