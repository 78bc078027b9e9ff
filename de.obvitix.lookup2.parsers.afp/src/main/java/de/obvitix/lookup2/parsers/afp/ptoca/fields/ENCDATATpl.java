/*
 * Declares the encrypted-data field: id "ENCDATA", a caption, RemainingLengthTpl for its extent
 * and RawBlob as its data type, with ENCDATA as the object created for each occurrence.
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


public class ENCDATATpl extends RichFieldTpl {

  public final static ENCDATATpl INSTANCE = new ENCDATATpl();
  
  
  public ENCDATATpl() {
    super("ENCDATA", "Encrypted Data", (L2RichLengthTpl)RemainingLengthTpl.INSTANCE, (L2RichDataType)RawBlob.INSTANCE);
  }
  
  
  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    // Returning ENCDATA rather than a plain RichField is what makes these bytes print in hex.
    return new ENCDATA(parentElement, this);
  }

}
