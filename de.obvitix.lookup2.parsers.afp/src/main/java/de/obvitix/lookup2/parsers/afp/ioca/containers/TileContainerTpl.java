package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BandImageDataTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BandImageTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BeginTileTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.EndTileTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ExtCompressionAlgorithmJPEGTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ExtCompressionAlgorithmUserTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ExtRecordingAlgorithmTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.IDESizeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.IDEStructureTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageDataTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageEncodingTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageLUTIDTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.IncludeTileTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.NColorNamesTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TilePositionTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TileSizeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Container for Begin Tile to End Tile
 * <p><code>
 * <pre>
 * AFP Name: Tile
 * Form:     Grouping
 * ID:       X'8C'
 * Class:    SDF
 * Type:     
 *          Begin Tile
 *          Tile Position
 *          Tile Size
 *          Image Encoding
 *          IDE Size
 *          Band Image
 *          IDE Structure (optional)
 *          N of Color Names (optional)
 *          Ext. Recording Algorithm (optional)
 *          Ext. Compression Algorithm - JPEG (optional)
 *          Ext. Compression Algorithm - User (optional)
 *          Tile Set Reference (optional)
 *          Tile Set Colors (optional)
 *          Transparency Mask Container (optional)
 *          Image Data (optional)
 *          Band Image Data (optional)
 *          Image LUT ID (optional)
 *          End Tile
 * Length:   (plus the length of Content)
 * </pre>
 * </code>
 * 
 */
public class TileContainerTpl extends RichContainerTpl {

	/**
	 * Singleton instance.
	 */
	public static final TileContainerTpl INSTANCE = new TileContainerTpl();
	
	/**
	 * Grouping matched by field code 140, which is x'8C' in hex. The decorator renders it in the
	 * same bold style as the transparency mask container.
	 */
	public TileContainerTpl() {
		super("Tile", null, Icons.IOCA_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		// -> field of ? that is x'8C'
		this.addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(140))));
		this.setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * Order follows the tile structure from Begin Tile to End Tile. Begin Tile must stay first and
	 * End Tile last so the grouping opens and closes on the right records.
	 */
	public void constitute() {
		this.addElementTemplate(BeginTileTpl.INSTANCE);
		this.addElementTemplate(TilePositionTpl.INSTANCE);
		this.addElementTemplate(TileSizeTpl.INSTANCE);
		this.addElementTemplate(ImageEncodingTpl.INSTANCE);
		this.addElementTemplate(IDESizeTpl.INSTANCE);
		this.addElementTemplate(BandImageTpl.INSTANCE);
		this.addElementTemplate(IDEStructureTpl.INSTANCE);
		this.addElementTemplate(NColorNamesTpl.INSTANCE);
		this.addElementTemplate(ExtRecordingAlgorithmTpl.INSTANCE);
		this.addElementTemplate(ExtCompressionAlgorithmJPEGTpl.INSTANCE);
		this.addElementTemplate(ExtCompressionAlgorithmUserTpl.INSTANCE);
		// The class header names this slot Tile Set Reference. The template used for it is
		// IncludeTileTpl.
		this.addElementTemplate(IncludeTileTpl.INSTANCE);
		// The nested colour selection and transparency mask containers are reused through their
		// singletons. Those must already be built when this method runs.
		this.addElementTemplate(TSCColorContainerTpl.INSTANCE);
		this.addElementTemplate(TransparencyMaskContainerTpl.INSTANCE);
		this.addElementTemplate(ImageDataTpl.INSTANCE);
		this.addElementTemplate(BandImageDataTpl.INSTANCE);
		this.addElementTemplate(ImageLUTIDTpl.INSTANCE);
		this.addElementTemplate(EndTileTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		RichContainer result = new RichContainer(parent, this);
		return result;
	}

}
