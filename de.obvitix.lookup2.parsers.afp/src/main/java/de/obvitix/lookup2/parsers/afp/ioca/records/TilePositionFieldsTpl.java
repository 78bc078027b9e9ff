/*
 * Describes the hidden body of a Tile Position entry as an X offset followed by a Y offset.
 * TilePositionTpl adds this body after its field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.XOFFSETTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.YOFFSETTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TilePositionFieldsTpl extends RichRecordTpl {

	/**
	 * Shared instance that TilePositionTpl.constitute adds as its second child.
	 */
	public static final TilePositionFieldsTpl INSTANCE = new TilePositionFieldsTpl();
	
	public TilePositionFieldsTpl() {
		super("Tile Position", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		
		// The body is hidden and uses Constants.IOCA_SDF_LENGTH, the same length source as the
		// Tile Set Color bodies.
		setVisible(false);
	}

	public void constitute() {
		// The X offset is registered before the Y offset.
		addElementTemplate(XOFFSETTpl.INSTANCE);
		addElementTemplate(YOFFSETTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
