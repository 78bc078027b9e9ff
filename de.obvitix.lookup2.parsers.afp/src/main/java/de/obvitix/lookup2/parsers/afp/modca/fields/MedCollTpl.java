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

/**
 * Boundary conditions for sheet collection <br>
 * <br>
 * X'00' No sheet collection <br>
 * X'01' Begin sheet collection <br>
 * X'02' Continue sheet collection <br>
 */
public class MedCollTpl extends RichFieldTpl {

	 /** default instance of {@link MedCollTpl} */
	 public static final MedCollTpl INSTANCE = new MedCollTpl();


	 /** Values for field {@link MedCollTpl}. */
	 public enum MedCollValues implements L2RichValueEntity {

	    /** No sheet collection.*/
        X00(ValueFactory.createValue(0L), "No sheet collection"),

        /** Begin sheet collection.*/
        X01(ValueFactory.createValue(1L), "Begin sheet collection"),

        /** Continue sheet collection.*/
        X02(ValueFactory.createValue(2L), "Continue sheet collection"),

 /**
  * Any byte other than 0, 1 or 2 is shown through printUnknownEntity.
  */
 ;

        private final L2RichValue<?> value;

        private final String description;

        /**
         * Instantiate new enum value.
         *
         * @param value
         *            for {@link de.obvitix.lookup2.parsers.afp.modca.fields.MedCollTpl.MedCollValues MedCollTpl.MedCollValues}.
         * @param description
         *            for {@link de.obvitix.lookup2.parsers.afp.modca.fields.MedCollTpl.MedCollValues MedCollTpl.MedCollValues}.
         */
        private MedCollValues(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }



        @Override
        public L2RichValue<?> getValue() {
            return value;
        }



        @Override
        public String getDescription() {
            return description;
        }



        /**
         * Hex prefix plus description, for example 1 prints as x'01' - Begin sheet collection.
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
        }

    }

	/**
	 * Creates a new template.
	 */
	public MedCollTpl() {
		// One unsigned byte matched against MedCollValues, so only 0, 1 and 2 have names.
		super("MedColl", "Boundary conditions for sheet collection", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}




	@Override
	public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
	}




	public L2RichValueEntity[] getValueSet() {
        return MedCollValues.values();
	}




	/**
	 * For example 7 prints as x'07' - (unknown).
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}



}
