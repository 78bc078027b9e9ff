/*
 * Template for an 8-byte UTF-16BE text field that names the colour space of the data, with a table
 * of known four-character keys and their descriptions. instantiate creates plain RichFields, and
 * getValueSet supplies the table. The two print methods combine the value's string form with
 * either a description or " - (unknown)".
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * "Color Space of Data" field.
 * 
 * Format:
 * <ul>
 * <li>Bytes: 8</li>
 * <li>UTF-16BE String</li>
 * </ul>
 * 
 */
public class CCProp4Tpl extends RichFieldTpl {

  public static final CCProp4Tpl INSTANCE = new CCProp4Tpl();

  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  /**
   * Returns the enum's own values() array, so adding a constant to Values is enough to include it
   * in the returned set.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
    return value.toString() + " - (unknown)";
  }

  public CCProp4Tpl() {
    super("Prop4", "Color Space of Data", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
  }

  //
  // Internal classes
  //

  public static enum Values implements L2RichValueEntity {

    /**
     * Each key is four characters long, since 8 bytes at two bytes per UTF-16BE character give
     * four. Keys with shorter names are filled out with @ to reach that width.
     */
    XYZ(ValueFactory.createValue("XYZ@"), "XYZData"),
    LAB(ValueFactory.createValue("Lab@"), "labData"),
    LUV(ValueFactory.createValue("Luv@"), "luvData"),
    YCBR(ValueFactory.createValue("YCbr"), "YCbCrData"),
    YXB(ValueFactory.createValue("Yxy@"), "YxyData"),
    RGB(ValueFactory.createValue("RGB@"), "rgbData"),
    GRAY(ValueFactory.createValue("GRAY"), "grayData"),
    HSV(ValueFactory.createValue("HSV@"), "hsvData"),
    HLS(ValueFactory.createValue("HLS@"), "hlsData"),
    CMYK(ValueFactory.createValue("CMYK"), "cmykData"),
    CMY(ValueFactory.createValue("CMY@"), "cmyData"),
    /**
     * Java identifiers cannot begin with a digit, so the constant names put the digit last while
     * the key itself starts with it; for example, CLR2 holds "2CLR".
     */
    CLR2(ValueFactory.createValue("2CLR"), "2colorData"),
    CLR3(ValueFactory.createValue("3CLR"), "3colorData (if not listed above)"),
    CLR4(ValueFactory.createValue("4CLR"), "4colorData (if not listed above)"),
    CLR5(ValueFactory.createValue("5CLR"), "5colorData"),
    CLR6(ValueFactory.createValue("6CLR"), "6colorData"),
    CLR7(ValueFactory.createValue("7CLR"), "7colorData"),
    CLR8(ValueFactory.createValue("8CLR"), "8colorData"),
    CLR9(ValueFactory.createValue("9CLR"), "9colorData"),
    /**
     * From ten colours upward, the count is a single hexadecimal digit at the front of the key, A
     * for 10 through F for 15, matching the descriptions; for example, CLRA holds "ACLR" for
     * 10colorData.
     */
    CLRA(ValueFactory.createValue("ACLR"), "10colorData"),
    CLRB(ValueFactory.createValue("BCLR"), "11colorData"),
    CLRC(ValueFactory.createValue("CCLR"), "12colorData"),
    CLRD(ValueFactory.createValue("DCLR"), "13colorData"),
    CLRE(ValueFactory.createValue("ECLR"), "14colorData"),
    CLRF(ValueFactory.createValue("FCLR"), "15colorData"),
    NOTDEF(ValueFactory.createValue("@@@@"), "Not defined");

    private final L2RichValue<?> value;
    private final String description;

    private Values(final L2RichValue<?> value, final String description) {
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

    public String printValue() {
      return value.toString() + " - " + description;
    }

  };

}
