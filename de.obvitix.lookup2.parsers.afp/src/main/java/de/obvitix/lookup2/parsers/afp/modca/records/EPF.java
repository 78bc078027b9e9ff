/*
 * Closes a print file that an earlier record left in the global context variable
 * MOST_RECENT_OBJECT. After the inherited read step, a PrintFile in that variable is optionally
 * checked against this record's name, depending on the factory's SFNameCheckModes setting, and is
 * then rewound with this record. Any other value, including null, is logged as an unexpected
 * sequence, and this record gets the ERROR marker.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PFNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.PrintFile;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * 
 * EPF
 *
 */
public class EPF extends EndRecordFQN {

	/**
	 * Logger with additional functions
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * @see EndRecordFQN#EndRecordFQN(L2ParentElement, RichRecordTpl)
	 */
	public EPF(L2ParentElement aParentElement, RichRecordTpl aTemplate) {
		super(aParentElement, aTemplate);
	}

	/**
	 * @see EndRecord#getNameFieldClass()
	 */
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_PFNameTpl.class;
	}

	@Override
	public boolean afterRead() {

		// The base result is returned unchanged. The name check and the sequence error only log or
		// set a marker.
		boolean result = super.afterRead();

		// get the most recent print file

		L2DOMObject bfnPrintFile = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");

		// instanceof is false for null, so a missing print file falls through to the error branch
		// and is shown as {none}.
		if (bfnPrintFile instanceof PrintFile) {
			// log this issue if mode is active
			if (((AFPParserFactory) getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE) {
				if (getShortName() != null && !getShortName().equals("*")) {

					String parentName;
					String childName;

					// TOKEN mode pairs the token name with the short name. Every other mode except
					// NONE pairs the long names.
					if (((AFPParserFactory) getContext().get(L2ParserFactory.class)).getSfNameCheckMode() == SFNameCheckModes.TOKEN) {
						parentName = ((PrintFile) bfnPrintFile).getTokenName();
						childName = this.getShortName();
					} else {
						parentName = ((PrintFile) bfnPrintFile).getLongName();
						childName = this.getLongName();
					}

					// Two nulls count as equal here. A differing null is printed as {}, with the
					// end name as the first argument.
					if (!Objects.equals(parentName, childName)) {
						LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(),
								this, Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), new String[] {
										childName != null ? childName : "{}", parentName != null ? parentName : "{}" });
					}
				}
			}

			((PrintFile) bfnPrintFile).rewind(this);
		} else {
			// The error message uses the parent label of whatever object was found, so the log
			// shows which structure was still open.
			LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
					Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), new String[] { bfnPrintFile == null ? "{none}"
							: bfnPrintFile.getParent().getLabel() });
			setMarker(Marker.ERROR);

		}

		return result;
	}
}
