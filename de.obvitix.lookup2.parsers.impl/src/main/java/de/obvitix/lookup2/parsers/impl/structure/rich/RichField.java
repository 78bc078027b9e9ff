/*
 * A plain rich field whose materialization only marks it loaded and, when its template defines a
 * value set, checks the decoded value against that set. If no entry matches, it logs a warning
 * with the field id, the raw bytes as hex and the value, and sets a warning marker on the parent
 * element.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class RichField extends AbstractRichField<RichFieldTpl> {

	private static final CdoLogger LOGGER = new CdoLogger("Structure");

	public RichField(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	protected void materialize(final boolean readNow, final L2SubMonitor subMonitor) throws L2Exception {
		// The state is set first, so the field counts as LOADED even when the value check below
		// reports a mismatch.
		setState(L2Element.State.LOADED);
		if (getTemplate().hasValueSet()) {
			if (matchingEntity() == null) {
				// Only the hash code of the window looked up in the context goes to the logger,
				// together with the id, the tree parent and the formatted message arguments.
				LOGGER.warn(((MTrimmedWindow) getContext().get(MTrimmedWindow.class)).hashCode(), getId(), getTreeParent(), Messages.getString("UNKNOWN_ENTITY_VALUE"), new String[] { getId(), ValueHelper.bytesToHexString(getChunk().getBytes()), getValue().toString() });
				getParent().setMarker(Marker.WARNING);
			}
		}
	}

}
