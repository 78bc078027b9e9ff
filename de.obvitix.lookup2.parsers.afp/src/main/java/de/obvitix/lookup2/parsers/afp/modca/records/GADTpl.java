/*
 * Template for the GAD structured field, whose body after the introducer is parsed as GOCA data.
 * Records created from it are plain RichAFPRecord nodes and report themselves as not editable.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.GOCADatTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

//Graphics Data
public class GADTpl extends RichRecordTpl {

  public static final GADTpl INSTANCE = new GADTpl();

  public GADTpl() {
    super("GAD", "Graphics Data", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // Only a record whose SFTypeIDTpl field equals this constant is recognised as GAD;
    // GOCAObjectTpl checks the same constant.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EEBB)));
  }

  public void constitute() {
    // introducer
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

    // GOCA data 
    addElementTemplate(GOCADatTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {

    RichAFPRecord rec = new RichAFPRecord(parent, this);

    return rec;
  }
  
  /**
   * Returns false unconditionally, so GAD records are flagged non-editable whatever their content.
   */
  public boolean isEditable() {
    return false;
  }
}
