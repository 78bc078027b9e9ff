/*
 * Defines the hidden container template named IIB, described as Image Information Block, whose
 * length is read from a length field described by IIBLengthTpl. Its only child,
 * ImageInformationBlockRGTpl, is added in constitute, and instantiate returns a fresh
 * RichContainer per occurrence.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.IIBLengthTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.records.ImageInformationBlockRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class ImageInformationBlockRGContainerTpl extends RichContainerTpl {

  // SINGLETON
  public static final ImageInformationBlockRGContainerTpl INSTANCE = new ImageInformationBlockRGContainerTpl();

  public ImageInformationBlockRGContainerTpl() {
    // A new LengthFieldLengthTpl is built here for this template alone, unlike the shared length
    // singletons that the other containers use.
    super("IIB", "Image Information Block", Icons.BCOCA_SDF_CONTAINER.getImage(),
        (L2RichLengthTpl) new LengthFieldLengthTpl(IIBLengthTpl.INSTANCE, false));

    setVisible(false);
  }

  public void constitute() {
    addElementTemplate(ImageInformationBlockRGTpl.INSTANCE);
  }

  @Override
  public RichContainer instantiate(final L2ParentElement parentElement) {
    return new RichContainer(parentElement, this);
  }  
}
