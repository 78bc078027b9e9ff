/*
 * Describes a four-byte field read as an unsigned binary integer, together with the fixed set of
 * named values it may hold. Each enum constant pairs a rich value from ValueFactory with display
 * text, and getValueSet exposes the whole enum to RichFieldTpl. A number with no entry is rendered
 * as hex by printUnknownEntity. The template holds no state of its own; instantiate creates a new
 * RichField each time it is called, and all of them share this template.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class CMMTypeTpl extends RichFieldTpl {

	/**
	 * Each entry holds a value object created once, when the enum class loads, and a label that
	 * printValue returns unchanged.
	 */
	public static enum CMMTypeValues implements L2RichValueEntity {

		/**
		 * The literals are int except for the final 0L, so ValueFactory.createValue accepts both
		 * int and long arguments, through overloads or through widening.
		 */
		ADBE(ValueFactory.createValue(1094992453), "Adobe CMM ('ADBE')"),
		ACMS(ValueFactory.createValue(1094929747), "Agfa CMM ('ACMS')"),
		/**
		 * Some labels appear twice under suffixes 1 and 2, each with its own number, so both
		 * spellings quoted in the labels have an entry.
		 */
		APPL1(ValueFactory.createValue(1634758764), "Apple CMM ('appl')"),
		APPL2(ValueFactory.createValue(1095782476), "Apple CMM ('APPL')"),
		CCMS(ValueFactory.createValue(1128484179), "ColorGear CMM ('CCMS')"),
		UCCM(ValueFactory.createValue(1430471501), "ColorGear CMM Lite ('UCCM')"),
		UCMS(ValueFactory.createValue(1430474067), "ColorGear CMM C ('UCMS')"),
		EFI(ValueFactory.createValue(1162234144), "EFI CMM ('EFI ')"),
		FF(ValueFactory.createValue(1179000864), "Fuji Film CMM ('FF  ')"),
		EXAC(ValueFactory.createValue(1163411779), "ExactScan CMM ('EXAC')"),
		HCMM(ValueFactory.createValue(1212370253), "Harlequin RIP CMM ('HCMM')"),
		ARGL1(ValueFactory.createValue(1634887532), "Argyll CMS CMM ('argl')"),
		ARGL2(ValueFactory.createValue(1095911244), "Argyll CMS CMM ('ARGL')"),
		LGOS1(ValueFactory.createValue(1147629395), "LogoSync CMM ('LgoS')"),
		LGOS2(ValueFactory.createValue(1279741779), "LogoSync CMM ('LGOS')"),
		Lino(ValueFactory.createValue(1281977967), "LinoType CMM ('Lino')"),
		HDM(ValueFactory.createValue(1212435744), "Heidelberg CMM ('HDM ')"),
		LCMS1(ValueFactory.createValue(1818455411), "Little CMS CMM ('lcms')"),
		LCMS2(ValueFactory.createValue(1279479123), "Little CMS CMM ('LCMS')"),
		RIMX(ValueFactory.createValue(1380535640), "RefIccMAX CMM ('RIMX')"),
		KCMS(ValueFactory.createValue(1262701907), "Kodak CMM ('KCMS')"),
		MCML(ValueFactory.createValue(1296256324), "Konica Minolta CMM ('MCML')"),
		WCS(ValueFactory.createValue(1464029984), "Windows Color System CMM ('WCS ')"),
		SIGN(ValueFactory.createValue(1397311310), "Mutoh CMM ('SIGN')"),
		ONYX(ValueFactory.createValue(1330534744), "Onyx Graphics CMM ('ONYX')"),
		RGMS(ValueFactory.createValue(1380404563), "DeviceLink CMM ('RGMS')"),
		SICC(ValueFactory.createValue(1397310275), "SampleICC CMM ('SICC')"),
		TCMM(ValueFactory.createValue(1413696845), "Toshiba CMM ('TCMM')"),
		BT32(ValueFactory.createValue(858931796), "the imaging factory CMM ('32BT')"),
		VIVO1(ValueFactory.createValue(1986623087), "Vivo CMM ('vivo')"),
		VIVO2(ValueFactory.createValue(1447646799), "Vivo CMM ('VIVO')"),
		WTG(ValueFactory.createValue(1465141024), "Ware to Go CMM ('WTG ')"),
		ZC001(ValueFactory.createValue(2053320752), "Zoran CMM ('zc00')"),
		ZC002(ValueFactory.createValue(1514352688), "Zoran CMM ('ZC00')"),
		/**
		 * EMPTY and NOTDEF label the two 'not defined' forms named in their texts, so an unset
		 * field still prints a label instead of the unknown hex form.
		 */
		EMPTY(ValueFactory.createValue(538976288), "Not defined (Spaces)"),
		/**
		 * Java allows the trailing comma before the semicolon, so new entries can be added right
		 * above it.
		 */
		NOTDEF(ValueFactory.createValue(0L), "Not Defined (Null)"),;

		private final L2RichValue<?> value;

		private final String description;

		private CMMTypeValues(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * Only the label is returned, with no hex of the number, unlike printUnknownEntity.
		 */
		@Override
		public String printValue() {
			return description;
		}
	}

	/**
	 * Shared template; the constructor sets nothing beyond what it passes to the super
	 * constructor.
	 */
	public static final CMMTypeTpl INSTANCE = new CMMTypeTpl();

	public CMMTypeTpl() {
		super(
			"CMMType",
			"Preferred CMM Type",
			FixedLengthTpl.LENGTH_4,
			BinaryInteger.UBIN
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Enum.values() returns a new copy on every call, so callers may change the array without
	 * affecting the enum.
	 */
	@Override
	public L2RichValueEntity[] getValueSet() {
		return CMMTypeValues.values();
	}

	/**
	 * The raw number is rendered as hex between the prefix x' and the suffix ', followed by ' -
	 * (unknown)'; the declared L2Exception passes through to the caller.
	 */
	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)"; //$NON-NLS-1$ //$NON-NLS-2$
	}

}
