/*
 * Labels a suppression repeating group as "<name> -> <id>" and re-reads both fields on every
 * getLabel call instead of caching them. If reading a value throws an L2Exception, the error is
 * logged, the record is marked ERROR and the superclass label is returned instead.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.SUPNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SUPidTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MSURG extends RichRecordContext {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public MSURG(final L2ParentElement parent, final RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public String getLabel() {
		try {
			final RichField supNameField = (RichField) this.findDownTpl(SUPNameTpl.class);
			final RichField supIdField = (RichField) this.findDownTpl(SUPidTpl.class);
			// Each value is trimmed, so a name "ABC " with id "01" yields "ABC -> 01".
			return supNameField.getValue().toString().trim() + " -> "
					+ supIdField.getValue().toString().trim();
		}
		catch (final L2Exception e) {
			LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(),
					this, e.getLocalizedMessage(), e);
			// The marker is set from inside getLabel, so simply displaying the record can flag it.
			this.setMarker(Marker.ERROR);
			return super.getLabel();
		}
	}

}
