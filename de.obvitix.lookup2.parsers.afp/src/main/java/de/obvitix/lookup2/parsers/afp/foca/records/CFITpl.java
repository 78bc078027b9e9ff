/*
 * Describes how a "Coded Font Index" record is read: the constructor adds a check that compares
 * the structured field type ID with a fixed value, constitute registers a single repeating-groups
 * container, and instantiate builds a plain RichRecord bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.containers.CFIRepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class CFITpl extends RichRecordTpl {

  public static final CFITpl INSTANCE = new CFITpl();

  public CFITpl() {
    // The cast is checked at run time, so SFLengthTpl.INSTANCE must implement L2RichLengthTpl or
    // constructing this template throws ClassCastException.
    super("CFI", "Coded Font Index", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD38C8A))));
  }

  public void constitute() {

    addElementTemplate(6L, CFIRepeatingGroupsContainerTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    return new RichRecord(parent, this);
  }

}
