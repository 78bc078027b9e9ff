/*
 * Describes a four-byte unsigned field that holds an ICC type signature, and maps its numeric
 * value to a known signature. The nested enum lists each known signature as a code or an inclusive
 * code range, each with a description. matchingEntity walks the enum in declaration order and
 * returns the first constant whose matches accepts the value, or null if none does. getValueSet
 * exposes the same constants, and instantiate creates the per-parent RichField that reads the
 * field with this template.
 */
package de.obvitix.lookup2.parsers.icc.fields;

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
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class TypeSignatureTpl extends RichFieldTpl
{
	/**
	 * Each constant holds a start code, an end code and a description. For most constants both
	 * codes are equal, so they name one value; efi0, fx00 and POLa span ranges.
	 */
	public static enum TypeSignatures implements L2RichValueEntity
	{
		bACS(0x62414353L, 0x62414353L, "bACS element"),
		brdf(0x62726466L, 0x62726466L, "brdfTransformStructure"),
		calc(0x63616c63L, 0x63616c63L, "calculatorElement"),
		cept(0x63657074L, 0x63657074L, "colorEncodingParamsStructure"),
		chrm(0x6368726DL, 0x6368726DL, "chromaticityType"),
		cicp(0x63696370L, 0x63696370L, "cicpType"),
		cinf(0x63696e66L, 0x63696e66L, "colorantInfoStructure"),
		clro(0x636C726FL, 0x636C726FL, "colorantOrderType"),
		clrt(0x636C7274L, 0x636C7274L, "colorantTableType"),
		clut(0x636c7574L, 0x636c7574L, "CLUT element"),
		curf(0x63757266L, 0x63757266L, "One-dimensional curves"),
		curv(0x63757276L, 0x63757276L, "curveType"),
		cvst(0x63767374L, 0x63767374L, "Curve Set element"),
		data(0x64617461L, 0x64617461L, "dataType"),
		desc(0x64657363L, 0x64657363L, "textDescriptionType"),
		dict(0x64696374L, 0x64696374L, "dictType"),
		dtim(0x6474696DL, 0x6474696DL, "dateTimeType"),
		eACS(0x65414353L, 0x65414353L, "eACS element"),
		eclt(0x65636c74L, 0x65636c74L, "emissionCLUTElement"),
		efi0(0x65666930L, 0x65666939L, "Private Type (Electronics for Imaging)"),
		ehim(0x6568696DL, 0x6568696DL, "embeddedHeightImageType"),
		emtx(0x656d7478L, 0x656d7478L, "emissionMatrixElement"),
		enim(0x656E696DL, 0x656E696DL, "embeddedNormalImageType"),
		eobs(0x656f6273L, 0x656f6273L, "emissionObserverElement"),
		FF(0x46462020L, 0x46462020L, "Private Type (Fuji Photo Film Co.)"),
		fl16(0x666c3136L, 0x666c3136L, "float16ArrayType"),
		fl32(0x666c3332L, 0x666c3332L, "float32ArrayType"),
		fl64(0x666c3634L, 0x666c3634L, "float64ArrayType"),
		func(0x66756E63L, 0x66756E63L, "calculatorElement Function"),
		fx00(0x66783030L, 0x66783939L, "Private Type (Fuji Xerox Co. Ltd)"),
		gbd(0x67626420L, 0x67626420L, "gamutBoundaryDescriptionType"),
		hctl(0x6863746CL, 0x6863746CL, "Private Type (Kothari  Infotech Private Limited)"),
		ICCp(0x49434370L, 0x49434370L, "embeddedProfileType"),
		IF(0x69662020L, 0x69662020L, "Conditional operations"),
		iemx(0x69656D78L, 0x69656D78L, "inverseEmissionMatrixElement"),
		JtoX(0x4A746F58L, 0x4A746F58L, "JabToXYZElement"),
		mAB(0x6d414220L, 0x6d414220L, "lutAToBType"),
		mBA(0x6d424120L, 0x6d424120L, "lutBToAType"),
		matf(0x6D617466L, 0x6D617466L, "Matrix element"),
		meas(0x6D656173L, 0x6D656173L, "measurementType"),
		mft1(0x6d667431L, 0x6d667431L, "lut8Type"),
		mft2(0x6d667432L, 0x6d667432L, "lut16Type"),
		mluc(0x6D6C7563L, 0x6D6C7563L, "multiLocalizedUnicodeType"),
		mmod(0x6D6D6F64L, 0x6D6D6F64L, "Private Type (Apple Computer)"),
		mpet(0x6D706574L, 0x6D706574L, "multiProcessElementsType"),
		ncl2(0x6e636c32L, 0x6e636c32L, "namedColor2Type"),
		ncol(0x6e636f6cL, 0x6e636f6cL, "namedColorArray"),
		ndin(0x6e64696eL, 0x6e64696eL, "Private Type (Apple Computer)"),
		nmcl(0x6E6D636CL, 0x6E6D636CL, "namedColorTag"),
		POLa(0x504F4C61L, 0x504F4C7AL, "Private Type (Polaroid)"),
		para(0x70617261L, 0x70617261L, "parametricCurveType"),
		parf(0x70617266L, 0x70617266L, "Formula curve segments"),
		pinf(0x70696E66L, 0x70696E66L, "profileInfoArray"),
		pseq(0x70736571L, 0x70736571L, "profileSequenceDescType"),
		psid(0x70736964L, 0x70736964L, "profileSequenceIdentifierType"),
		rclt(0x72636c74L, 0x72636c74L, "reflectanceCLUTElement"),
		rcs2(0x72637332L, 0x72637332L, "responseCurveSet16Type"),
		robs(0x726F6273L, 0x726F6273L, "reflectanceObserverElement"),
		samf(0x73616D66L, 0x73616D66L, "Sampled curve segment"),
		sel(0x73656C20L, 0x73656C20L, "Selection operations"),
		sf32(0x73663332L, 0x73663332L, "s15Fixed16ArrayType"),
		sig(0x73696720L, 0x73696720L, "signatureType"),
		smat(0x736D6174L, 0x736D6174L, "sparseMatrixArrayType"),
		smet(0x736D6574L, 0x736D6574L, "sparseMatrixElement"),
		sngf(0x736E6766L, 0x736E6766L, "singleSampledCurve"),
		svcn(0x7376636EL, 0x7376636EL, "spectralViewingConditionsType"),
		tary(0x74617279L, 0x74617279L, "tagArrayType"),
		text(0x74657874L, 0x74657874L, "textType"),
		tint(0x74696E74L, 0x74696E74L, "tintArrayElement"),
		tnt0(0x746E7430L, 0x746E7430L, "tintZeroStructure"),
		tstr(0x74737472L, 0x74737472L, "tagStructType"),
		uf32(0x75663332L, 0x75663332L, "u16Fixed16ArrayType"),
		ui08(0x75693038L, 0x75693038L, "uInt8ArrayType"),
		ui16(0x75693136L, 0x75693136L, "uInt16ArrayType"),
		ui32(0x75693332L, 0x75693332L, "uInt32ArrayType"),
		ui64(0x75693634L, 0x75693634L, "uInt64ArrayType"),
		ut16(0x75743136L, 0x75743136L, "utf16Type"),
		utf8(0x75746638L, 0x75746638L, "utf8Type"),
		view(0x76696577L, 0x76696577L, "viewingConditionsType"),
		XML(0x584D4C20L, 0x584D4C20L, "Private Type (XRite)"),
		XYZ(0x58595A20L, 0x58595A20L, "XYZType"),
		xclt(0x78636c74L, 0x78636c74L, "extendedCLUTElement"),
		XtoJ(0x58746F4AL, 0x58746F4AL, "XYZToJabElement"),
		zut8(0x7A757438L, 0x7A757438L, "utf8ZipType"),
		zxml(0x7A786D6CL, 0x7A786D6CL, "zipXMLType"),
		;

		/**
		 * First accepted code; it is also the only value that getValue returns and printValue
		 * shows.
		 */
		private final long fromCode;
		/**
		 * Last accepted code, inclusive; equal to fromCode for a single-value signature.
		 */
		private final long toCode;
		private final String description;

		private TypeSignatures(final long inCode, final long outCode, final String inDescription)
		{
			fromCode = inCode;
			toCode = outCode;
			description = inDescription;
		}

		@Override
		public L2RichValue<?> getValue()
		{
			// Only the start code is returned, so efi0 reports 0x65666930 even when the field held
			// 0x65666935.
			return new LongValue(fromCode);
		}

		public String getDescription()
		{
			return description;
		}

		public String printValue()
		{
			// Decodes the bytes that ValueHelper.longToBytes produces for fromCode as ISO-8859-1
			// characters, quotes them and appends " - " and the description.
			return "'" + StandardCharsets.ISO_8859_1.decode(ByteBuffer.wrap(ValueHelper.longToBytes(fromCode))) + "' - " + description;
		}

		// a toCode below fromCode means a single code, otherwise an inclusive range
		boolean matches(final long testValue)
		{
			// No current constant takes this branch, since every toCode is equal to or above its
			// fromCode. Equal codes go through the range test below and still accept just that one
			// value.
			if (toCode < fromCode)
					return testValue == fromCode ? true : false;

			// Example: POLa spans 0x504F4C61 through 0x504F4C7A, so 26 values match and 0x504F4C7B
			// does not.
			return testValue >= fromCode && testValue <= toCode ? true : false;
		}
	}

	/**
	 * Shared template; the constructor stays public, so further instances can still be created.
	 */
	public static final TypeSignatureTpl INSTANCE = new TypeSignatureTpl();

	public TypeSignatureTpl()
	{
		// Named "Type" and labelled "Type Signature", with the fixed length
		// FixedLengthTpl.LENGTH_4 and the data type BinaryInteger.UBIN; the casts only widen to
		// the interface types the superclass takes.
		super("Type", "Type Signature", (L2RichLengthTpl) FixedLengthTpl.LENGTH_4, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		// Each call creates a new field bound to the given parent, and all of them share this
		// template.
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// values() returns a fresh array on each call, so callers may change it without affecting
		// the enum.
		return TypeSignatures.values();
	}

	public L2RichValueEntity matchingEntity(final L2RichValue<?> valueToTest)
	{
		// valueToTest must not be null, because asLong is called on it directly.
		final long testValue = valueToTest.asLong();

		// Linear scan in declaration order; the first constant whose code or range contains the
		// value is returned.
		for (TypeSignatures tSig : TypeSignatures.values())
		{
			if (tSig.matches(testValue))
					return tSig;
		}

		// An unknown signature yields null rather than an exception, so callers must handle the
		// no-match case.
		return null;
	}
}
