/*
 * Describes the color specification triplet, which matches only when its TID field equals 78 (hex
 * 4E, as in the "[4E]" name), and offers the RGB, CMYK, highlight, CIELAB and OCA color records as
 * its alternatives. The constructor sets the name, icon, inner length and check. constitute
 * registers the alternatives afterwards, and instantiate builds a RichSelectionContext for each
 * parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4E_CIELABTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4E_CMYKTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4E_HLGHTTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4E_OCATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4E_RGBTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T4EColorContainerTpl extends RichSelectionTpl {
	
	
	public static final T4EColorContainerTpl INSTANCE = new T4EColorContainerTpl();

	public T4EColorContainerTpl() {
		super("[4E]",
				"Color Specification Triplet", Icons.TRIPLET_CONTAINER.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
		// The check reads field 1 through TIDTpl and compares it with 78, so an occurrence
		// carrying any other identifier does not match this template.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(78))));
	}

	public void constitute() {
		addElementTemplate(T4E_RGBTpl.INSTANCE,false);
		addElementTemplate(T4E_CMYKTpl.INSTANCE,false);
		addElementTemplate(T4E_HLGHTTpl.INSTANCE,false);
		addElementTemplate(T4E_CIELABTpl.INSTANCE,false);
		addElementTemplate(T4E_OCATpl.INSTANCE,false);
	}

	@Override
	public RichSelection instantiate(L2ParentElement baseElement) {
		// Unlike the plain containers in this package, this returns a selection context tied to
		// this template.
		return new RichSelectionContext(baseElement, this);
	}
	


}
