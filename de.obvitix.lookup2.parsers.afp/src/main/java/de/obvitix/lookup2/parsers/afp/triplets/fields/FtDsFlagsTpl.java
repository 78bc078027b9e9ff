/*
 * Describes a one-byte field of character-type flag bits and names every combination the code
 * accepts. Before a read byte is matched, matchingEntity clears bit 0x20 and passes the result to
 * the inherited matching, which compares it with the entries that getValueSet returns from the
 * nested enum. Each entry name spells its byte in binary, and each label lists the flags whose
 * bits are set. A matched byte prints as hex plus that list, while a byte without an entry goes
 * through printUnknownEntity.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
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
 * The field template "FtDsFlagsTpl".
 * <p>
 * Note: Actually this field consists of several bit masks implemented as integer values. I try to
 * use AFP syntax for the enum entities in this case. A valid value is e.g. "B00010011" which
 * implies a character type: "Hollow, Pairwise kerned". So I cannot use a constant for every mask.
 * Actually I read the single bits and match for a valid mask.
 * </p>
 */
public class FtDsFlagsTpl extends RichFieldTpl {

  /**
   * The set holds 65 entries: zero, plus each of the 64 bytes whose bit 0x01 is 1 and whose bit
   * 0x20 is 0. The other six bits vary freely and each adds one name to the label: 0x02 Pairwise
   * kerned, 0x04 Proportionally spaced, 0x08 Overstruck, 0x10 Hollow, 0x40 Underscored and 0x80
   * Italic.
   */
  public static enum CharTypeValues implements L2RichValueEntity {
    /**
     * Zero has its own entry. Because bit 0x01 is clear here, a byte such as 0x02, with a flag bit
     * set but no 0x01 bit, matches no entry at all.
     */
    B00000000(ValueFactory.createValue(0), "{not specified}"),
    /**
     * Bit 0x01 alone, with no flag bit, gets an entry separate from zero.
     */
    B00000001(ValueFactory.createValue(1), "{specified, but nothing set}"),
    B00000011(ValueFactory.createValue(3), "Pairwise kerned"),
    B00000101(ValueFactory.createValue(5), "Proportionally spaced"),
    B00000111(ValueFactory.createValue(7), "Proportionally spaced, Pairwise kerned"),
    B00001001(ValueFactory.createValue(9), "Overstruck"),
    B00001011(ValueFactory.createValue(11), "Overstruck, Pairwise kerned"),
    B00001101(ValueFactory.createValue(13), "Overstruck, Proportionally spaced"),
    B00001111(ValueFactory.createValue(15), "Overstruck, Proportionally spaced, Pairwise kerned"),
    B00010001(ValueFactory.createValue(17), "Hollow"),
    B00010011(ValueFactory.createValue(19), "Hollow, Pairwise kerned"),
    B00010101(ValueFactory.createValue(21), "Hollow, Proportionally spaced"),
    B00010111(ValueFactory.createValue(23), "Hollow, Proportionally spaced, Pairwise kerned"),
    B00011001(ValueFactory.createValue(25), "Hollow, Overstruck"),
    B00011011(ValueFactory.createValue(27), "Hollow, Overstruck, Pairwise kerned"),
    B00011101(ValueFactory.createValue(29), "Hollow, Overstruck, Proportionally spaced"),
    B00011111(ValueFactory.createValue(31), "Hollow, Overstruck, Proportionally spaced, "
        + "Pairwise kerned"),
    /**
     * Entries are grouped by the two high bits 0x00, 0x40, 0x80 and 0xC0. Each group repeats the
     * same 16 combinations of bits 0x10 down to 0x02, always with 0x01 set.
     */
    B01000001(ValueFactory.createValue(65), "Underscored"),
    B01000011(ValueFactory.createValue(67), "Underscored, Pairwise kerned"),
    B01000101(ValueFactory.createValue(69), "Underscored, Proportionally spaced"),
    B01000111(ValueFactory.createValue(71), "Underscored, Proportionally spaced, "
        + "Pairwise kerned"),
    B01001001(ValueFactory.createValue(73), "Underscored, Overstruck"),
    B01001011(ValueFactory.createValue(75), "Underscored, Overstruck, Pairwise kerned"),
    B01001101(ValueFactory.createValue(77), "Underscored, Overstruck, Proportionally spaced"),
    B01001111(ValueFactory.createValue(79), "Underscored, Overstruck, Proportionally spaced, "
        + "Pairwise kerned"),
    B01010001(ValueFactory.createValue(81), "Underscored, Hollow"),
    B01010011(ValueFactory.createValue(83), "Underscored, Hollow, Pairwise kerned"),
    B01010101(ValueFactory.createValue(85), "Underscored, Hollow, Proportionally spaced"),
    B01010111(ValueFactory.createValue(87), "Underscored, Hollow, Proportionally spaced, "
        + "Pairwise kerned"),
    B01011001(ValueFactory.createValue(89), "Underscored, Hollow, Overstruck"),
    B01011011(ValueFactory.createValue(91), "Underscored, Hollow, Overstruck, Pairwise kerned"),
    B01011101(ValueFactory.createValue(93), "Underscored, Hollow, Overstruck, "
        + "Proportionally spaced"),
    B01011111(ValueFactory.createValue(95), "Underscored, Hollow, Overstruck, "
        + "Proportionally spaced, Pairwise kerned"),
    B10000001(ValueFactory.createValue(129), "Italic"),
    B10000011(ValueFactory.createValue(131), "Italic, Pairwise kerned"),
    B10000101(ValueFactory.createValue(133), "Italic, Proportionally spaced"),
    B10000111(ValueFactory.createValue(135), "Italic, Proportionally spaced, "
        + "Pairwise kerned"),
    B10001001(ValueFactory.createValue(137), "Italic, Overstruck"),
    B10001011(ValueFactory.createValue(139), "Italic, Overstruck, Pairwise kerned"),
    B10001101(ValueFactory.createValue(141), "Italic, Overstruck, Proportionally spaced"),
    B10001111(ValueFactory.createValue(143), "Italic, Overstruck, Proportionally spaced, "
        + "Pairwise kerned"),
    B10010001(ValueFactory.createValue(145), "Italic, Hollow"),
    B10010011(ValueFactory.createValue(147), "Italic, Hollow, Pairwise kerned"),
    B10010101(ValueFactory.createValue(149), "Italic, Hollow, Proportionally spaced"),
    B10010111(ValueFactory.createValue(151), "Italic, Hollow, Proportionally spaced, "
        + "Pairwise kerned"),
    B10011001(ValueFactory.createValue(153), "Italic, Hollow, Overstruck"),
    B10011011(ValueFactory.createValue(155), "Italic, Hollow, Overstruck, Pairwise kerned"),
    B10011101(ValueFactory.createValue(157), "Italic, Hollow, Overstruck, "
        + "Proportionally spaced"),
    B10011111(ValueFactory.createValue(159), "Italic, Hollow, Overstruck, "
        + "Proportionally spaced, Pairwise kerned"),
    B11000001(ValueFactory.createValue(193), "Italic, Underscored"),
    B11000011(ValueFactory.createValue(195), "Italic, Underscored, Pairwise kerned"),
    B11000101(ValueFactory.createValue(197), "Italic, Underscored, Proportionally spaced"),
    B11000111(ValueFactory.createValue(199), "Italic, Underscored, Proportionally spaced, "
        + "Pairwise kerned"),
    B11001001(ValueFactory.createValue(201), "Italic, Underscored, Overstruck"),
    B11001011(ValueFactory.createValue(203), "Italic, Underscored, Overstruck, Pairwise kerned"),
    B11001101(ValueFactory.createValue(205), "Italic, Underscored, Overstruck, "
        + "Proportionally spaced"),
    B11001111(ValueFactory.createValue(207), "Italic, Underscored, Overstruck, "
        + "Proportionally spaced, Pairwise kerned"),
    B11010001(ValueFactory.createValue(209), "Italic, Underscored, Hollow"),
    B11010011(ValueFactory.createValue(211), "Italic, Underscored, Hollow, Pairwise kerned"),
    B11010101(ValueFactory.createValue(213), "Italic, Underscored, Hollow, "
        + "Proportionally spaced"),
    B11010111(ValueFactory.createValue(215), "Italic, Underscored, Hollow, "
        + "Proportionally spaced, Pairwise kerned"),
    B11011001(ValueFactory.createValue(217), "Italic, Underscored, Hollow, Overstruck"),
    B11011011(ValueFactory.createValue(219), "Italic, Underscored, Hollow, Overstruck, "
        + "Pairwise kerned"),
    B11011101(ValueFactory.createValue(221), "Italic, Underscored, Hollow, Overstruck, "
        + "Proportionally spaced"),
    B11011111(ValueFactory.createValue(223), "Italic, Underscored, Hollow, Overstruck, "
        + "Proportionally spaced, Pairwise kerned");
    // Support fields
    private final L2RichValue<?> value;
    private final String description;

    /**
     * The standard constructor.
     * 
     * @param value
     *          a valid value
     * @param description
     *          the description
     */
    private CharTypeValues(L2RichValue<?> value, String description) {
      this.value = value;
      this.description = description;
    }

    @Override
    public L2RichValue<?> getValue() {
      return this.value;
    }

    @Override
    public String getDescription() {
      return this.description;
    }

    /**
     * Prints the entry's own value rather than the raw byte, so a read byte of 0x33 that matched
     * B00010011 shows the hex text of 19, then " - Hollow, Pairwise kerned".
     */
    public String printValue() {
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - "
          + this.description;
    }
  }

  /**
   * The instance (is to instantiate all FtDsFlagsTpl fields).
   */
  public static final FtDsFlagsTpl INSTANCE = new FtDsFlagsTpl();

  /**
   * Constructor (for INSTANCE).
   */
  public FtDsFlagsTpl() {
    // Gives the base template the name, label, a fixed length of one byte and the
    // BinaryInteger.UBIN type, so the mask 0xDF covers the whole value read.
    super("FtDsFlags", "Character type(s)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    // Each field is a plain RichField, because the masking is done in this template's
    // matchingEntity and not in the field.
    return new RichField(parentElement, this);
  }

  /**
   * The mask 0xDF keeps every bit except 0x20, so a byte that differs from an entry only in that
   * bit still matches it. For example, 0x33 (51) becomes 0x13 (19), which is entry B00010011. The
   * cast requires the value to be a LongValue, otherwise a ClassCastException is thrown.
   */
  @Override
  public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
    // Clear the bit that is not evaluated (0x20) before matching
    return super.matchingEntity(((LongValue) valueToTest).binaryAnd(0xDF));
  }

  /**
   * Determines the ValueSet.
   * <p>
   * Note: VS contains all possible flags, single, or in combination.
   * </p>
   */
  public L2RichValueEntity[] getValueSet() {
    // Returns all 65 enum entries in declaration order. No entry has 0x20 set, so a byte with that
    // bit matches only because of the mask in matchingEntity.
    return CharTypeValues.values();
  }

  /**
   * Formats a byte that still has no entry after masking, such as 0x06, where flag bits are set
   * but 0x01 is not. The output is the hex text followed by " - (unknown)".
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

}
