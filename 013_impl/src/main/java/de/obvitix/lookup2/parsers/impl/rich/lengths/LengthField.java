package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthField;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElementTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * A length taken from a field read in front of the data, so the data starts right after that
 * field.
 */
public class LengthField extends AbstractLength<LengthFieldTpl> implements L2RichLengthField<LengthFieldTpl> {

	private final static CdoLogger LOGGER = new CdoLogger("Structure");

	protected final static AbstractRichParentElementTpl<AbstractRichParentElement<?>> DUMMY_TEMPLATE = new DummyAbstractRichParentElementTpl();

	protected long from;
	protected RichField lengthField;


	/**
	 * The owner is expected to be a {@link L2ParentElement} or to have one as its direct parent.
	 */
	public LengthField(L2Element owner, LengthFieldTpl template) {
		super(owner, template);
	}


	@Override
	@SuppressWarnings("unchecked")
	public L2Chunk sliceChunk(L2Chunk parentChunk, long from, boolean optional) throws L2Exception {
		this.from = from;

		//instantiate a dummy parent element without any real children to hold the field element
		L2Element owner = getOwner();
		// A non-parent owner is replaced by its direct parent, as the constructor's doc requires;
		// the cast below fails otherwise.
		if (!(owner instanceof L2ParentElement))
			owner = owner.getParent();
		// The dummy parent only gives the length field a parent to hang on, without adding
		// children to the real structure.
		L2RichElement<?> dummyParent = DUMMY_TEMPLATE.instantiate((L2ParentElement<?>) owner);
		boolean proceed = dummyParent.beforeRead();
		if (proceed) {
			// The proceed flags are overwritten further down, so a failed read here does not stop
			// the length field from being read.
			proceed = dummyParent.read(false, parentChunk, from, false, null);
			if (proceed)
				proceed = dummyParent.afterRead();
		}

		//finally read the length field
		lengthField = (RichField) getTemplate().getLengthField().instantiate((L2ParentElement<?>) dummyParent);
		proceed = lengthField.beforeRead();
		if (proceed) {
			// The field is read at the template offset past from, e.g. from 100 and offset 2 reads
			// it at 102.
			proceed = lengthField.read(false, parentChunk, from+getTemplate().getOffset(), false, null);
			if (proceed)
				proceed = lengthField.afterRead();
		}

		// The sub-chunk depends on lengthField, so it must be built only after the field is read.
		return parentChunk.subChunk(dataOffset(), dataLength());
	}

	@Override
	public L2Chunk refine(L2Chunk chunk) {
		return chunk;
	}

	@Override
	public long dataOffset() {
		// Data starts after the field's extent, counted from from, not including the template
		// offset.
		return from + lengthField.getChunk().getExtent();
	}

	@Override
	public long dataLength() {
		try {
			// When the length includes the field itself, the field's size is taken off, e.g. value
			// 10 with a 2-byte field gives 8.
			return lengthField.getValue().asLong() - (getTemplate().isIncluded() ? lengthField.getChunk().getExtent() : 0);
		} catch (L2Exception e) {
			LOGGER.fatal(((MTrimmedWindow) getOwner().getContextVariable(MTrimmedWindow.class)).hashCode(), e.getLocalizedMessage(), e);
			// A value that cannot be read gives 0, an empty data chunk, rather than an exception.
			return 0;
		}
	}

	@Override
	public long tailLength() {
		return 0L;
	}

	@Override
	public long getFixedLengthTplSize() {
		L2RichLengthTpl<?> richLengthTpl = ((RichFieldTpl) lengthField.getTemplate()).getLengthTpl();
		if (richLengthTpl instanceof FixedLengthTpl)
			return ((FixedLengthTpl) richLengthTpl).getSize().asLong();
		// -1 means the length field has no fixed size.
		return -1;
	}

	@Override
	public L2RichLength<LengthFieldTpl> cloneLength() {
		LengthField clone = new LengthField(getOwner(), getTemplate());
		clone.from = from;
		// The clone shares the same field element, not a copy.
		clone.lengthField = lengthField;
		return clone;
	}

}
