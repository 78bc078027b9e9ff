/*
 * Closes a PageSegment that an earlier record left in the global context variable
 * MOST_RECENT_OBJECT. It extends EndRecord rather than EndRecordFQN. In any mode except NONE, the
 * name check always compares token and short names. A match is rewound with this record, while any
 * other value is logged as a sequence error and this record is marked ERROR.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_PsegNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IResource;
import de.obvitix.lookup2.parsers.afp.objects.PageSegment;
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
 * EPS
 *
 */
public class EPS extends EndRecord {

	/**
	 * Logger with additional functions
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * @see EndRecord#EndRecord(L2ParentElement, RichRecordTpl)
	 */
	public EPS(L2ParentElement aParentElement, RichRecordTpl aTemplate) {
		super(aParentElement, aTemplate);
	}

	/**
	 * @see EndRecord#getNameFieldClass()
	 */
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_PsegNameTpl.class;
	}

	public boolean afterRead() {

		// The inherited result is returned unchanged after the checks below.
		boolean result = super.afterRead();

		// get the most recent page segment

		L2DOMObject bfnPseg = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");

		// instanceof is false for null, so a missing segment goes to the error branch and is
		// printed as {none}.
		if (bfnPseg instanceof PageSegment) {

			// log this issue if mode is active
			if (((AFPParserFactory) getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE) {
				if (getShortName() != null && !getShortName().equals("*")) {

					String parentName;
					String childName;

					// Unlike the other end records, there is no TOKEN branch here. Every active
					// mode compares the token name with the short name.
					parentName = ((IResource) bfnPseg).getTokenName();
					childName = this.getShortName();

					// Two nulls count as equal. A differing null is shown as {}, with the end name
					// first.
					if (!Objects.equals(parentName, childName)) {
						LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(),
								this, Messages.getString("BEGIN_END_NAMES_DONT_MATCH"), new String[] {
										childName != null ? childName : "{}", parentName != null ? parentName : "{}" });
					}
				}
			}

			((PageSegment) bfnPseg).rewind(this);
		} else {
			// The message includes the parent label of the unexpected object, and the ERROR marker
			// follows.
			LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this,
					Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"), new String[] { bfnPseg == null ? "{none}"
							: bfnPseg.getParent().getLabel() });
			setMarker(Marker.ERROR);
		}

		return result;
	}
}
