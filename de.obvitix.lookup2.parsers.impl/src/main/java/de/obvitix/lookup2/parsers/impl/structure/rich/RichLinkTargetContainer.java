/*
 * A record that collects the elements registered by links. read slices its chunk with the
 * instantiated length template. If the slice is non-empty, or the length is NoLength, read
 * materializes the record and may refine the chunk for late-binding lengths. materialize
 * instantiates each registered element template in order-key order and reads the elements back to
 * back from a moving start offset. It then removes from the template every entry whose template
 * produced a remaining child.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2NoHex;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichLinkTargetContainer;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.attributes.OffsetAttributes;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.stream.Collectors;

public final class RichLinkTargetContainer extends AbstractRichRecord<RichLinkTargetContainerTpl> implements L2RichLinkTargetContainer<RichLinkTargetContainerTpl>, L2NoHex {

	public RichLinkTargetContainer(final L2ParentElement parent, final RichLinkTargetContainerTpl template) {
		super(parent, template);
	}

	@Override
	public boolean read(final boolean lazy, final L2Chunk parentChunk, final long from, final boolean optional, final L2SubMonitor subMonitor) throws L2Exception {
		setLength(getTemplate().getLengthTpl().instantiate(this));
		setChunk(getLength().sliceChunk(parentChunk, from, optional));

		// A NoLength container is processed even with an empty chunk; any other empty slice
		// returns false without materializing.
		if (getLength() instanceof NoLength || getChunk().getExtend() >= 1) {
			materialize(!lazy || getLength().getTemplate().isLateBinding(), subMonitor);
			if (getLength().getTemplate().isLateBinding()) {
				setChunk(getLength().refine(getChunk()));
				if (!optional && !(getLength() instanceof NoLength) && getChunk().getExtend() < 1) {
					throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
				}
			}
			// A lazy read always reports success; an eager read succeeds only once materialize has
			// reached LOADED or a later state.
			return lazy | getState().ordinal() >= L2Element.State.LOADED.ordinal();
		}
		return false;
	}

	@Override
	protected void materialize(final boolean readNow, final L2SubMonitor subMonitor) throws L2Exception {
		if (readNow && getState().ordinal() < L2Element.State.LOADED.ordinal()) {
			setState(L2Element.State.LOADING);
			boolean proceed = true;

			try {
				long nextStartByte = 0L;
				L2Chunk subChunk = getChunk().subChunk(nextStartByte, getLength().dataLength());

				for (final RichElementAttributeSet<OffsetAttributes> tpl : getTemplate().getElementTemplates()) {
					final L2RichElement<?> element = tpl.getElement().instantiate(this);

					if (element != null) {
						// An element with a NoLength length is skipped once no bytes remain after
						// the current start position.
						if (getChunk().remaining(nextStartByte) > 0 || !(element.getLength() instanceof NoLength)) {
							addChild(element);
							proceed = element.beforeRead();
							if (proceed) {
								proceed = element.read(tpl.getAttributes().isLazy(), subChunk, tpl.getAttributes().getOffset(getContext()), !tpl.getAttributes().isMandatory(), subMonitor);
								if (proceed) {
									proceed = element.afterRead();
								}
							}

							// Decide the new position for next element here
							if (element.getLength() != null && element.getChunk() != null) {
								// The next start is the old start plus the header offset, the data
								// extent and the tail. For example, a data offset of 2, an extent
								// of 10 and a tail of 1 move the start from 0 to 13.
								nextStartByte += element.getLength().dataOffset() + element.getChunk().getExtend() + element.getLength().tailLength();
								subChunk = getChunk().subChunk(nextStartByte);
							} else {
								proceed = false;
							}

							// An optional element that fails is removed and reading continues; a
							// failed mandatory element ends the loop.
							if (!proceed && !tpl.getAttributes().isMandatory()) {
								proceed = true;
								removeChild(element);
							}

							if (!proceed) {
								return;
							}
						}
					}
				}
			} finally {
				// The finally block marks the record LOADED even after an early return or an
				// exception, and drops every template that produced a child, so those templates
				// are not instantiated again.
				setState(L2Element.State.LOADED);
				getTemplate().cleanAll(getChildren().stream().map(c -> ((L2RichElement<?>) c).getTemplate()).collect(Collectors.toList()));
			}
		}
	}

}
