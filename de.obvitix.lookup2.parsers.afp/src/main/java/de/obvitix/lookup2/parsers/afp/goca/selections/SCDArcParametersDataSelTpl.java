/*
 * Hidden selection over fifteen arc-parameter record templates. The constructor sets only the
 * label, the icon, a RemainingLengthTpl length and visibility off. constitute registers the
 * fifteen record templates in suffix order 1000 through F000, and instantiate creates a new
 * RichSelectionContext bound to the given parent on each call. The record templates are referenced
 * only from constitute, so creating INSTANCE does not by itself load their classes.
 */
package de.obvitix.lookup2.parsers.afp.goca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters1000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters2000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters3000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters4000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters5000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters6000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters7000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters8000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParameters9000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParametersA000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParametersB000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParametersC000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParametersD000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParametersE000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDArcParametersF000Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SCDArcParametersDataSelTpl extends RichSelectionTpl {
	/**
	 * Built once when the class is initialized; the constructor stays public, so code can still
	 * create further instances apart from this one.
	 */
	public static final SCDArcParametersDataSelTpl INSTANCE = new SCDArcParametersDataSelTpl();

	public SCDArcParametersDataSelTpl() {
		super("SCDAPSel", null, Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);

		setVisible(false);
	}

	/**
	 * The suffixes step by 1000 from 1000 to F000, giving one template per step: (F000 − 1000) /
	 * 1000 + 1 = 15 entries, and none for 0000. Adding or removing an arc-parameter record means
	 * editing this list.
	 */
	public void constitute() {
		addElementTemplate(SCDArcParameters1000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters2000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters3000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters4000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters5000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters6000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters7000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters8000Tpl.INSTANCE);
		addElementTemplate(SCDArcParameters9000Tpl.INSTANCE);
		addElementTemplate(SCDArcParametersA000Tpl.INSTANCE);
		addElementTemplate(SCDArcParametersB000Tpl.INSTANCE);
		addElementTemplate(SCDArcParametersC000Tpl.INSTANCE);
		addElementTemplate(SCDArcParametersD000Tpl.INSTANCE);
		addElementTemplate(SCDArcParametersE000Tpl.INSTANCE);
		addElementTemplate(SCDArcParametersF000Tpl.INSTANCE);
	}

	@Override
	public RichSelection instantiate(final L2ParentElement parent) {
		return new RichSelectionContext(parent, this);
	}
}
