package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PaddingBytesTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XCOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XCSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XFilSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YCOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YCSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YFilSizeTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

// Image Cell Position
public class ICPTpl extends RichRecordTpl {

  public static final ICPTpl INSTANCE = new ICPTpl();

  public ICPTpl() {
    super("ICP", "Image Cell Position", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);

    // Only a field with this type ID at offset 2 is parsed as an image cell position.
    addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3AC7B)));
  }

  public void constitute() {
    // introducer
    addLazyElementTemplate(SFIntroducerTpl.INSTANCE);

    // x position of image cell
    addElementTemplate(XCOsetTpl.INSTANCE);

    // y position of image cell
    addElementTemplate(YCOsetTpl.INSTANCE);

    // image cell size in raster points in x direction
    addElementTemplate(XCSizeTpl.INSTANCE);

    // image cell size in raster points in y direction
    addElementTemplate(YCSizeTpl.INSTANCE);

    // size of image cell fill in raster points in x direction
    addElementTemplate(XFilSizeTpl.INSTANCE);

    // size of image cell fill in raster points in y direction
    addElementTemplate(YFilSizeTpl.INSTANCE);

    // padding
    addElementTemplate(PaddingBytesTpl.INSTANCE, false);
  }

  @Override
  public RichRecord instantiate(L2ParentElement parent) {

    RichAFPRecord rec = new RichAFPRecord(parent, this);

    return rec;
  }
}
