/*
 * Describes the "End Code Page" record: a type ID check added in the constructor, a single name
 * field registered in constitute, and instantiate building an ECP object rather than a plain
 * RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.foca.fields.BSF_CPNameTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ECPTpl extends RichRecordTpl {

  public static final ECPTpl INSTANCE = new ECPTpl();

  public ECPTpl() {
    super("ECP", "End Code Page", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3A987))));
  }

  public void constitute() {

    addElementTemplate(6L, BSF_CPNameTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // Returning ECP keeps the declared RichRecord type for callers while the object carries
    // whatever ECP adds; ECP must extend RichRecord for this to compile.
    return new ECP(parent, this);
  }

}
