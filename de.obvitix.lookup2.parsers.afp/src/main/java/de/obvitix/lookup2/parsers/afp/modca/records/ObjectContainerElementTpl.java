/*
 * Builds an element that has no SF introducer among its children. It checks the same type ID as
 * OCDTpl, takes its length from InnerLengthTpl instead of an SF length, and is shown with
 * PetrolBoldDecorator. It holds an OCDRecordsContainerTpl followed by a lazily added
 * OCDContentTpl.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.containers.OCDContentTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.OCDRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContextNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ObjectContainerElementTpl extends RichRecordTpl {
  public static final ObjectContainerElementTpl INSTANCE = new ObjectContainerElementTpl();
  
  public ObjectContainerElementTpl() {
    super("Object Container", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EE92)));
    setDecorator(PetrolBoldDecorator.INSTANCE);
  }
  
  public void constitute() {
    // The records container is registered first and the content template is added lazily after it,
    // so the content entry follows the OCD records in the sequence.
    addElementTemplate(OCDRecordsContainerTpl.INSTANCE);
    addLazyElementTemplate(OCDContentTpl.INSTANCE);
  }
  
  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // Creates a RichRecordContextNoHex in place of the RichAFPRecord used by the structured-field
    // templates, so this element gets its own record class.
    return new RichRecordContextNoHex(parent, this);
  }
}
