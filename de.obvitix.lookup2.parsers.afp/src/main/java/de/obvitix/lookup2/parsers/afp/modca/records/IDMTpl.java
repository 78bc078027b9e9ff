/*
 * Template for the Invoke Data Map field: an introducer, the data map name field and padding added
 * with the false flag. Unlike the plain templates, instantiate() returns an IDM node, which reads
 * the DMNameTpl field after parsing to build its label.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.DMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

//Invoke Data Map
public class IDMTpl extends RichRecordTpl {

  public static final IDMTpl INSTANCE = new IDMTpl();

  public IDMTpl() {
    super("IDM", "Invoke Data Map", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // Selected only when the SFTypeIDTpl field carries this constant.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3ABCA)));
  }

  public void constitute() {
    // introducer
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

    // data map name
    addElementTemplate(DMNameTpl.INSTANCE);

    // padding
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // IDM looks up the DMNameTpl child declared in constitute(), so without that field the label
    // name stays empty.
    return new IDM(parent, this);
  }
}
