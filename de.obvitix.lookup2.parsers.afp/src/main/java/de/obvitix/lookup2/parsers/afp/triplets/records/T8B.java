/*
 * Resolves a charset for an [8B] triplet after its fields are read. afterRead first runs the base
 * Triplet logic, then searches downward for the EncID field and maps its matched value to a
 * charset, which getCharset exposes.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.triplets.fields.EncIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.nio.charset.Charset;

/**
 * Triplet that determines the charset of encoded data from its encoding id.
 * If no encoding id is present, code page 1200 is used.
 */
public class T8B extends Triplet {
  /**
   * Null until afterRead sets it. It stays null if the base afterRead returns false or if EncID
   * matches a value other than X0001.
   */
  private Charset charset;

  public T8B(L2ParentElement parent, RichRecordTpl template) {
    super(parent, template);
  }

  @Override
  public boolean afterRead() {
    boolean proceed = super.afterRead();
    if (!proceed) {
      return proceed;
    }

    RichField element = (RichField) findDownTpl(EncIDTpl.class);

    if (element != null) {
      EncIDTpl.EncodingIdValues encIdValues = (EncIDTpl.EncodingIdValues) element.matchingEntity();
      switch (encIdValues) {
        case X0001:
          charset = SupportedCharsets.CS_1200.getCharset();
          break;

        // Any value other than X0001 leaves charset as it was, which is null on a first read.
        default:
          break;
      }
    } else {
      charset = SupportedCharsets.CS_1200.getCharset();
    }

    return proceed;
  }

  public Charset getCharset() {
    return charset;
  }

}
