/*
 * Defines the Halftone Type field, a UTF-16BE text value whose length comes from
 * CMRProp2Tpl.LENGTH_12, together with a fixed list of known codes and their descriptions.
 * getValueSet hands out the enum constants as the known value set, and printUnknownEntity formats
 * a code that matches none of them. Each enum constant pairs a value that ValueFactory builds from
 * its code string with a description, and printValue joins the two for display.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class HTProp2Tpl extends RichFieldTpl {

  /**
   * Known halftone type codes; each code is written as six characters, and the positions after the
   * letters are filled with '@'.
   */
  public static enum Values implements L2RichValueEntity {


    RND(
      ValueFactory.createValue("rnd@@@"),
      "Round dot for the clustered-dot halftone"
    ),
    SQR(
      ValueFactory.createValue("sqr@@@"),
      "Square dot for the clustered-dot halftone"
    ),
    DIA(
      ValueFactory.createValue("dia@@@"),
      "Diamond dot for the clustered-dot halftone"
    ),
    RHM(
      ValueFactory.createValue("rhm@@@"),
      "Rhombus dot for the clustered-dot halftone"
    ),
    ELP(
      ValueFactory.createValue("elp@@@"),
      "Elliptical dot for the clustered-dot halftone"
    ),
    EUD(
      ValueFactory.createValue("eud@@@"),
      "Euclidean dot for the clustered-dot halftone"
    ),
    LIN(
      ValueFactory.createValue("lin@@@"),
      "Line shape dot for the clustered-dot halftone"
    ),
    STO(
      ValueFactory.createValue("sto@@@"),
      "Stochastic halftone"
    ),
    DSP(
      ValueFactory.createValue("dsp@@@"),
      "Dispersed halftone"
    ),
    ERD(
      ValueFactory.createValue("erd@@@"),
      "Unspecified error diffusion halftone"),
    FLD(
      ValueFactory.createValue("f-d@@@"),
      "Floyd-Steinberg error diffusion halftone"),
    JJN(
      ValueFactory.createValue("jjn@@@"),
      "Jarvis-Judice-Ninke error diffusion halftone"),
    STU(
      ValueFactory.createValue("stu@@@"),
      "Stucki error diffusion halftone"),
    BRK(
      ValueFactory.createValue("brk@@@"),
      "Burkes error diffusion halftone"),
    SRA(
      ValueFactory.createValue("sra@@@"),
      "Sierra error diffusion halftone"),
    STA(
      ValueFactory.createValue("s-a@@@"),
      "Stevenson Arce error diffusion halftone"),
    /**
     * Entry for the code made only of '@' characters, which is shown as not defined.
     */
    NOTDEF(
      ValueFactory.createValue("@@@@@@"),
      "Not defined"
    )
    ;

    private final L2RichValue<?> value;
    private final String description;

    private Values(final L2RichValue<?> value, final String description) {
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
     * Gives the value's toString followed by " - " and the description, e.g. SQR ends in " -
     * Square dot for the clustered-dot halftone".
     */
    public String printValue() {
      return this.value.toString() + " - " + this.description;
    }
  }

  public static final HTProp2Tpl INSTANCE = new HTProp2Tpl();

  /**
   * Unlike Prop3 to Prop5, this field takes its length template from CMRProp2Tpl and not from
   * FixedLengthTpl.
   */
  public HTProp2Tpl() {
    super(
      "Prop2",
      "Halftone Type",
      CMRProp2Tpl.LENGTH_12,
      StringText.UTF_16BE
    );
  }

  @Override
  public RichField instantiate(final L2ParentElement parent) {
    return new RichField(parent, this);
  }

  /**
   * Returns the constants in declaration order, with NOTDEF last; values() builds a new array on
   * each call, so a caller changing the array does not change the enum.
   */
  public L2RichValueEntity[] getValueSet() {
    return Values.values();
  }

  /**
   * Used for a code outside the value set: the value's text followed by " - (unknown)". This body
   * throws no L2Exception itself.
   */
  public String printUnknownEntity(L2RichValue<?> unknownValue) throws L2Exception {
    return unknownValue.toString() + " - (unknown)";
  }
}
