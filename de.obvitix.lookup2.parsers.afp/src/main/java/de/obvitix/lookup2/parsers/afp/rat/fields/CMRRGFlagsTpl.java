/*
 * Describes a two-byte unsigned binary field, short name RGFlgs and display name CMR Flags,
 * together with a table of 128 flag combinations that give its raw values readable text. The
 * template class supplies the field's names, fixed length and data type, and adds one check that
 * compares the variable RAT_Table_Type with the value 3. It then creates RichField objects that
 * pair a parent element with this template. The nested enum maps specific 16-bit numbers to
 * descriptions: each is a nine-digit binary pattern placed in bits 15 down to 7. getValueSet
 * exposes that table, and printUnknownEntity formats a value as hex text marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Declares no instance fields of its own, so one object, such as INSTANCE, can be handed to every
 * parent element through instantiate.
 */
public class CMRRGFlagsTpl extends RichFieldTpl {

	/**
	 * The name of each constant is B followed by the nine binary digits that also open its
	 * description. Its value is that nine-bit number times 128, that is, shifted left by seven
	 * bits, so the pattern sits in bits 15 down to 7 and bits 6 to 0 are zero in every entry.
	 * Example: B000001011 has the digits 1011, which is 8 + 2 + 1 = 11, and 11 × 128 = 1408, the
	 * value given to it.
	 */
	public enum Values implements L2RichValueEntity {
		/**
		 * With every digit clear the raw value is 0. Read from the left, the digits mean: first,
		 * always 0 here; second, linked or mapped; third, private resource; fourth, embedding
		 * allowed; fifth, capture allowed; sixth, copied or extracted; seventh, always 0 here. The
		 * last two digits choose the Instruction, Audit or Audit & Instruction wording, as each
		 * description spells out.
		 */
		B000000000(ValueFactory.createValue(0), "000000000 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Instruction"),
		/**
		 * The last two digits run through 01, 10 and 11 before any other digit changes, so each
		 * run of four constants shares all other flags. A last digit of 1 adds 128 and a
		 * second-to-last digit of 1 adds 256, giving 0, 128, 256 and 384 here.
		 */
		B000000001(ValueFactory.createValue(128), "000000001 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B000000010(ValueFactory.createValue(256), "000000010 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit"),
		B000000011(ValueFactory.createValue(384), "000000011 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		/**
		 * The sixth digit (copied or extracted) adds 8 × 128 = 1024. The table jumps from 384
		 * straight to 1024 because the seventh digit, worth 512, is never set, so raw values from
		 * 512 to 896 in steps of 128 have no constant.
		 */
		B000001000(ValueFactory.createValue(1024), "000001000 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Instruction"),
		B000001001(ValueFactory.createValue(1152), "000001001 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B000001010(ValueFactory.createValue(1280), "000001010 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit"),
		B000001011(ValueFactory.createValue(1408), "000001011 - Not linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * The fifth digit (capture allowed) adds 16 × 128 = 2048. The eight constants before this
		 * one repeat with that bit added; for example, B000011011 is 2048 + 1408 = 3456.
		 */
		B000010000(ValueFactory.createValue(2048), "000010000 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Instruction"),
		B000010001(ValueFactory.createValue(2176), "000010001 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B000010010(ValueFactory.createValue(2304), "000010010 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit"),
		B000010011(ValueFactory.createValue(2432), "000010011 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		/**
		 * Both capture and copy bits are set: 2048 + 1024 = 3072, the base for the next four
		 * constants.
		 */
		B000011000(ValueFactory.createValue(3072), "000011000 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Instruction"),
		B000011001(ValueFactory.createValue(3200), "000011001 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B000011010(ValueFactory.createValue(3328), "000011010 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit"),
		B000011011(ValueFactory.createValue(3456), "000011011 - Not linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * The fourth digit (embedding allowed) adds 32 × 128 = 4096. The first sixteen constants
		 * repeat with that bit added, so the public, unlinked entries total 32 and end at 4096 +
		 * 3456 = 7552.
		 */
		B000100000(ValueFactory.createValue(4096), "000100000 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Instruction"),
		B000100001(ValueFactory.createValue(4224), "000100001 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B000100010(ValueFactory.createValue(4352), "000100010 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit"),
		B000100011(ValueFactory.createValue(4480), "000100011 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		/**
		 * Embedding plus copy gives 4096 + 1024 = 5120, then +128, +256 and +384 for the three
		 * Audit variants.
		 */
		B000101000(ValueFactory.createValue(5120), "000101000 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Instruction"),
		B000101001(ValueFactory.createValue(5248), "000101001 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B000101010(ValueFactory.createValue(5376), "000101010 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit"),
		B000101011(ValueFactory.createValue(5504), "000101011 - Not linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * Embedding plus capture gives 4096 + 2048 = 6144.
		 */
		B000110000(ValueFactory.createValue(6144), "000110000 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Instruction"),
		B000110001(ValueFactory.createValue(6272), "000110001 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B000110010(ValueFactory.createValue(6400), "000110010 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit"),
		B000110011(ValueFactory.createValue(6528), "000110011 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B000111000(ValueFactory.createValue(7168), "000111000 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Instruction"),
		B000111001(ValueFactory.createValue(7296), "000111001 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B000111010(ValueFactory.createValue(7424), "000111010 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Audit"),
		B000111011(ValueFactory.createValue(7552), "000111011 - Not linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * The third digit (private resource) adds 64 × 128 = 8192. The next 32 constants mirror
		 * the public ones above with that bit added; for example, B001111011 is 8192 + 7552 =
		 * 15744.
		 */
		B001000000(ValueFactory.createValue(8192), "001000000 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Instruction"),
		B001000001(ValueFactory.createValue(8320), "001000001 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B001000010(ValueFactory.createValue(8448), "001000010 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit"),
		B001000011(ValueFactory.createValue(8576), "001000011 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		/**
		 * Private plus copy gives 8192 + 1024 = 9216, matching B000001000 (1024) shifted into the
		 * private half.
		 */
		B001001000(ValueFactory.createValue(9216), "001001000 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Instruction"),
		B001001001(ValueFactory.createValue(9344), "001001001 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B001001010(ValueFactory.createValue(9472), "001001010 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit"),
		B001001011(ValueFactory.createValue(9600), "001001011 - Not linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B001010000(ValueFactory.createValue(10240), "001010000 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Instruction"),
		B001010001(ValueFactory.createValue(10368), "001010001 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B001010010(ValueFactory.createValue(10496), "001010010 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit"),
		B001010011(ValueFactory.createValue(10624), "001010011 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B001011000(ValueFactory.createValue(11264), "001011000 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Instruction"),
		B001011001(ValueFactory.createValue(11392), "001011001 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B001011010(ValueFactory.createValue(11520), "001011010 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit"),
		B001011011(ValueFactory.createValue(11648), "001011011 - Not linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * Private plus embedding gives 8192 + 4096 = 12288.
		 */
		B001100000(ValueFactory.createValue(12288), "001100000 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Instruction"),
		B001100001(ValueFactory.createValue(12416), "001100001 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B001100010(ValueFactory.createValue(12544), "001100010 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit"),
		B001100011(ValueFactory.createValue(12672), "001100011 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B001101000(ValueFactory.createValue(13312), "001101000 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Instruction"),
		B001101001(ValueFactory.createValue(13440), "001101001 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B001101010(ValueFactory.createValue(13568), "001101010 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit"),
		B001101011(ValueFactory.createValue(13696), "001101011 - Not linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B001110000(ValueFactory.createValue(14336), "001110000 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Instruction"),
		B001110001(ValueFactory.createValue(14464), "001110001 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B001110010(ValueFactory.createValue(14592), "001110010 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit"),
		B001110011(ValueFactory.createValue(14720), "001110011 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B001111000(ValueFactory.createValue(15360), "001111000 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Instruction"),
		B001111001(ValueFactory.createValue(15488), "001111001 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B001111010(ValueFactory.createValue(15616), "001111010 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Audit"),
		B001111011(ValueFactory.createValue(15744), "001111011 - Not linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * The second digit (linked or mapped) adds 128 × 128 = 16384. The remaining 64 constants
		 * repeat all 64 above with that bit set, so the table holds 2 × 64 = 128 constants in all.
		 */
		B010000000(ValueFactory.createValue(16384), "010000000 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Instruction"),
		B010000001(ValueFactory.createValue(16512), "010000001 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B010000010(ValueFactory.createValue(16640), "010000010 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit"),
		B010000011(ValueFactory.createValue(16768), "010000011 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B010001000(ValueFactory.createValue(17408), "010001000 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Instruction"),
		B010001001(ValueFactory.createValue(17536), "010001001 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B010001010(ValueFactory.createValue(17664), "010001010 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit"),
		B010001011(ValueFactory.createValue(17792), "010001011 - Linked or mapped, Public resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B010010000(ValueFactory.createValue(18432), "010010000 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Instruction"),
		B010010001(ValueFactory.createValue(18560), "010010001 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B010010010(ValueFactory.createValue(18688), "010010010 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit"),
		B010010011(ValueFactory.createValue(18816), "010010011 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B010011000(ValueFactory.createValue(19456), "010011000 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Instruction"),
		B010011001(ValueFactory.createValue(19584), "010011001 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B010011010(ValueFactory.createValue(19712), "010011010 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit"),
		B010011011(ValueFactory.createValue(19840), "010011011 - Linked or mapped, Public resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * Linked plus embedding gives 16384 + 4096 = 20480.
		 */
		B010100000(ValueFactory.createValue(20480), "010100000 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Instruction"),
		B010100001(ValueFactory.createValue(20608), "010100001 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B010100010(ValueFactory.createValue(20736), "010100010 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit"),
		B010100011(ValueFactory.createValue(20864), "010100011 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B010101000(ValueFactory.createValue(21504), "010101000 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Instruction"),
		B010101001(ValueFactory.createValue(21632), "010101001 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B010101010(ValueFactory.createValue(21760), "010101010 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit"),
		B010101011(ValueFactory.createValue(21888), "010101011 - Linked or mapped, Public resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B010110000(ValueFactory.createValue(22528), "010110000 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Instruction"),
		B010110001(ValueFactory.createValue(22656), "010110001 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B010110010(ValueFactory.createValue(22784), "010110010 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit"),
		B010110011(ValueFactory.createValue(22912), "010110011 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B010111000(ValueFactory.createValue(23552), "010111000 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Instruction"),
		B010111001(ValueFactory.createValue(23680), "010111001 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B010111010(ValueFactory.createValue(23808), "010111010 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Audit"),
		B010111011(ValueFactory.createValue(23936), "010111011 - Linked or mapped, Public resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * Linked plus private gives 16384 + 8192 = 24576, the base of the last 32 constants.
		 */
		B011000000(ValueFactory.createValue(24576), "011000000 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Instruction"),
		B011000001(ValueFactory.createValue(24704), "011000001 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B011000010(ValueFactory.createValue(24832), "011000010 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit"),
		B011000011(ValueFactory.createValue(24960), "011000011 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B011001000(ValueFactory.createValue(25600), "011001000 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Instruction"),
		B011001001(ValueFactory.createValue(25728), "011001001 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B011001010(ValueFactory.createValue(25856), "011001010 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit"),
		B011001011(ValueFactory.createValue(25984), "011001011 - Linked or mapped, Private resource, Embedding not allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B011010000(ValueFactory.createValue(26624), "011010000 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Instruction"),
		B011010001(ValueFactory.createValue(26752), "011010001 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B011010010(ValueFactory.createValue(26880), "011010010 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit"),
		B011010011(ValueFactory.createValue(27008), "011010011 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B011011000(ValueFactory.createValue(27648), "011011000 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Instruction"),
		B011011001(ValueFactory.createValue(27776), "011011001 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B011011010(ValueFactory.createValue(27904), "011011010 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit"),
		B011011011(ValueFactory.createValue(28032), "011011011 - Linked or mapped, Private resource, Embedding not allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		/**
		 * Linked, private and embedding give 16384 + 8192 + 4096 = 28672.
		 */
		B011100000(ValueFactory.createValue(28672), "011100000 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Instruction"),
		B011100001(ValueFactory.createValue(28800), "011100001 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B011100010(ValueFactory.createValue(28928), "011100010 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit"),
		B011100011(ValueFactory.createValue(29056), "011100011 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Not copied or extracted, Audit & Instruction"),
		B011101000(ValueFactory.createValue(29696), "011101000 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Instruction"),
		B011101001(ValueFactory.createValue(29824), "011101001 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B011101010(ValueFactory.createValue(29952), "011101010 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit"),
		B011101011(ValueFactory.createValue(30080), "011101011 - Linked or mapped, Private resource, Embedding allowed, Capture not allowed, Copied or extracted, Audit & Instruction"),
		B011110000(ValueFactory.createValue(30720), "011110000 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Instruction"),
		B011110001(ValueFactory.createValue(30848), "011110001 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B011110010(ValueFactory.createValue(30976), "011110010 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit"),
		B011110011(ValueFactory.createValue(31104), "011110011 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Not copied or extracted, Audit & Instruction"),
		B011111000(ValueFactory.createValue(31744), "011111000 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Instruction"),
		B011111001(ValueFactory.createValue(31872), "011111001 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction"),
		B011111010(ValueFactory.createValue(32000), "011111010 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Audit"),
		/**
		 * This is the largest value, 251 × 128 = 32128. Every value stays below 32768 because the
		 * leftmost digit (bit 15) is never set, and constants are declared in strictly ascending
		 * value order. A two-byte value with bit 15, bit 9 or any of bits 0 to 6 set matches none
		 * of the 128 constants.
		 */
		B011111011(ValueFactory.createValue(32128), "011111011 - Linked or mapped, Private resource, Embedding allowed, Capture allowed, Copied or extracted, Audit & Instruction");

		/**
		 * The raw value this constant stands for. ValueFactory creates it once per constant while
		 * the enum class initializes, and it never changes afterwards.
		 */
		private final L2RichValue<?> value;

		/**
		 * Readable text that starts with the same nine digits as the constant name, followed by
		 * one phrase for each flag, separated by commas.
		 */
		private final String description;

		/**
		 * Enum constructors are implicitly private, so the constants declared above are the only
		 * instances; both fields are set here exactly once.
		 */
		Values(final L2RichValue<?> value, final String description) {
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
		 * Returns the same string as getDescription, since both read the single description field;
		 * editing a description changes both outputs.
		 */
		public String printValue() {
			return description;
		}

	}

	/**
	 * Built when the class initializes. The constructor is still public, so separate instances can
	 * also be created, and each one makes its own addCheck call.
	 */
	public static final CMRRGFlagsTpl INSTANCE = new CMRRGFlagsTpl();

	/**
	 * Passes the short name, the display name, the fixed length LENGTH_2 and the unsigned binary
	 * type BinaryInteger.UBIN to the superclass. Every value in the table is below 65536, so all
	 * fit the two-byte range. The casts only set the static types of those two arguments.
	 */
	public CMRRGFlagsTpl() {
		super("RGFlgs", "CMR Flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, (L2RichDataType) BinaryInteger.UBIN);
		// Registers a check that compares the variable RAT_Table_Type with the value 3. It runs
		// once per construction, so each template object carries exactly one such check from this
		// class.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("RAT_Table_Type"), ValueFactory.createValue(3)));
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Values.values() returns a new array on each call, so a caller may change the returned array
	 * without affecting the enum. Elements come in declaration order, ascending by raw value from
	 * 0 to 32128. The Values[] array is returned through the L2RichValueEntity[] type by array
	 * covariance.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Reads the raw value with asLong, so a null argument fails at once with a
	 * NullPointerException. It passes the number to ValueHelper.longToHexString with a 2 that
	 * matches the two-byte field length, x' as the prefix and ' as the suffix, then appends " -
	 * (unknown)". An L2Exception thrown along the way reaches the caller unchanged.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}

}
