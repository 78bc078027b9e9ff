package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BandImageDataTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BeginTransparencyMaskTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.EndTransparencyMaskTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageDataTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageEncodingTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageLUTIDTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageSizeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Container for Begin Transparency Mask to End Transparency Mask
 * <p><code>
 * <pre>
 * AFP Name: Transparency Mask
 * Form:     Grouping
 * ID:       X'8E'
 * Class:    SDF
 * Type:     
 *          Begin Transparency Mask
 *			Image Size
 *			Image Encoding
 *			Image Data
 *			Band Image Data
 *			Image LUT ID
 *			End Transparency Mask
 * Length:   (plus the length of Content)
 * </pre>
 * </code>
 *
 */
public class TransparencyMaskContainerTpl extends RichContainerTpl {

	/**
	 * Singleton instance.
	 */
	public static final TransparencyMaskContainerTpl INSTANCE = new TransparencyMaskContainerTpl();
	/**
	 * Grouping matched by field code 142, which is x'8E' in hex. It is listed inside the tile
	 * container, so masks are parsed per tile.
	 */
	public TransparencyMaskContainerTpl() {
		super("Transparency Mask", null, Icons.IOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		// -> field of ? that is x'8E'
		this.addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(142))));
		this.setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * Order follows the mask structure. Begin Transparency Mask must come first and End
	 * Transparency Mask last. It uses Image Size where a tile uses Tile Size.
	 */
	public void constitute() {
		this.addElementTemplate(BeginTransparencyMaskTpl.INSTANCE);
		this.addElementTemplate(ImageSizeTpl.INSTANCE);
		this.addElementTemplate(ImageEncodingTpl.INSTANCE);
		this.addElementTemplate(ImageDataTpl.INSTANCE);
		this.addElementTemplate(BandImageDataTpl.INSTANCE);
		this.addElementTemplate(ImageLUTIDTpl.INSTANCE);
		this.addElementTemplate(EndTransparencyMaskTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		RichContainer result = new RichContainer(parent, this);
		return result;
	}
}
