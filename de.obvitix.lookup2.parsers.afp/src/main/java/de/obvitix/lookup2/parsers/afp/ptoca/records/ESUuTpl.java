/*
 * Describes the unchained ESU control sequence for the rich-record parser as a shared singleton
 * template. The constructor sets the id, label, icon and shared control-sequence length, and adds
 * a type-code check on the CSTypeTpl field. constitute lays out that type field followed by an LID
 * field, and instantiate wraps each parsed occurrence in an ESU record.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ESUuTpl extends RichRecordTpl implements IUnchainedCS {
	public static final ESUuTpl INSTANCE = new ESUuTpl();

	public ESUuTpl() {
		super("ESU", "End Suppression (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH); //$NON-NLS-1$ //$NON-NLS-2$
		// The char literal is cast to int so the check compares a code point, X'F4' here, not a
		// char. The IUnchainedCS marker on the class is what code such as OVS.afterRead tests with
		// instanceof.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue((int) 'ô')));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addElementTemplate(LIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement inParent) {
		// Each parse gets a fresh ESU bound to the given parent and to this one shared template.
		return new ESU(inParent, this);
	}
}
