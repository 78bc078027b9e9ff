/*
 * Template for the BDM structured field. The constructor attaches the SF length template and a
 * check on the structured field type ID. constitute lists the child elements in the record's field
 * order, and instantiate returns a BDM bound to this template. One shared INSTANCE is exposed for
 * reuse.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_DMNameTpl;
import de.obvitix.lookup2.parsers.afp.line.fields.DatFmtTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.containers.BDMTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class BDMTpl extends RichRecordTpl {
  public static final BDMTpl INSTANCE = new BDMTpl();
  
  public BDMTpl() {
    super("BDM", "Begin Document Map", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
    // Registers a CheckSFIDMatch against the SFTypeIDTpl value 0xD3A8CA. Each record template here
    // follows this pattern with its own constant.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8CA)));
  }

  public void constitute() {
      addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
      // The name field must stay the same type that BDM.getNameFieldClass reports. After it come
      // the data format and the triplet container, which BDXTpl and BPMTpl do not have.
      addElementTemplate(BSF_DMNameTpl.INSTANCE);
      addElementTemplate(DatFmtTpl.INSTANCE);
      addElementTemplate(BDMTripletContainerTpl.INSTANCE);
      addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new BDM(parent, this);
  }

}
