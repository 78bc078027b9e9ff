package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.Map;

/**
 * Class representing a simple rich element, which is a selection of L2RichElementTpl candidates decided
 * on the basis of a structural fingerprint of one single element candidate occurring 
 * at the first byte of the records chunk. Length as well as content of this selected element is identified
 * by the fingerprint.
 * Must not be used as the root element of a hierarchy.
 */
public class RichSelection extends AbstractRichRecord<RichSelectionTpl> {


	long nextStartByte;

	L2Chunk subChunk;

	public RichSelection(L2ParentElement parentElement, RichSelectionTpl template) {
		super(parentElement, template);
	}

	@Override
	protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception {
		// Does nothing unless an immediate read is requested and the element is still below
		// LOADED, so repeated calls after loading cost nothing.
		if(!readNow || getState().ordinal() >= L2Element.State.LOADED.ordinal())
			return;
		setState(L2Element.State.LOADING);
		boolean proceed = true;
		float bestResult = 0;
		Map.Entry<L2RichElementTpl<?>, L2RichAttributes> bestEntry = null;
		nextStartByte = 0;
		// The first candidate is tested against a window of exactly the data length, starting at
		// the first byte.
		subChunk = getChunk().subChunk(nextStartByte, getLength().dataLength());
		try {
			for(Map.Entry<L2RichElementTpl<?>, L2RichAttributes> eTpl :
				getTemplate().getElementTemplates().entrySet()) {
				
				// A template without a fingerprint counts as a perfect match of 1, so it wins
				// unless an earlier template also scored 1.
				float result = (eTpl.getKey().getFingerprint() == null) ? 1 : eTpl.getKey().getFingerprint().testMatch(subChunk, this);
				// Strict comparison keeps the earliest template among equal scores; a score of 0
				// is never selected.
				if(result > bestResult) {
					bestResult = result;
					bestEntry = eTpl;
				}
				
				// A perfect score stops the search; later templates are not tested at all.
				if(result == 1)
					break;
			}
			// Take best result, if != 0
			if(bestResult > 0) {
				L2RichElement<?> element = bestEntry.getKey().instantiate(this);
				if(element != null) {	
					addChild(element);
					proceed = element.beforeRead();
					if(proceed) {
						proceed = element.read(bestEntry.getValue().isLazy(), subChunk, 0, !bestEntry.getValue().isMandatory(), subMonitor);
						if(proceed)
							proceed = element.afterRead();
					}
					// The element's full extent is its data offset plus its chunk extent plus its
					// tail length. For example, 2 + 10 + 1 = 13, so the next start byte moves from
					// 0 to 13.
					if(element.getLength() != null && element.getChunk() != null) {
						long elementLength = element.getLength().dataOffset() + 
									element.getChunk().getExtend() + element.getLength().tailLength();
						// A non-positive extent would not advance the position, so reading stops
						// instead.
						if(elementLength > 0) {
							nextStartByte += elementLength;
							subChunk = getChunk().subChunk(nextStartByte);
						} else {
							proceed = false;
						}
					} else {
						proceed = false;
						// An element without a length or a chunk is detached again, so no
						// half-read child stays under this selection.
						removeChild(element);
					}
				} else {
					proceed = false;
				}
			}
		} 
		finally {
			// LOADED is set even when an exception is thrown, so a failed selection is not
			// materialized again.
			setState(L2Element.State.LOADED);
		}
	}

}
