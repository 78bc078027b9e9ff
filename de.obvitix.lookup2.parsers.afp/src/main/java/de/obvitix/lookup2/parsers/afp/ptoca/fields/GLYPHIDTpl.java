/*
 * Declares the glyph ID field with FixedLengthTpl.LENGTH_2 and BinaryInteger.UBIN. instantiate
 * yields GLYPHID, so the title of each occurrence carries its position.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * l2afp internal
 *
 *
 */


public class GLYPHIDTpl extends RichFieldTpl {

  /**
   * A single shared template serves every repeated glyph ID; GLYPHID works out the numbering from
   * the parent's children, and none of it is stored here.
   */
  public final static GLYPHIDTpl INSTANCE = new GLYPHIDTpl();


  public GLYPHIDTpl() {
    super("GLYPHID", "Glyph ID", (L2RichLengthTpl)FixedLengthTpl.LENGTH_2, (L2RichDataType)BinaryInteger.UBIN);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new GLYPHID(parentElement, this);
  }

}
