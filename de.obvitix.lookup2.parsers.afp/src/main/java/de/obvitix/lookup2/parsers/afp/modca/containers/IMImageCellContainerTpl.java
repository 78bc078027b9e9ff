/*
 * Describes an image cell group inside IM image data. It matches on the ICP structured-field id,
 * and its children are the ICP record and the raster data records. Unlike the form and graphics
 * templates, it sets no positionPattern and does not implement TraversableForMetadata. Its nodes
 * are plain RichContainer instances with no label of their own.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.ICPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IMRasterDataTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class IMImageCellContainerTpl extends RichContainerTpl {

	public final static IMImageCellContainerTpl INSTANCE = new IMImageCellContainerTpl();

	public IMImageCellContainerTpl() {
		super("IM Image Cell", null, Icons.SF_GROUP.getImage(), InnerLengthTpl.INSTANCE);
		// 0xD3AC7B: ICP structured field id
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xD3AC7B))));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	@Override
	public void constitute() {
		// Only these two child templates are registered, with no SFx or unknown-bytes templates,
		// so other records have no template here to match.
		addElementTemplate(ICPTpl.INSTANCE);
		addElementTemplate(IMRasterDataTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Returns the generic container, so the label is whatever RichContainer supplies, with no
		// long name added.
		return new RichContainer(parent, this);
	}

}
