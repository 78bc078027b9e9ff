/*
 * Record for a Set Extended Text Color sequence in CMYK form. Its label lists the four color
 * components after the inherited label.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueCMYK;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SEC_CMYK extends CSRecordContext {

	public SEC_CMYK(final L2ParentElement parent, final RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		// All four lookups are cast to ColorValueCMYK.
		final ColorValueCMYK cyan = (ColorValueCMYK)findDownTpl(ColorValueCMYKCyanTpl.class);
		final ColorValueCMYK magenta = (ColorValueCMYK)findDownTpl(ColorValueCMYKMagentaTpl.class);
		final ColorValueCMYK yellow = (ColorValueCMYK)findDownTpl(ColorValueCMYKYellowTpl.class);
		final ColorValueCMYK black = (ColorValueCMYK)findDownTpl(ColorValueCMYKBlackTpl.class);
		// Components are read with getContent and joined in cyan, magenta, yellow, black order,
		// giving "inherited label: CMYK (c, m, y, k)".
		return super.getLabel() + ": CMYK (" + cyan.getContent() + ", " + magenta.getContent() + ", " + yellow.getContent() + ", " + black.getContent() + ")";
	}

}
