/*
 * Template for the "SpecPCS" field, a 4-length ISO-8859-1 text field labelled "Spectral PCS". Its
 * instantiate method yields SpectralPCS elements, so the value prints as text plus hex.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SpectralPCSTpl extends RichFieldTpl {

	/**
	 * Single shared instance, created when the class loads.
	 */
	public static final SpectralPCSTpl INSTANCE = new SpectralPCSTpl();

	public SpectralPCSTpl() {
		super("SpecPCS", "Spectral PCS", FixedLengthTpl.LENGTH_4, StringText.ISO_8859_1);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new SpectralPCS(parentElement, this);
	}

}
