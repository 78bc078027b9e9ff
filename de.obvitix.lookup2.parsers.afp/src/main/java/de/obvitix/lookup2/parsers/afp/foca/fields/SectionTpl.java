/*
 * Describes a one-byte field named Section to the rich-field parser and supplies the table used to
 * label its values. The nested enum pairs each known byte value with a label and renders it as hex
 * followed by text. getValueSet hands that enum's constants to the caller, and printUnknownEntity
 * renders a value that matches none of them in the same hex style. instantiate binds a fresh
 * RichField to a parent element. SectionTpl declares no instance fields of its own, so the single
 * INSTANCE can back every field it creates.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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
 * Field template for the Section byte, named "Section" with the description "Section number". It
 * overrides three hooks of RichFieldTpl: creating a field, listing known values and printing a
 * value that is not listed.
 */
public class SectionTpl extends RichFieldTpl {
    /**
     * Table of 192 known values: 0x00, then every value from 0x41 through 0xFF in ascending order.
     * No constant covers 0x01 through 0x40, so a byte in that range matches no entity and is
     * printed as unknown. Each constant name spells its value in hex, so X4A holds 0x4a. Because
     * the enum implements L2RichValueEntity, its constants can be returned directly as the
     * template's value set.
     */
    public enum CFISectionValues implements L2RichValueEntity
    {
        /**
         * 0x00 is the only entry labelled SBCS. Every DBCS label repeats its own value in x'..'
         * form, so a new row must keep the name, the literal and the label in step. For example,
         * X4A carries 0x4a and the label "DBCS Section x'4A'".
         */
        X00(ValueFactory.createValue(0x00), "SBCS"), X41(ValueFactory.createValue(0x41), "DBCS Section x'41'"), X42(ValueFactory.createValue(0x42), "DBCS Section x'42'"), X43(ValueFactory.createValue(0x43), "DBCS Section x'43'"), X44(ValueFactory.createValue(0x44), "DBCS Section x'44'"), X45(ValueFactory.createValue(0x45), "DBCS Section x'45'"), X46(ValueFactory.createValue(0x46), "DBCS Section x'46'"), X47(ValueFactory.createValue(0x47), "DBCS Section x'47'"), X48(ValueFactory.createValue(0x48), "DBCS Section x'48'"), X49(ValueFactory.createValue(0x49), "DBCS Section x'49'"), X4A(ValueFactory.createValue(0x4a), "DBCS Section x'4A'"), X4B(ValueFactory.createValue(0x4b), "DBCS Section x'4B'"), X4C(ValueFactory.createValue(0x4c), "DBCS Section x'4C'"), X4D(ValueFactory.createValue(0x4d), "DBCS Section x'4D'"), X4E(ValueFactory.createValue(0x4e), "DBCS Section x'4E'"), X4F(ValueFactory.createValue(0x4f), "DBCS Section x'4F'"),
        X50(ValueFactory.createValue(0x50), "DBCS Section x'50'"), X51(ValueFactory.createValue(0x51), "DBCS Section x'51'"), X52(ValueFactory.createValue(0x52), "DBCS Section x'52'"), X53(ValueFactory.createValue(0x53), "DBCS Section x'53'"), X54(ValueFactory.createValue(0x54), "DBCS Section x'54'"), X55(ValueFactory.createValue(0x55), "DBCS Section x'55'"), X56(ValueFactory.createValue(0x56), "DBCS Section x'56'"), X57(ValueFactory.createValue(0x57), "DBCS Section x'57'"), X58(ValueFactory.createValue(0x58), "DBCS Section x'58'"), X59(ValueFactory.createValue(0x59), "DBCS Section x'59'"), X5A(ValueFactory.createValue(0x5a), "DBCS Section x'5A'"), X5B(ValueFactory.createValue(0x5b), "DBCS Section x'5B'"), X5C(ValueFactory.createValue(0x5c), "DBCS Section x'5C'"), X5D(ValueFactory.createValue(0x5d), "DBCS Section x'5D'"), X5E(ValueFactory.createValue(0x5e), "DBCS Section x'5E'"), X5F(ValueFactory.createValue(0x5f), "DBCS Section x'5F'"),
        X60(ValueFactory.createValue(0x60), "DBCS Section x'60'"), X61(ValueFactory.createValue(0x61), "DBCS Section x'61'"), X62(ValueFactory.createValue(0x62), "DBCS Section x'62'"), X63(ValueFactory.createValue(0x63), "DBCS Section x'63'"), X64(ValueFactory.createValue(0x64), "DBCS Section x'64'"), X65(ValueFactory.createValue(0x65), "DBCS Section x'65'"), X66(ValueFactory.createValue(0x66), "DBCS Section x'66'"), X67(ValueFactory.createValue(0x67), "DBCS Section x'67'"), X68(ValueFactory.createValue(0x68), "DBCS Section x'68'"), X69(ValueFactory.createValue(0x69), "DBCS Section x'69'"), X6A(ValueFactory.createValue(0x6a), "DBCS Section x'6A'"), X6B(ValueFactory.createValue(0x6b), "DBCS Section x'6B'"), X6C(ValueFactory.createValue(0x6c), "DBCS Section x'6C'"), X6D(ValueFactory.createValue(0x6d), "DBCS Section x'6D'"), X6E(ValueFactory.createValue(0x6e), "DBCS Section x'6E'"), X6F(ValueFactory.createValue(0x6f), "DBCS Section x'6F'"),
        X70(ValueFactory.createValue(0x70), "DBCS Section x'70'"), X71(ValueFactory.createValue(0x71), "DBCS Section x'71'"), X72(ValueFactory.createValue(0x72), "DBCS Section x'72'"), X73(ValueFactory.createValue(0x73), "DBCS Section x'73'"), X74(ValueFactory.createValue(0x74), "DBCS Section x'74'"), X75(ValueFactory.createValue(0x75), "DBCS Section x'75'"), X76(ValueFactory.createValue(0x76), "DBCS Section x'76'"), X77(ValueFactory.createValue(0x77), "DBCS Section x'77'"), X78(ValueFactory.createValue(0x78), "DBCS Section x'78'"), X79(ValueFactory.createValue(0x79), "DBCS Section x'79'"), X7A(ValueFactory.createValue(0x7a), "DBCS Section x'7A'"), X7B(ValueFactory.createValue(0x7b), "DBCS Section x'7B'"), X7C(ValueFactory.createValue(0x7c), "DBCS Section x'7C'"), X7D(ValueFactory.createValue(0x7d), "DBCS Section x'7D'"), X7E(ValueFactory.createValue(0x7e), "DBCS Section x'7E'"), X7F(ValueFactory.createValue(0x7f), "DBCS Section x'7F'"),
        /**
         * From 0x80 on, the values lie above Java's signed byte range. They are written as int
         * literals, so createValue receives 128 through 255 as positive numbers, not as negative
         * bytes.
         */
        X80(ValueFactory.createValue(0x80), "DBCS Section x'80'"), X81(ValueFactory.createValue(0x81), "DBCS Section x'81'"), X82(ValueFactory.createValue(0x82), "DBCS Section x'82'"), X83(ValueFactory.createValue(0x83), "DBCS Section x'83'"), X84(ValueFactory.createValue(0x84), "DBCS Section x'84'"), X85(ValueFactory.createValue(0x85), "DBCS Section x'85'"), X86(ValueFactory.createValue(0x86), "DBCS Section x'86'"), X87(ValueFactory.createValue(0x87), "DBCS Section x'87'"), X88(ValueFactory.createValue(0x88), "DBCS Section x'88'"), X89(ValueFactory.createValue(0x89), "DBCS Section x'89'"), X8A(ValueFactory.createValue(0x8a), "DBCS Section x'8A'"), X8B(ValueFactory.createValue(0x8b), "DBCS Section x'8B'"), X8C(ValueFactory.createValue(0x8c), "DBCS Section x'8C'"), X8D(ValueFactory.createValue(0x8d), "DBCS Section x'8D'"), X8E(ValueFactory.createValue(0x8e), "DBCS Section x'8E'"), X8F(ValueFactory.createValue(0x8f), "DBCS Section x'8F'"),
        X90(ValueFactory.createValue(0x90), "DBCS Section x'90'"), X91(ValueFactory.createValue(0x91), "DBCS Section x'91'"), X92(ValueFactory.createValue(0x92), "DBCS Section x'92'"), X93(ValueFactory.createValue(0x93), "DBCS Section x'93'"), X94(ValueFactory.createValue(0x94), "DBCS Section x'94'"), X95(ValueFactory.createValue(0x95), "DBCS Section x'95'"), X96(ValueFactory.createValue(0x96), "DBCS Section x'96'"), X97(ValueFactory.createValue(0x97), "DBCS Section x'97'"), X98(ValueFactory.createValue(0x98), "DBCS Section x'98'"), X99(ValueFactory.createValue(0x99), "DBCS Section x'99'"), X9A(ValueFactory.createValue(0x9a), "DBCS Section x'9A'"), X9B(ValueFactory.createValue(0x9b), "DBCS Section x'9B'"), X9C(ValueFactory.createValue(0x9c), "DBCS Section x'9C'"), X9D(ValueFactory.createValue(0x9d), "DBCS Section x'9D'"), X9E(ValueFactory.createValue(0x9e), "DBCS Section x'9E'"), X9F(ValueFactory.createValue(0x9f), "DBCS Section x'9F'"),
        XA0(ValueFactory.createValue(0xa0), "DBCS Section x'A0'"), XA1(ValueFactory.createValue(0xa1), "DBCS Section x'A1'"), XA2(ValueFactory.createValue(0xa2), "DBCS Section x'A2'"), XA3(ValueFactory.createValue(0xa3), "DBCS Section x'A3'"), XA4(ValueFactory.createValue(0xa4), "DBCS Section x'A4'"), XA5(ValueFactory.createValue(0xa5), "DBCS Section x'A5'"), XA6(ValueFactory.createValue(0xa6), "DBCS Section x'A6'"), XA7(ValueFactory.createValue(0xa7), "DBCS Section x'A7'"), XA8(ValueFactory.createValue(0xa8), "DBCS Section x'A8'"), XA9(ValueFactory.createValue(0xa9), "DBCS Section x'A9'"), XAA(ValueFactory.createValue(0xaa), "DBCS Section x'AA'"), XAB(ValueFactory.createValue(0xab), "DBCS Section x'AB'"), XAC(ValueFactory.createValue(0xac), "DBCS Section x'AC'"), XAD(ValueFactory.createValue(0xad), "DBCS Section x'AD'"), XAE(ValueFactory.createValue(0xae), "DBCS Section x'AE'"), XAF(ValueFactory.createValue(0xaf), "DBCS Section x'AF'"),
        XB0(ValueFactory.createValue(0xb0), "DBCS Section x'B0'"), XB1(ValueFactory.createValue(0xb1), "DBCS Section x'B1'"), XB2(ValueFactory.createValue(0xb2), "DBCS Section x'B2'"), XB3(ValueFactory.createValue(0xb3), "DBCS Section x'B3'"), XB4(ValueFactory.createValue(0xb4), "DBCS Section x'B4'"), XB5(ValueFactory.createValue(0xb5), "DBCS Section x'B5'"), XB6(ValueFactory.createValue(0xb6), "DBCS Section x'B6'"), XB7(ValueFactory.createValue(0xb7), "DBCS Section x'B7'"), XB8(ValueFactory.createValue(0xb8), "DBCS Section x'B8'"), XB9(ValueFactory.createValue(0xb9), "DBCS Section x'B9'"), XBA(ValueFactory.createValue(0xba), "DBCS Section x'BA'"), XBB(ValueFactory.createValue(0xbb), "DBCS Section x'BB'"), XBC(ValueFactory.createValue(0xbc), "DBCS Section x'BC'"), XBD(ValueFactory.createValue(0xbd), "DBCS Section x'BD'"), XBE(ValueFactory.createValue(0xbe), "DBCS Section x'BE'"), XBF(ValueFactory.createValue(0xbf), "DBCS Section x'BF'"),
        XC0(ValueFactory.createValue(0xc0), "DBCS Section x'C0'"), XC1(ValueFactory.createValue(0xc1), "DBCS Section x'C1'"), XC2(ValueFactory.createValue(0xc2), "DBCS Section x'C2'"), XC3(ValueFactory.createValue(0xc3), "DBCS Section x'C3'"), XC4(ValueFactory.createValue(0xc4), "DBCS Section x'C4'"), XC5(ValueFactory.createValue(0xc5), "DBCS Section x'C5'"), XC6(ValueFactory.createValue(0xc6), "DBCS Section x'C6'"), XC7(ValueFactory.createValue(0xc7), "DBCS Section x'C7'"), XC8(ValueFactory.createValue(0xc8), "DBCS Section x'C8'"), XC9(ValueFactory.createValue(0xc9), "DBCS Section x'C9'"), XCA(ValueFactory.createValue(0xca), "DBCS Section x'CA'"), XCB(ValueFactory.createValue(0xcb), "DBCS Section x'CB'"), XCC(ValueFactory.createValue(0xcc), "DBCS Section x'CC'"), XCD(ValueFactory.createValue(0xcd), "DBCS Section x'CD'"), XCE(ValueFactory.createValue(0xce), "DBCS Section x'CE'"), XCF(ValueFactory.createValue(0xcf), "DBCS Section x'CF'"),
        XD0(ValueFactory.createValue(0xd0), "DBCS Section x'D0'"), XD1(ValueFactory.createValue(0xd1), "DBCS Section x'D1'"), XD2(ValueFactory.createValue(0xd2), "DBCS Section x'D2'"), XD3(ValueFactory.createValue(0xd3), "DBCS Section x'D3'"), XD4(ValueFactory.createValue(0xd4), "DBCS Section x'D4'"), XD5(ValueFactory.createValue(0xd5), "DBCS Section x'D5'"), XD6(ValueFactory.createValue(0xd6), "DBCS Section x'D6'"), XD7(ValueFactory.createValue(0xd7), "DBCS Section x'D7'"), XD8(ValueFactory.createValue(0xd8), "DBCS Section x'D8'"), XD9(ValueFactory.createValue(0xd9), "DBCS Section x'D9'"), XDA(ValueFactory.createValue(0xda), "DBCS Section x'DA'"), XDB(ValueFactory.createValue(0xdb), "DBCS Section x'DB'"), XDC(ValueFactory.createValue(0xdc), "DBCS Section x'DC'"), XDD(ValueFactory.createValue(0xdd), "DBCS Section x'DD'"), XDE(ValueFactory.createValue(0xde), "DBCS Section x'DE'"), XDF(ValueFactory.createValue(0xdf), "DBCS Section x'DF'"),
        XE0(ValueFactory.createValue(0xe0), "DBCS Section x'E0'"), XE1(ValueFactory.createValue(0xe1), "DBCS Section x'E1'"), XE2(ValueFactory.createValue(0xe2), "DBCS Section x'E2'"), XE3(ValueFactory.createValue(0xe3), "DBCS Section x'E3'"), XE4(ValueFactory.createValue(0xe4), "DBCS Section x'E4'"), XE5(ValueFactory.createValue(0xe5), "DBCS Section x'E5'"), XE6(ValueFactory.createValue(0xe6), "DBCS Section x'E6'"), XE7(ValueFactory.createValue(0xe7), "DBCS Section x'E7'"), XE8(ValueFactory.createValue(0xe8), "DBCS Section x'E8'"), XE9(ValueFactory.createValue(0xe9), "DBCS Section x'E9'"), XEA(ValueFactory.createValue(0xea), "DBCS Section x'EA'"), XEB(ValueFactory.createValue(0xeb), "DBCS Section x'EB'"), XEC(ValueFactory.createValue(0xec), "DBCS Section x'EC'"), XED(ValueFactory.createValue(0xed), "DBCS Section x'ED'"), XEE(ValueFactory.createValue(0xee), "DBCS Section x'EE'"), XEF(ValueFactory.createValue(0xef), "DBCS Section x'EF'"),
        /**
         * 0xFF closes the table with the label Reserved instead of a DBCS section. The semicolon
         * ends the constant list. Declaration order is also the order that values() returns.
         */
        XF0(ValueFactory.createValue(0xf0), "DBCS Section x'F0'"), XF1(ValueFactory.createValue(0xf1), "DBCS Section x'F1'"), XF2(ValueFactory.createValue(0xf2), "DBCS Section x'F2'"), XF3(ValueFactory.createValue(0xf3), "DBCS Section x'F3'"), XF4(ValueFactory.createValue(0xf4), "DBCS Section x'F4'"), XF5(ValueFactory.createValue(0xf5), "DBCS Section x'F5'"), XF6(ValueFactory.createValue(0xf6), "DBCS Section x'F6'"), XF7(ValueFactory.createValue(0xf7), "DBCS Section x'F7'"), XF8(ValueFactory.createValue(0xf8), "DBCS Section x'F8'"), XF9(ValueFactory.createValue(0xf9), "DBCS Section x'F9'"), XFA(ValueFactory.createValue(0xfa), "DBCS Section x'FA'"), XFB(ValueFactory.createValue(0xfb), "DBCS Section x'FB'"), XFC(ValueFactory.createValue(0xfc), "DBCS Section x'FC'"), XFD(ValueFactory.createValue(0xfd), "DBCS Section x'FD'"), XFE(ValueFactory.createValue(0xfe), "DBCS Section x'FE'"), XFF(ValueFactory.createValue(0xff), "Reserved");
        /**
         * Built once by ValueFactory.createValue when the enum class initialises, then kept for
         * the life of the constant.
         */
        private final L2RichValue<?> value;
        /**
         * Human-readable label, shown after the hex form by printValue.
         */
        private final String description;

        /**
         * Enum constructors are implicitly private. This one only stores the pair and does not
         * check that the label agrees with the value.
         */
        private CFISectionValues(L2RichValue<?> value, String description)
        {
            this.value = value;
            this.description = description;
        }

        public L2RichValue<?> getValue()
        {
            return this.value;
        }

        public String getDescription()
        {
            return this.description;
        }

        /**
         * Builds the display text from the stored value, not from the constant name. asLong turns
         * the value into a number, and longToHexString renders it with a width argument of 1,
         * prefix x' and suffix '. Then " - " and the label are appended. For X41 the label already
         * contains x'41', so the hex of 0x41 appears once from the value and once inside the
         * label.
         */
        public String printValue()
        {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }

    /**
     * Shared template, created when SectionTpl is first initialised. The constructor stays public,
     * so further instances can still be made, each describing the same field.
     */
    public static final SectionTpl INSTANCE = new SectionTpl();

    public SectionTpl()
    {
        // Passes the name, the description, a length template fixed at one and the UBIN data type
        // to RichFieldTpl. The enum's values run from 0x00 to 0xFF, the full span of one unsigned
        // byte.
        super("Section", "Section number", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
    }

    /**
     * Each call returns a new RichField tied to parentElement and to this template. The template
     * is shared between fields, but the field is not.
     */
    public RichField instantiate(L2ParentElement parentElement)
    {
        return new RichField(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet()
    {
        // values() returns a freshly copied array on every call, so a caller that sorts or
        // overwrites the result cannot change the enum. Entries come in declaration order, 0x00
        // first and 0xFF last.
        return CFISectionValues.values();
    }

    /**
     * Formats a value that matched none of the entities. It uses the same hex call as printValue
     * but puts "(unknown)" in place of a label. For example, 0x20 has no constant, so it gets its
     * hex text followed by " - (unknown)".
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
    {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
