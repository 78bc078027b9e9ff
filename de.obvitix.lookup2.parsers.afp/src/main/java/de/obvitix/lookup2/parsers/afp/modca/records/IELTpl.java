/*
 * Template for the Index Element structured field: an introducer, an IELTripletContainerTpl
 * holding the triplets, and padding added with the false flag. It recognises the record by its
 * type ID and creates IEL nodes, whose labels are built from those triplets.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.IELTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

//Index Element
public class IELTpl extends RichRecordTpl {

  public static final IELTpl INSTANCE = new IELTpl();

  public IELTpl() {
    super("IEL", "Index Element", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // Match rule: the SFTypeIDTpl field must equal this constant.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3B2A7)));
  }

  public void constitute() {
    // introducer
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

    // triplets
    addElementTemplate(IELTripletContainerTpl.INSTANCE);

    // padding
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // Returns IEL rather than a plain record, so the tree label can show names and offsets taken
    // from the T02 and T2D triplets.
    return new IEL(parent, this);
  }
}
