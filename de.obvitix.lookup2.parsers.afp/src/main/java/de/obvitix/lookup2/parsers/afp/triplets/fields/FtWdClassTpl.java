/*
 * Describes a one-byte width-to-height ratio class whose value set is the numbers 0 to 9, from Not
 * specified through Ultra-condensed to Ultra-expanded, with 5 as normal. The nested enum holds
 * those entries, getValueSet exposes them for matching, and printUnknownEntity formats any other
 * byte. The shared INSTANCE template creates plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

/**
 * The field template "FtWdClassTpl".
 */
public class FtWdClassTpl extends RichFieldTpl {

  /**
   * The scale is ordered around 5 (Medium). Values 1 to 4 are narrower than normal, values 6 to 9
   * are wider, and 0 stands apart as not specified.
   */
  public static enum WHRatioValues implements L2RichValueEntity {
    X00(ValueFactory.createValue(0), "Not specified"),
    X01(ValueFactory.createValue(1), "Ultra-condensed"),
    X02(ValueFactory.createValue(2), "Extra-condensed"),
    X03(ValueFactory.createValue(3), "Condensed"),
    X04(ValueFactory.createValue(4), "Semi-condensed"),
    X05(ValueFactory.createValue(5), "Medium (normal)"),
    X06(ValueFactory.createValue(6), "Semi-expanded"),
    X07(ValueFactory.createValue(7), "Expanded"),
    X08(ValueFactory.createValue(8), "Extra-expanded"),
    X09(ValueFactory.createValue(9), "Ultra-expanded"),;
    // Support fields
    private final L2RichValue<?> value;
    private final String description;

    /**
     * The standard constructor.
     */
    private WHRatioValues(L2RichValue<?> value, String description) {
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
     * Prints hex text built with the x' and ' markers, then the label, so X03 shows the hex form
     * of 3 followed by " - Condensed".
     */
    public String printValue() {
      return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - "
          + this.description;
    }
  }

  /**
   * The instance (is to instantiate all FtWdClassTpl fields).
   */
  public static final FtWdClassTpl INSTANCE = new FtWdClassTpl();

  /**
   * Constructor (for INSTANCE).
   */
  public FtWdClassTpl() {
    // The length is fixed at one byte, so bytes 10 to 255 can be read but have no entry in the
    // value set.
    super("FtWdClass",
        "Width-to-height ratio", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
  }

  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  /**
   * Determines the ValueSet.
   */
  public L2RichValueEntity[] getValueSet() {
    return WHRatioValues.values();
  }

  /**
   * Formats any byte from 10 to 255, since none has an entry here, as the hex text followed by " -
   * (unknown)".
   */
  public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
  }

}
