/*
 * Describes the Data-Object Font Descriptor Triplet, matched by TID 139 (0x8B). After the TID come
 * DOFtFlags, FontTech, VFS, HFS, CharRot, EncEnv and EncID, then a FIXLEN_2 placeholder. Unlike
 * the other triplet templates here, it instantiates T8B, which reads the EncID field after parsing
 * to pick a charset.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CharRotTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DOFtFlagsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.EncEnvTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.EncIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FontTechTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.HFSTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.VFSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T8BTpl extends RichRecordTpl {

  public static final T8BTpl INSTANCE = new T8BTpl();

  /**
   * Constructor, will be executed only once! Defines the record-name, the id and the length-type.
   *
   */
  public T8BTpl() {
    super("[8B]", "Data-Object Font Descriptor Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
    // 139 is 0x8B, and the check reads the TID field as in the other triplet templates.
    addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(139)));
  }

  public void constitute() {
    addLazyElementTemplate(TIDTpl.INSTANCE);
    addElementTemplate(DOFtFlagsTpl.INSTANCE);
    addElementTemplate(FontTechTpl.INSTANCE);
    addElementTemplate(VFSTpl.INSTANCE);
    addElementTemplate(HFSTpl.INSTANCE);
    addElementTemplate(CharRotTpl.INSTANCE);
    addElementTemplate(EncEnvTpl.INSTANCE);
    // EncID is the field T8B looks up in afterRead. When no such field is found, T8B falls back to
    // SupportedCharsets.CS_1200.
    addElementTemplate(EncIDTpl.INSTANCE);
    addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
  }

  @Override
  public RichRecord instantiate(final L2ParentElement parent) {
    // Returning T8B instead of Triplet is what attaches charset resolution to this triplet.
    return new T8B(parent, this);
  }

}
