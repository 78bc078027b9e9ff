/*
 * Reads a length prefix from the data and uses its value as the length of the bytes that follow
 * it. sliceChunk first picks a parent element, builds a throwaway dummy parent from dummyTpl and
 * reads it at the start offset. It then instantiates the template's length field below that dummy
 * and reads it at the start offset plus the template offset. dataOffset and dataLength derive
 * their results from the stored start offset and the read length field, so they depend on
 * sliceChunk having run first.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich.lengths;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichParentElementTpl;
import de.obvitix.lookup2.parsers.impl.structure.rich.AbstractRichParentElement;
import de.obvitix.lookup2.parsers.impl.structure.rich.AbstractRichParentElementTpl;
import de.obvitix.lookup2.parsers.impl.structure.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.widgets.Composite;

/**
 * Length taken from a length field that is read in front of the data, below a dummy parent element.
 */
public class LengthField extends AbstractLength<LengthFieldTpl> {
	private static final CdoLogger											LOGGER		= new CdoLogger("Structure");

	/**
	 * Template for the dummy parent element. Its length is RemainingLengthTpl, so the dummy's
	 * chunk spans from the start offset to the end of the parent chunk. Every hook except read is
	 * empty, and getChildren and getLabel return null.
	 */
	protected final AbstractRichParentElementTpl<AbstractRichParentElement<?>>	dummyTpl	= new AbstractRichParentElementTpl<AbstractRichParentElement<?>>(
																							"Dummy", null, null,
																							RemainingLengthTpl.INSTANCE) {

																							@Override
																							public void constitute() {
																							}

																							@Override
																							public AbstractRichParentElement<?> instantiate(
																									final L2ParentElement parentElement) {
																								return new AbstractRichParentElement<L2RichParentElementTpl<?>>(
																										parentElement,
																										this) {

																									@Override
																									public List<L2Element> getChildren() {
																										return null;
																									}

																									public boolean read(
																											final boolean lazy,
																											final L2Chunk parentChunk,
																											final long from,
																											final boolean optional,
																											final L2SubMonitor subMonitor)
																											throws L2Exception {
																										// The length must be instantiated and set before
																										// sliceChunk is called on it, because setChunk takes
																										// the slice that this length produces.
																										setLength(getTemplate().getLengthTpl()
																												.instantiate(this));
																										setChunk(getLength().sliceChunk(
																												parentChunk, from,
																												optional));

																										return true;
																									}

																									@Override
																									protected void materialize(
																											final boolean readNow,
																											final L2SubMonitor subMonitor)
																											throws L2Exception {
																									}

																									@Override
																									public void unload() {
																									}

																									@Override
																									public void showContent(
																											final Composite parentComposite) {
																									}

																									@Override
																									public String getLabel() {
																										return null;
																									}
																								};
																							}

																						};

	protected long																from;
	protected RichField																lengthField;

	public LengthField(final L2Element owner, final LengthFieldTpl template) {
		super(owner, template);
	}

	@Override
	public L2Chunk sliceChunk(L2Chunk parentChunk, final long from, final boolean optional) throws L2Exception {
		this.from = from;

		/*
		 * use the owner's parent if the owner itself is no parent element
		 */
		L2Element owner = getOwner();
		// The dummy template can only be instantiated under an L2ParentElement, so a leaf owner is
		// replaced by its parent.
		if (!(owner instanceof L2ParentElement)) {
			owner = (L2Element) owner.getParent();
		}

		/*
		 * now use dummy parent element to read length field
		 */

		L2RichElement<?> dummyParent = dummyTpl.instantiate((L2ParentElement) owner);
		// The lifecycle is beforeRead, then read, then afterRead, and each step runs only if the
		// previous one returned true. The read is non-lazy and non-optional and gets no monitor.
		boolean proceed = dummyParent.beforeRead();
		if (proceed) {
			proceed = dummyParent.read(false, parentChunk, from, false, null);
			if (proceed) {
				proceed = dummyParent.afterRead();
			}

		}

		// The length field is created with the dummy as its parent element. This gives it a parent
		// whose chunk covers the rest of the data.
		lengthField = (RichField) getTemplate().getLengthField().instantiate((L2ParentElement) dummyParent);
		proceed = lengthField.beforeRead();
		if (proceed) {
			// The field is read after skipping getOffset bytes past the start, e.g. start 4 with
			// offset 2 reads the field at 6.
			proceed = lengthField.read(false, parentChunk, from + getTemplate().getOffset(), false, null);
			if (proceed) {
				proceed = lengthField.afterRead();
			}
		}

		return parentChunk.subChunk(dataOffset(), dataLength());
	}

	@Override
	public L2Chunk refine(L2Chunk chunk) {
		return chunk;
	}

	/**
	 * Worked example: start 4, offset 2 and a 2-byte length field put the data at 4 + 2 + 2 = 8.
	 */
	@Override
	public long dataOffset() {
		// Data begins directly after the length field's extent, which starts at the template
		// offset past the start offset.
		return from + getTemplate().getOffset() + lengthField.getChunk().getExtend();
	}

	/**
	 * Example: a field value of 10 with a 2-byte field gives 8 data bytes when included is set and
	 * 10 when it is not. If the value cannot be read, a fatal message is logged and 0 is returned,
	 * so sliceChunk yields an empty chunk.
	 */
	@Override
	public long dataLength() {
		try {
			return lengthField.getValue().asLong()
			- (getTemplate().isIncluded() ? lengthField.getChunk().getExtend() : 0);
		} catch (L2Exception e) {
			LOGGER.fatal(((MTrimmedWindow) getOwner().getContextVariable(MTrimmedWindow.class)).hashCode(),
					e.getLocalizedMessage(), e);
			return 0;
		}
	}
	
	@Override
	public long tailLength() {
		return 0;
	}

}
