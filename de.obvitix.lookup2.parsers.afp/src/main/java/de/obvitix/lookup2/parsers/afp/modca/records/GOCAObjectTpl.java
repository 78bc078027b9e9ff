/*
 * Groups GAD records into one GOCA container node. Its length comes from InnerLengthTpl instead of
 * a structured field length, and it matches on the GAD type ID. constitute() declares the GAD
 * record container followed by the lazily built GAD content. Instances are RichRecordContextNoHex
 * nodes, shown with the bold petrol decorator.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.containers.GADContentTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.GADRecordsContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContextNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * MO:DCA GOCA Object (Container).
 */
public class GOCAObjectTpl extends RichRecordTpl {

  public static final GOCAObjectTpl INSTANCE = new GOCAObjectTpl();

  public GOCAObjectTpl() {
    // No long name is passed, so the node carries only the label "GOCA Container".
    super("GOCA Container", null, Icons.OBJECT_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);

    // object check
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3EEBB))); // GAD
    // The decorator sets this container apart visually from the ordinary structured field records
    // it holds.
    setDecorator(PetrolBoldDecorator.INSTANCE);
  }

  /**
   * The GAD records come first and the combined GAD content is added lazily after them.
   */
  public void constitute() {
    // GAD Container Records
    addElementTemplate(GADRecordsContainerTpl.INSTANCE);

    // GAD content
    addLazyElementTemplate(GADContentTpl.INSTANCE);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {
    // Uses the no-hex context record instead of RichAFPRecord, so this node is handled as a
    // grouping context rather than as a single structured field.
    return new RichRecordContextNoHex(parent, this);
  }
}
