/*
 * Declares the key-information field: id "KEYINFO", a caption, RemainingLengthTpl for its extent
 * and RawBlob as its type.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * l2afp internal
 *
 */


public class KEYINFOTpl extends RichFieldTpl {

  public final static KEYINFOTpl INSTANCE = new KEYINFOTpl();

  
  public KEYINFOTpl() {
    super("KEYINFO", "Key Information", (L2RichLengthTpl)RemainingLengthTpl.INSTANCE, (L2RichDataType)RawBlob.INSTANCE);
  }
  
  
  @Override
  public RichField instantiate(L2ParentElement parentElement) {
    // KEYINFO is returned so the blob prints as hex; a plain RichField would give only the base
    // class's display.
    return new KEYINFO(parentElement, this);
  }
  
}
