/*
 * A rich parser over PTOCA data whose only behaviour of its own is a check once reading ends. If a
 * BSU or OVS element is still held as a context variable at that point, it is logged as closed
 * automatically and given Marker.ERROR. The selection, viewer and postConstruct hooks do nothing,
 * and getRootObject returns null.
 */
package de.obvitix.lookup2.parsers.afp.ptoca;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.BSU;
import de.obvitix.lookup2.parsers.afp.ptoca.records.OVS;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.Properties;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PtocaParser extends AbstractRichParser<AbstractRichParserTpl> {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public PtocaParser(L2ParentElement parentElement, AbstractRichParserTpl template) {
		super(parentElement, template);
	}

	@Override
	public void postConstruct() {
	}

	@Override
	public L2DOMRoot getRootObject() {
		return null;
	}
	
	@Override
	public void selectionChanged(L2ParentElement element) {
	}
	
	@Override
	public void selectionChanged(L2DOMObject object) {
	}
	
	@Override
	public void viewerChanged(Properties viewerProperties) {
	}
	
	@Override
	public boolean afterRead() {
		// A false result from the base class is returned at once and skips both checks.
		boolean proceed = super.afterRead();
		if (!proceed) {
			return proceed;
		}
		
		BSU bsu = getContextVariable(BSU.class);
		if (bsu != null) {
			// The LID value becomes the message parameter; if reading it throws L2Exception, the
			// message is logged without it, and BSU is marked as an error either way.
			RichField lid = (RichField) bsu.findDownTpl(LIDTpl.class);
			try {
				// The first logger argument is the hash code of the MTrimmedWindow context
				// variable.
				LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), bsu.getId(), bsu, 
						Messages.getString("BSU_GROUP_CLOSED_AUTOMATICALLY"), new String[] {lid.getValue().toString()});
				bsu.setMarker(Marker.ERROR);
			} catch (L2Exception e) {
				LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), bsu.getId(), bsu, 
						Messages.getString("BSU_GROUP_CLOSED_AUTOMATICALLY"));
				bsu.setMarker(Marker.ERROR);
			}
		}

		OVS ovs = getContextVariable(OVS.class);
		if (ovs != null) {
			// OVS is logged at fatal level, whereas BSU is logged at info level.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), ovs.getId(), ovs, 
					Messages.getString("OVS_GROUP_CLOSED_AUTOMATICALLY"));
			ovs.setMarker(Marker.ERROR);
		}
		
		// Always true here, because a false result returned earlier.
		return proceed;
	}
}
