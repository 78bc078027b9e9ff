/*
 * Hidden selection over sixty-three character-attribute record templates, built the same way as
 * the arc-parameter selection. The constructor fixes the label, a null second argument, the icon,
 * a RemainingLengthTpl length and visibility off. constitute then registers the record templates
 * with one call each, and instantiate returns a fresh RichSelectionContext for the given parent.
 * This class holds no matching or reading logic of its own: it only supplies the list of
 * candidates, and everything else is left to the inherited RichSelectionTpl and
 * RichSelectionContext code.
 */
package de.obvitix.lookup2.parsers.afp.goca.selections;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes0400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes0800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes0C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes1000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes1400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes1800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes1C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes2000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes2400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes2800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes2C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes3000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes3400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes3800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes3C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes4000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes4400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes4800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes4C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes5000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes5400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes5800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes5C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes6000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes6400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes6800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes6C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes7000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes7400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes7800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes7C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes8000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes8400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes8800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes8C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes9000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes9400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes9800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributes9C00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesA000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesA400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesA800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesAC00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesB000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesB400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesB800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesBC00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesC000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesC400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesC800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesCC00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesD000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesD400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesD800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesDC00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesE000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesE400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesE800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesEC00Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesF000Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesF400Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesF800Tpl;
import de.obvitix.lookup2.parsers.afp.goca.records.SCDCharacterAttributesFC00Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionContext;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SCDCharacterAttributesDataSelTpl extends RichSelectionTpl {
	/**
	 * Created once at class initialization. Because the constructor refers to no record template,
	 * loading this class does not load the sixty-three record classes; they are first touched when
	 * constitute runs.
	 */
	public static final SCDCharacterAttributesDataSelTpl INSTANCE = new SCDCharacterAttributesDataSelTpl();

	public SCDCharacterAttributesDataSelTpl() {
		// The label is the short tag "SCDCASel", and the second argument is null, whereas
		// UnknownTpl passes a text in that position. The length comes from RemainingLengthTpl, as
		// in the arc-parameter selection, not from InnerLengthTpl as used by
		// SCDProcessColorAttributesTpl.
		super("SCDCASel", null, Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);

		// Both selection templates shown here switch visibility off, while the record templates
		// shown here never call setVisible.
		setVisible(false);
	}

	/**
	 * The list holds one template per suffix from 0400 to FC00 in steps of 0400: (0xFC − 0x04) /
	 * 0x04 + 1 = (252 − 4) / 4 + 1 = 63 entries, with no 0000 template. The calls run in ascending
	 * suffix order, so each entry's position follows from its suffix; for example, 2000 is the
	 * eighth, since 0x20 / 0x04 = 8. Inserting a new template at its suffix's place keeps the list
	 * ascending.
	 */
	public void constitute() {
		// First entry, suffix 0400, the smallest step; the list starts here rather than at 0000.
		addElementTemplate(SCDCharacterAttributes0400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes0800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes0C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes1000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes1400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes1800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes1C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes2000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes2400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes2800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes2C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes3000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes3400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes3800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes3C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes4000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes4400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes4800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes4C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes5000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes5400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes5800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes5C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes6000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes6400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes6800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes6C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes7000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes7400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes7800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes7C00Tpl.INSTANCE);
		// 8000 is entry 32 (0x80 / 0x04 = 32), the middle of the list, with 31 entries before it
		// and 31 after.
		addElementTemplate(SCDCharacterAttributes8000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes8400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes8800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes8C00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes9000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes9400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes9800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributes9C00Tpl.INSTANCE);
		// From here the suffixes use letter digits; A000 follows 9C00 because 0x9C + 0x04 = 0xA0,
		// which makes it entry 40 (160 / 4).
		addElementTemplate(SCDCharacterAttributesA000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesA400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesA800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesAC00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesB000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesB400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesB800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesBC00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesC000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesC400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesC800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesCC00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesD000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesD400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesD800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesDC00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesE000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesE400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesE800Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesEC00Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesF000Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesF400Tpl.INSTANCE);
		addElementTemplate(SCDCharacterAttributesF800Tpl.INSTANCE);
		// Last entry, FC00, number 63. The next step, 0xFC + 0x04 = 0x100, would no longer fit the
		// four-digit suffix pattern.
		addElementTemplate(SCDCharacterAttributesFC00Tpl.INSTANCE);
	}

	@Override
	public RichSelection instantiate(final L2ParentElement parent) {
		// Each call returns a new RichSelectionContext tied to the passed parent and to this
		// shared template, so several contexts can share the one template and its registered list.
		return new RichSelectionContext(parent, this);
	}
}
