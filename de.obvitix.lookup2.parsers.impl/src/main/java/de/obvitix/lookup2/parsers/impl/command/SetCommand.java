package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2UpdateChunk;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichFieldTpl;
import de.obvitix.lookup2.parsers.impl.streams.ByteArrayDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.UpdateChunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;

/**
 * Command to change the value of some AbstractRichField.
 */
public class SetCommand extends AbstractExecutionCounterCommand {

	// static ----------------------------------------------------------------------------------------------------------
	public final static String LABEL = "L2SetCommand";
	public final static String DESCRIPTION = "Sets the value %s of the field %s.";
	// member ----------------------------------------------------------------------------------------------------------
	/**
	 * The modified AbstractRichField.
	 */
	private AbstractRichField<?> richField;
	
	/**
	 * The length of the concerned field. Is cached when the new chunk gets created.
	 */
	private L2RichLength<?> oldLength;
	
	/**
	 * The value of the field before the change. 
	 */
	private L2RichValue<?> oldValue;
	
	/**
	 * The new value of the field after this command is executed.
	 */
	private L2RichValue<?> newValue;
	
	/**
	 * The new chunk of the field. Is null until this command is executed for the first time.
	 */
	private L2UpdateChunk newChunk;

	// methods ---------------------------------------------------------------------------------------------------------
	/**
	 * See {@link #SetCommand(AbstractRichField, L2RichValue, L2RichValue, boolean)}.
	 * 
	 * @param richField The modified AbstractRichField
	 * @param oldValue The existing value of the field.
	 * @param newValue The new value to set the value of richField to.
	 */
	public SetCommand(AbstractRichField<?> richField, L2RichValue<?> oldValue, L2RichValue<?> newValue) {
		this(richField, oldValue, newValue, false);
	}

	/**
	 * Calls the super constructor and sets the members. 
	 * 
	 * @param richField The modified AbstractRichField
	 * @param oldValue The existing value of the field.
	 * @param newValue The new value to set the value of richField to.
	 * @param doNotRefresh Set as parameter to the super constructor.
	 */
	public SetCommand(AbstractRichField<?> richField, L2RichValue<?> oldValue, L2RichValue<?> newValue,
			boolean doNotRefresh) {
		super(LABEL, String.format(DESCRIPTION, newValue.toString(), richField.getId()), doNotRefresh);
		this.richField = richField;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	/**
	 * The prepare method is unimplemented as there is not any preparation step necessary.
	 * @return true no matter what.
	 */
	@Override
	protected boolean prepare() {
		return true;
	}

	/**
	 * Call {@link #execute(de.obvitix.lookup2.parsers.api.L2EditingDomain.EVENT_TYPE)} with parameter Type:
	 * {@link de.obvitix.lookup2.parsers.api.L2EditingDomain.EVENT_TYPE#EXECUTE_EVENT}.
	 */
	@Override
	public void execute() {
		execute(L2EditingDomain.EVENT_TYPE.EXECUTE_EVENT);
	}
	
	/**
	 * Executes the command using the parameter eventType.<p>
	 * On the first execution a new chunk is created holding an updated data stream with the new value. Following
	 * executions reuse this chunk. At the end all ancestors of the field are updated.
	 * @param eventType - The type of the event that causes the execution.
	 */
	public void execute(L2EditingDomain.EVENT_TYPE eventType) {
		// create the correct chunk with respect to the length of the element and fill it with the unchanged data
		if (newChunk == null) {
			try {
				// The length before the change is cached here and is what undo() restores.
				oldLength = richField.getLength();

				// get core bytes
				ByteBuffer buffer = ((AbstractRichFieldTpl) richField.getTemplate()).getDataType()
						.toBuffer(newValue, richField.getContext(), (int) newValue.getByteLength());
				// Layout of the new stream: head and offset bytes, then core data, then tail
				// bytes; the head plus offset size becomes the core offset of the chunk.
				byte[] headBytes = oldLength.headBytes();
				byte[] headOffsetData = MiscUtils.flattenBytes(new byte[][]{ headBytes, oldLength.offsetBytes()});
				byte[] coreData = buffer.array();
				// A positive difference means the length expects more core bytes than the encoded
				// value holds; e.g. 2 value bytes against 4 expected gives 2 leading zero bytes.
				int lengthDiff = oldLength.getVerifyDiff(newValue);
				if (lengthDiff > 0) {
					coreData = prefixWithZeros(coreData, lengthDiff);
				}
				byte[] tailData = oldLength.tailBytes();

				byte[] allBytes = MiscUtils.flattenBytes(new byte[][]{ headOffsetData, coreData, tailData});

				ByteArrayDataStream newStream = new ByteArrayDataStream(allBytes);
				newStream.open();
				
				// create the chunk together with the offset of the core data
				newChunk = new UpdateChunk(richField.getChunk(), newStream, headOffsetData.length);
				
			} catch (L2Exception e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			}
			
		}
		
		// create a new chunk by slicing the update chunk the same way the original chunk was created

		// use a fresh length clone in every execution step instead of the one held by the rich field
		final L2RichLength<?> lengthClone = oldLength.cloneLength();
		try {
			L2Chunk sliceChunk = Chunk.create(newChunk.getStream());
			lengthClone.sliceChunk(sliceChunk, oldLength.offsetLength(), false);
		} catch (L2Exception e) {
			e.printStackTrace();
		}

		// update the modified field to hold the newly created chunk and value
		richField.setLength(lengthClone);
		richField.setChunk(newChunk);
		richField.setValue(newValue);
		
		// update length, value, chunk everywhere in the model
		updateAllAncestors(eventType);
	}
	
	/**
	 * Adds the specified number of zero bytes in front of the coreData.
	 * @param coreData The field core data
	 * @param lengthDiff The number of zero bytes to add.
	 * @return A new byte array with the larger length.
	 */
	private byte[] prefixWithZeros(byte[] coreData, int lengthDiff) {
		final byte[] result = new byte[coreData.length + lengthDiff];
		// The original bytes go to the end of the result, leaving lengthDiff zero bytes in front;
		// e.g. {7,8} with 2 becomes {0,0,7,8}.
		System.arraycopy(coreData, 0, result, lengthDiff, coreData.length);
		return result;
	}

	/**
	 * Call {@link #execute(de.obvitix.lookup2.parsers.api.L2EditingDomain.EVENT_TYPE)} with parameter Type:
	 * {@link de.obvitix.lookup2.parsers.api.L2EditingDomain.EVENT_TYPE#REDO_EVENT}.
	 */
	@Override
	public void redo() {
		execute(L2EditingDomain.EVENT_TYPE.REDO_EVENT);
		// The field is updated before the superclass redo bookkeeping runs.
		super.redo();
	}

	public boolean canUndo() {
		return true;
	}

	/**
	 * Resets the modified richField to use the old length, chunk and value. As the {@link #newChunk} is UpdateChunk
	 * the original chunk just needs to be restored and is not newly created/re-read from the data.
	 */
	@Override
	public void undo() {
		// it is possible just to replace the chunk by its original one
		richField.setChunk(newChunk.getOriginalChunk());

		// set the old length and value plus to get the tree updated again
		richField.setValue(oldValue);
		// Restored after the value so the ancestor update sees the old length and value together.
		richField.setLength(oldLength);
		updateAllAncestors(L2EditingDomain.EVENT_TYPE.UNDO_EVENT);

		super.undo();
	}

	/**
	 * Updates the elements from the modified field up to the root element as long as each update asks to proceed.
	 * @param eventType - the type of the event that caused the update execution.
	 */
	protected void updateAllAncestors(L2EditingDomain.EVENT_TYPE eventType) {
		// update all ancestors notifying changes starting with the modified rich field
		L2Element current = richField;
		boolean update = true;
		// Walks up to the root and stops early as soon as an update returns false, so higher
		// ancestors are left untouched.
		while (current != null && update) {
			update = current.update(eventType);
			current = (L2Element) current.getParent();
		}
	}

	/**
	 * Collects the element to be modified by the command.
	 * @return A list with the {@link #richField} as its single element.
	 */
	public Collection<?> getAffectedObjects() {
		return Arrays.asList(richField);
	}

	public AbstractRichField<?> getRichField() {
		return this.richField;
	}

	@Override
	public Object[] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType) {
		final String richFieldTitle = richField.getTitle();
		final String parentStr = richField.getParent().getTitle();
		final String oldValueStr = replaceZeroBytes(oldValue.toString());
		final String newValueStr = replaceZeroBytes(newValue.toString());

		final Object[] params;
		switch(eventType) {
		case UNDO_EVENT:
			// On undo old and new values swap places so the message describes the reverse change.
			params = new Object[] { richFieldTitle, parentStr, newValueStr, oldValueStr };
			break;
		default:
			params = new Object[] { richFieldTitle, parentStr, oldValueStr, newValueStr };
			break;
		}
		return params;
	}

	/**
	 * Replaces the zero character by the character '0'.
	 * @param str The text to convert.
	 * @return The text without zero characters.
	 */
	private String replaceZeroBytes(String str) {
		// Zero characters in values are shown as the digit '0' so log text stays readable.
		return str.replace('\0', '0');
	}

	public L2RichValue<?> getOldValue() {
		return oldValue;
	}

	public L2RichValue<?> getNewValue() {
		return newValue;
	}

	@Override
	public L2ParentElement getParentElement() {
		return richField.getParent();
	}

}
