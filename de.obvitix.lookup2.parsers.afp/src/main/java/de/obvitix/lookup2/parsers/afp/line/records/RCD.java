/*
 * Record that derives a display name while it is read and shows that name in its label. afterRead
 * first takes the trimmed RecID field value. If a T02 triplet with fully qualified name type X'01'
 * exists, it replaces that value with the trimmed name; read failures are logged and mark the
 * record ERROR. getLabel numbers the record among its RCD siblings and appends the name when it is
 * non-empty, and getName exposes the name.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.line.fields.RecIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class RCD extends RichAFPRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger(
			"Parser (AFP MO:DCA)");

	/**
	 * Stays null until afterRead finds a RecID field or an X'01' T02 name, and remains null if
	 * neither is present.
	 */
	private String name = null;

	public RCD(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public boolean afterRead() {
		boolean proceed = super.afterRead();

		// When the superclass stops reading, no name is derived, and the label shows only the
		// position and id.
		if (!proceed)
			return proceed;

		RichField element = (RichField) findDownTpl(RecIDTpl.class);
		if (element != null) {
			try {
				name = (element.getValue()).toString().trim();
			} catch (L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), element.getId(),
						element, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}

		T02 t02 = findDown(T02.class);

		if (t02 != null) {
			RichField fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);
			L2RichValueEntity fqnTypeEntity = fqnType.matchingEntity();

			RichField fqName = (RichField) t02.findDownTpl(FQNameTpl.class);

			// a fully qualified name of type X'01' overrides the record id
			if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X01) {
				try {
					// If reading fails here, name keeps the RecID value taken above, because the
					// assignment happens only after getValue succeeds.
					name = (fqName.getValue()).toString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), t02.getId(),
							t02, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}

			}
		}

		return proceed;
	}

	@Override
	public String getLabel() {
		List<L2Element> list = new ArrayList<L2Element>();
		for (L2Element elmt : getParent().getChildren()) {
			if (elmt instanceof RCD) {
				list.add(elmt);
			}
		}
		// For example, the second RCD under a parent, with name "ABC", is labelled "2. <id>: ABC";
		// with a null or empty name it is "2. <id>".
		return (list.indexOf(this) + 1) + ". " + getId()
				+ ((name == null || name.isEmpty()) ? "" : (": " + name));
	}

	public String getName() {
		return name;
	}

}
