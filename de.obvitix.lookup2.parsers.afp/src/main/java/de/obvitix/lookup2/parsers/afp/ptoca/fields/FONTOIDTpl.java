/*
 * Declares the font object identifier field, decoded with RawASN1OID.FONT_OID and sized by the
 * context variable "OIDLengthValue".
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

/**
 * l2afp internal
 *
 *
 */


public class FONTOIDTpl extends RichFieldTpl {

  public final static FONTOIDTpl INSTANCE = new FONTOIDTpl();


  public FONTOIDTpl() {
    // The variable name is a literal here, so it must match exactly the name under which the
    // length is stored in the context before this field is read.
    super("FONTOID", "Font Object Identifier",
        (L2RichLengthTpl)new LengthExpressionTpl(new VariableExTpl("OIDLengthValue")),
        RawASN1OID.FONT_OID);
  }


  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

}
