/*
 * Describes a target group record whose length comes from CMTLengthTpl and which applies when the
 * RGtpe field holds 2. It reads the RGid, a reserved placeholder of length 1, the target
 * color-spec container and then the target color-stops container. The result is wrapped in a
 * TargetRG, whose label reads the RGid field added first here.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmt.containers.TargetColorSpecContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmt.containers.TargetColorStopsContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.RGidTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.RGtpeTpl;
import de.obvitix.lookup2.parsers.afp.cmt.lengths.CMTLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TargetRGTpl extends RichRecordTpl
{
	/**
	 * Single shared template instance for target group records.
	 */
	public final static TargetRGTpl INSTANCE = new TargetRGTpl();
	
	public TargetRGTpl()
	{
		super("Target Group", null, Icons.REPETITION.getImage(), CMTLengthTpl.INSTANCE);
		
		//Legt fest ob eine Target-Gruppe vorhanden ist
		addCheck(new CheckFieldMatch(3, RGtpeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(2))));
	}

	@Override
	public void constitute()
	{
		addElementTemplate(RGidTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(TargetColorSpecContainerTpl.INSTANCE);
		addElementTemplate(TargetColorStopsContainerTpl.INSTANCE);
	}

  @Override
  public RichRecord instantiate(L2ParentElement parent)
  {
    return new TargetRG(parent, this);
  }

}
