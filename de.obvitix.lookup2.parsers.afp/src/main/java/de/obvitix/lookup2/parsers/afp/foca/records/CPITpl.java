/*
 * Describes the "Code Page Index" record, whose body after the type ID check is one
 * repeating-groups container registered in constitute; instantiate yields a plain RichRecord tied
 * to this template.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.CPIRepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CPITpl extends RichRecordTpl {

  public static final CPITpl INSTANCE = new CPITpl();

  public CPITpl() {
    super("CPI", "Code Page Index", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD38C87))));
  }

  public void constitute() {

    // The whole record body is delegated to CPIRepeatingGroupsContainerTpl, so the layout of each
    // repeating group is defined there and not in this class.
    addElementTemplate(6L, CPIRepeatingGroupsContainerTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichRecord(parent, this);
  }

}
