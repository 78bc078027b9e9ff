/*
 * Hidden body of the nColor Names record: a FIXLEN_2 placeholder followed by the container
 * template NColorNamesRGContainerTpl.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.containers.NColorNamesRGContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class NColorNamesFieldsTpl extends RichRecordTpl
{
	public static final NColorNamesFieldsTpl INSTANCE = new NColorNamesFieldsTpl();

	public NColorNamesFieldsTpl()
	{
		super("nColor Names", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_EXT_LENGTH);
		// Invisible, so the content shows under NColorNamesTpl, which adds this INSTANCE after its
		// extended field code.
		this.setVisible(false);
	}

	public void constitute()
	{
		this.addElementTemplate(PlaceholderTpl.FIXLEN_2);
		this.addElementTemplate(NColorNamesRGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		// A plain RichRecord is used; the per-name label logic sits in NColorNamesRG instead.
		return new RichRecord(parentElement, this);
	}

}
