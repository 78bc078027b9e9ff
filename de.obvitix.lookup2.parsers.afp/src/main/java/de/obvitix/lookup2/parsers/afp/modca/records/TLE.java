/*
 * Record context for a TLE structured field that, once read, pulls out an attribute name and an
 * optional attribute value and attaches itself as an index to the most recently seen document
 * object. afterRead runs the parent's read first, then scans T02 triplets for the name, reads the
 * AttVal field for the value, and reads the global context variable MOST_RECENT_OBJECT to pick the
 * index level. The label and search text are built from the two stored strings.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.objects.DocumentIndex;
import de.obvitix.lookup2.parsers.afp.objects.IIndicesContainer;
import de.obvitix.lookup2.parsers.afp.objects.Index;
import de.obvitix.lookup2.parsers.afp.objects.NamedPageGroup;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.afp.triplets.fields.AttValTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TLE extends RichRecordContext implements TraversableForMetadata {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	/**
	 * Empty defaults keep getLabel and searchableString free of null when no X0B triplet or no
	 * value field is present.
	 */
	private String attributeName = "";
	private String attributeValue = "";

	public TLE(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		// When the parent read fails, nothing is extracted and no index is created, so both
		// strings stay empty.
		if (!result) return result;

		T02 attributeNameHolder = findDown(T02.class);
		// Walks sibling triplets through findNext until one has the FQN type X0B, and only that
		// first match supplies the name.
		while (attributeNameHolder != null) {
			RichField type = (RichField) attributeNameHolder.findDownTpl(FQNTypeTpl.class);
			L2RichValueEntity typeValue = type.matchingEntity();
			FQName name = (FQName) attributeNameHolder.findDownTpl(FQNameTpl.class);

			if (typeValue == FQNTypeTpl.FQNTypeValues.X0B) {
				try {
					attributeName = name.getValue().toString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}

				// The loop breaks even after a read error, so a later X0B triplet is never tried.
				break;
			}

			attributeNameHolder = (T02) attributeNameHolder.findNext();
		}

		// Be aware that not every TLE provides a value
		RichField element = (RichField) findDownTpl(AttValTpl.class);
		if (element != null) {
			try {
				attributeValue = element.getValue().toString().trim();
			} catch (L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}

		L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
		// instanceof is also false for null, so a TLE with no preceding object falls into the
		// warning branch.
		if (mostRecentObject instanceof IIndicesContainer) {
			// Stays INDEX_GROUP for any indices container that is not one of the types listed
			// below.
			Index.Position indexPosition = Index.Position.INDEX_GROUP;

			/*
			 * This is an assumption on which level a given TLE is placed.
			 */
			if (mostRecentObject instanceof VariablePage) {
				indexPosition = Index.Position.PAGE;
			} else if (mostRecentObject instanceof Overlay) {
				indexPosition = Index.Position.PAGE;
			} else if (mostRecentObject instanceof NamedPageGroup) {
				indexPosition = Index.Position.PAGE_GROUP;
			} else if (mostRecentObject instanceof DocumentIndex) {
				indexPosition = Index.Position.INDEX_GROUP;
			}

			Index index = new Index(mostRecentObject, this, indexPosition);
			((IIndicesContainer) mostRecentObject).addIndex(index);
		} else {
			LOGGER.fatal(
					getContextVariable(MTrimmedWindow.class).hashCode(),
					 getId(),
					 this,
					 Messages.getString("TLE_NOT_ALLOWED_AT_THIS_POSITION"),
					 new String[] {attributeName}
			);

			// The warning marker leaves the read result untouched, so parsing continues.
			setMarker(Marker.WARNING);
		}

		return result;
	}

	@Override
	public String getLabel() {
		// Values of 32 characters or more are cut to their first 32 characters, trimmed, and
		// followed by "...". For example, a 40-character value shows 32 characters plus "...", and
		// a 31-character value is shown whole.
		return getId() + ": " + attributeName + " -> " + ((attributeValue.length() < 32) ? attributeValue : attributeValue.substring(0, 32).trim() + "...");
	}

	@Override
	public String searchableString() {
		// Uses the untruncated value, so searches can match text that the label hides.
		return getId() + ": " + attributeName + " -> " + attributeValue;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public String getAttributeValue(){
		return attributeValue;
	}
}
