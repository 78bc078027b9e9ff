/*
 * Defines the Graphics Descriptor triplet template, the longest layout among these triplets. The
 * constructor adds an ID check for 126 (0x7E) but does not call constitute. constitute registers
 * twelve templates with the one-argument methods and then ten more with false as a second
 * argument, several of them taken from the GOCA fields package. instantiate wraps every parsed
 * occurrence in a Triplet bound to its parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSPSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.HAXISTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINETYPETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.VAXISTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ArcMHFRTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.BEndTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DescIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GrPrimTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GraFlgsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GraphIdTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.IEndTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.LineMHFRTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ParmSpcTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XMAJTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XMINTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YMAJTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YMINTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [7E] - GOCA Graphics Descriptor triplet.
 */
public class T7ETpl extends RichRecordTpl {
	
	public static final T7ETpl INSTANCE = new T7ETpl();
	
	public T7ETpl() {
		super("[7E]", "Graphics Descriptor Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(126)));
	}

	public void constitute() {
		// The first block, from the ID through DescIDTpl, uses the one-argument forms. Apart from
		// the ID, the FIXLEN_1 placeholder after GrPrimTpl is the only entry in it that goes
		// through addLazyElementTemplate.
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(ParmSpcTpl.INSTANCE);
		addElementTemplate(GraphIdTpl.INSTANCE);
		addElementTemplate(GrPrimTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(GraFlgsTpl.INSTANCE);
		addElementTemplate(IEndTpl.INSTANCE);
		addElementTemplate(BEndTpl.INSTANCE);
		addElementTemplate(HAXISTpl.INSTANCE);
		addElementTemplate(VAXISTpl.INSTANCE);
		addElementTemplate(ArcMHFRTpl.INSTANCE);
		addElementTemplate(DescIDTpl.INSTANCE);
		// Every call from here to the end passes false, including the FIXLEN_1 placeholder on the
		// next line, so these ten entries are registered differently from the twelve above.
		addElementTemplate(GSMXMODETpl.INSTANCE, false);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1, false);
		addElementTemplate(LINETYPETpl.INSTANCE, false);
		addElementTemplate(LineMHFRTpl.INSTANCE, false);
		addElementTemplate(GSPSLCIDTpl.INSTANCE, false);
		addElementTemplate(PATTSYMTpl.INSTANCE, false);
		// The last four are registered as XMAJTpl, YMINTpl, XMINTpl and YMAJTpl, and the list
		// keeps exactly this order.
		addElementTemplate(XMAJTpl.INSTANCE, false);
		addElementTemplate(YMINTpl.INSTANCE, false);
		addElementTemplate(XMINTpl.INSTANCE, false);
		addElementTemplate(YMAJTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		// Returns a new Triplet on every call.
		return new Triplet(parentElement, this);
	}
}
