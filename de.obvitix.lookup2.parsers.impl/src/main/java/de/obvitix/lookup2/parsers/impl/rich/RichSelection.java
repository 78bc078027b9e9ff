/*
 * Picks one alternative from a selection template and loads it as this record's only child. When
 * materialized, the code scores each candidate element template against the record's chunk and
 * instantiates the best match. It then runs that element's beforeRead, read and afterRead steps,
 * each only if the previous one returned true. The element's total length moves the next start
 * position forward, and an element with no length or chunk is detached again.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.Map;

public class RichSelection extends AbstractRichRecord<RichSelectionTpl> {

	/**
	 * Byte offset, relative to this record's chunk, where the next element would begin; reset to 0
	 * on every load.
	 */
	long nextStartByte;
	/**
	 * View of this record's chunk starting at nextStartByte, which is handed to fingerprints and
	 * to the chosen element's read.
	 */
	L2Chunk subChunk;

	public RichSelection(L2ParentElement parentElement, RichSelectionTpl template) {
		super(parentElement, template);
	}

	@Override
	protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception {
		// Only loads when asked to read now and the state is still before LOADED, so a record that
		// is already loaded is not parsed a second time.
		if(readNow && getState().ordinal() < L2Element.State.LOADED.ordinal()) {
			setState(L2Element.State.LOADING);
			boolean proceed = true;

			// Only a score strictly above zero can select a template, and a later template with an
			// equal score does not replace an earlier one.
			float bestResult = 0f;
			Map.Entry<L2RichElementTpl<?>,L2RichAttributes> bestEntry = null;

			nextStartByte = 0;

			// read chunk from stream
			subChunk = getChunk().subChunk(nextStartByte, getChunk().remaining(nextStartByte));

			try {
				for(Map.Entry<L2RichElementTpl<?>,L2RichAttributes> entry : getTemplate().getElementTemplates().entrySet()) {
					// A template without a fingerprint scores 1, so it wins and ends the search
					// unless an earlier template already scored 1.
					float result = entry.getKey().getFingerprint() == null ? 1 : entry.getKey().getFingerprint().testMatch(subChunk, this);
					if(result > bestResult) {
						bestResult = result;
						bestEntry = entry;
					}
					// A score of 1 is the highest possible, so the remaining templates are not
					// tested.
					if(result == 1) {
						break;
					}
				}
				if(bestResult > 0) {
					// instantiate may return null, and in that case no child is added.
					L2RichElement<?> element = bestEntry.getKey().instantiate(this);
					if(element!=null) {

						// The child is attached before reading so that it can reach this record's
						// context while it reads.
						addChild(element);
						proceed = element.beforeRead();

						if(proceed) {
							// Arguments are the lazy flag, the sub-chunk, an offset of 0, and
							// "optional", which is the inverse of the mandatory attribute.
							proceed = element.read(bestEntry.getValue().isLazy(), subChunk, 0, !bestEntry.getValue().isMandatory(), subMonitor);

							if(proceed) {
								proceed = element.afterRead();
							}
						}

						if(element.getLength() != null && element.getChunk() != null) {
							// The total footprint is offset + head + content extent + tail; for
							// example 2 + 4 + 10 + 0 = 16 moves nextStartByte from 0 to 16.
							long elementLength = element.getLength().offsetLength() + element.getLength().headLength() + element.getChunk().getExtent() + element.getLength().tailLength();
							if(elementLength > 0) {
								nextStartByte = nextStartByte + elementLength;
								subChunk = getChunk().subChunk(nextStartByte);
							} else {
								proceed = false;
							}
						} else {
							// An element that has no length or chunk after reading is removed, so
							// it never remains a child.
							proceed = false;
							removeChild(element);
						}
					} else {
						proceed = false;
					}

				}
			} finally {
				// In a finally block so that the state still ends as LOADED if a fingerprint or
				// the element's read throws.
				setState(L2Element.State.LOADED);
			}
		}
	}

}
