/*
 * Describes the MFCScpe scope field, read with the LENGTH_1 fixed length as BinaryInteger.UBIN,
 * whose six known codes form the ScopeValues enum. getValueSet exposes those entries to the
 * inherited matching. A known entry prints its code in hex before its description, and
 * printUnknownEntity prints the code the same way followed by an unknown tag.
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

public class MFCScpeTpl extends RichFieldTpl {

    /**
     * Codes 1 to 6 run from print file level through document level to medium map level, and code
     * 6 is kept but marked retired. Values here are built from long literals, unlike the int
     * literals in LnkTypeTpl.
     */
    public enum ScopeValues implements L2RichValueEntity {
        X01( ValueFactory.createValue( 1L ), "Print file level" ), //I18N
        X02( ValueFactory.createValue( 2L ), "Document level, all documents" ), //I18N
        X03( ValueFactory.createValue( 3L ), "Document level, selected document" ), //I18N
        X04( ValueFactory.createValue( 4L ), "Medium map level, each medium or sheet" ), //I18N
        X05( ValueFactory.createValue( 5L ), "Medium map level, collection of media or sheets" ), //I18N
        X06( ValueFactory.createValue( 6L ), "Print job [Retired]" ); //I18N

        private final L2RichValue<?> value;
        private final String description;


        private ScopeValues( final L2RichValue<?> value, final String description ) {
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
            // For X04 this gives the hex form of 4 inside x' and ', then ' - Medium map level,
            // each medium or sheet'.
            return ValueHelper.longToHexString( this.value.asLong(), 1, null, "x'", "'" ) + " - " + this.description;
        }

    }

    public static final MFCScpeTpl INSTANCE = new MFCScpeTpl();


    public MFCScpeTpl() {
        super( "MFCScpe", "Scope", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN ); //I18N
    }


    @Override
    public RichField instantiate( final L2ParentElement parentElement ) {
        return new RichField( parentElement, this );
    }


    public L2RichValueEntity[] getValueSet() {
        return ScopeValues.values();
    }


    /**
     * Takes the raw value rather than an entry, so the hex code is the only information shown
     * besides '(unknown)'.
     */
    public String printUnknownEntity( final L2RichValue<?> value ) throws L2Exception {
        return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)"; //I18N
    }

}
