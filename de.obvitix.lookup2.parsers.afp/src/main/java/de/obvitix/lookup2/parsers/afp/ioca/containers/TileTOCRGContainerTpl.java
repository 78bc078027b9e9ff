package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.records.TileTOCRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Container for Tile Table of Contents Repeating Group.
 * <p><code>
 * <pre>
 * AFP Name: TileTOCRG
 * Form:     Grouping
 * ID:       (none)
 * Class:    (none)
 * Type:     
 *          Tile Table of Contents Repeating Group
 * Length:   (plus the length of Content)
 * </pre>
 * </code>
 *
 */
public class TileTOCRGContainerTpl extends RichContainerTpl {

	/**
	 * Singleton instance.
	 */
	public static final TileTOCRGContainerTpl INSTANCE = new TileTOCRGContainerTpl();
	/**
	 * Takes all remaining bytes of its parent rather than an inner length, so it must be the last
	 * part of that parent. The display label reads Sampling Ratio although the class holds tile
	 * table of contents entries.
	 */
	public TileTOCRGContainerTpl(){
		super("Sampling Ratio Repeating Group", null, Icons.IOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		// The single template is added with the flag set to false. That flag is kept the same
		// wherever this repeating group is built.
		this.addElementTemplate(TileTOCRGTpl.INSTANCE, false);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		RichContainer result = new RichContainer(parent, this);
		return result;
	}
}
