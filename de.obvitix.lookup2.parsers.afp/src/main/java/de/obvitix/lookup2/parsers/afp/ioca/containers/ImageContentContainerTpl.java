/*
 * Template for the visible image content container: it is sized by InnerLengthTpl, drawn with the
 * petrol bold decorator and guarded by a check on the field code, and it lists eighteen child
 * templates running from the begin image content record to the end image content record. Two of
 * the children are themselves containers, for tiles and for transparency masks, and the tile
 * container template is also registered directly by IocaParserTpl.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BandImageDataTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BandImageTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.BeginImageContentTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.EndImageContentTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ExtCompressionAlgorithmJPEGTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ExtCompressionAlgorithmUserTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ExtRecordingAlgorithmTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.IDESizeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.IDEStructureTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageDataTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageEncodingTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageLUTIDTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageSizeTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.ImageSubsamplingTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.NColorNamesTpl;
import de.obvitix.lookup2.parsers.afp.ioca.records.TileTOCTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ImageContentContainerTpl extends RichContainerTpl
{
	public static final ImageContentContainerTpl INSTANCE = new ImageContentContainerTpl();

	public ImageContentContainerTpl()
	{
		super("Image Content", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// The check compares the FieldCodeTpl field against the integer 145; other templates in
		// this package use the same form with 112 for segments and 244 for the SEBIC color
		// selection.
		addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(145))));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/**
	 * Registration runs from the begin record, through size, encoding and element parameters, then
	 * the tile table of contents, the tile and transparency mask containers, then the data records
	 * and the LUT id, to the end record.
	 */
	public void constitute()
	{
		addElementTemplate(BeginImageContentTpl.INSTANCE);
		addElementTemplate(ImageSizeTpl.INSTANCE);
		addElementTemplate(ImageEncodingTpl.INSTANCE);
		addElementTemplate(IDESizeTpl.INSTANCE);
		addElementTemplate(BandImageTpl.INSTANCE);
		addElementTemplate(IDEStructureTpl.INSTANCE);
		addElementTemplate(NColorNamesTpl.INSTANCE);
		addElementTemplate(ExtRecordingAlgorithmTpl.INSTANCE);
		addElementTemplate(ExtCompressionAlgorithmJPEGTpl.INSTANCE);
		addElementTemplate(ExtCompressionAlgorithmUserTpl.INSTANCE);
		addElementTemplate(ImageSubsamplingTpl.INSTANCE);
		addElementTemplate(TileTOCTpl.INSTANCE);
		addElementTemplate(TileContainerTpl.INSTANCE);
		addElementTemplate(TransparencyMaskContainerTpl.INSTANCE);
		addElementTemplate(ImageDataTpl.INSTANCE);
		addElementTemplate(BandImageDataTpl.INSTANCE);
		addElementTemplate(ImageLUTIDTpl.INSTANCE);
		addElementTemplate(EndImageContentTpl.INSTANCE);
	}

	/**
	 * Builds a plain RichContainer; unlike the ISDF container template, no subclass overrides
	 * reading here.
	 */
	@Override
	public RichContainer instantiate(final L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}

}
