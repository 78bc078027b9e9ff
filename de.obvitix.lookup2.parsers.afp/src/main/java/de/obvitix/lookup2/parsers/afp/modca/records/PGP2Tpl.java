/*
 * Template for the "PGP-2" structured field, sized by SFLengthTpl. It is accepted only when its
 * type ID field passes CheckSFIDMatch against a fixed value. Its content is a lazily added
 * introducer, then a one-byte placeholder, then the container holding the repeating groups.
 * instantiate binds a new PGP2 to this template.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.PGP2RGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class PGP2Tpl extends RichRecordTpl
{
	public static final PGP2Tpl INSTANCE = new PGP2Tpl();
	
	public PGP2Tpl()
	{
		super("PGP-2", "Page Position (Format 2)", Icons.SF.getImage(), SFLengthTpl.INSTANCE);
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(13873583)));
	}
	
	@Override
	public void constitute()
	{
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(PGP2RGContainerTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new PGP2(parentElement, this);
	}
}
