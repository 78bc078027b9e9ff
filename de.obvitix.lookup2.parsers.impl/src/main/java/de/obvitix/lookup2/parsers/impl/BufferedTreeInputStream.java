package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2TreeIterator;
import de.obvitix.lookup2.parsers.api.L2Tuple;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.streams.L2BufferedInputStream;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2UpdateChunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Streams the bytes of an element tree by walking it depth first and copying each element's data
 * into a caller-supplied buffer; in reverse mode the bytes come out back to front.
 */
public class BufferedTreeInputStream extends InputStream implements L2BufferedInputStream {

	/**
	 * The value returned by {@link InputStream#read()} when the end of the stream
	 * is reached.
	 */
	private static final int END_OF_STREAM = -1;

	/**
	 * Reverses a given byte array.
	 * 
	 * @param byteArray - the byte array to reverse
	 * @return the initial, not copy, but now reversed byte array
	 */
	public static byte[] reverseByteArray(byte[] byteArray) {
		// x walks up from the front and z down from the back, stopping at the midpoint y; for
		// length 5, y is 2, so indexes 0/4 and 1/3 swap and index 2 stays put.
		for (int x = 0, y = byteArray.length / 2, z = byteArray.length - 1; x < y; ++x, --z) {
			byte tmpLeft = byteArray[x];
			byteArray[x] = byteArray[z];
			byteArray[z] = tmpLeft;
		}

		return byteArray;
	}

	private TreeIterator iterator;
	private byte[] buffer;
	private int nextBufferIndex, currentBufferSize;

	private ElementDataProvider dataProvider;
	private long numReadBytes;

	/**
	 * Creates a new {@link BufferedTreeInputStream} which provides the bytes of the
	 * given element inside the given buffer. The length of the buffer determines
	 * how many bytes are loaded at once.
	 * 
	 * The direction of the processing is <i>front to back</i>.
	 * 
	 * @param element - the element to provide the bytes for
	 * @param buffer  - the buffer to store the loaded bytes
	 * 
	 * @see #BufferedTreeInputStream(L2Element, byte[], boolean)
	 */
	public BufferedTreeInputStream(L2Element element, byte[] buffer) {
		this(element, buffer, false);
	}

	/**
	 * Creates a new {@link BufferedTreeInputStream} which provides the bytes of the
	 * given element inside the given buffer. The length of the buffer determines
	 * how many bytes are loaded at once.
	 * 
	 * @param element          - the element to provide the bytes for
	 * @param buffer           - the buffer to store the loaded bytes
	 * @param reverseDirection - <code>true</code> if the reverse direction is from
	 *                         <i>back to front</i>, <code>false</code> else, i.e.
	 *                         <i>front to back</i>.
	 */
	public BufferedTreeInputStream(L2Element element, byte[] buffer, boolean reverseDirection) {
		this(Arrays.asList(element), buffer, reverseDirection);
	}

	/**
	 * Creates a new {@link BufferedTreeInputStream} which provides the bytes of the
	 * given elements inside the given buffer. The length of the buffer determines
	 * how many bytes are loaded at once. It follows the direction <i>front to
	 * back</i>.
	 * 
	 * @param elementList - the list of elements to provide the bytes for
	 * @param buffer      - the buffer to store the loaded bytes
	 * 
	 * @see #BufferedTreeInputStream(List, byte[], boolean)
	 */
	public BufferedTreeInputStream(List<L2Element> elementList, byte[] buffer) {
		this(elementList, buffer, false);
	}

	/**
	 * Creates a new {@link BufferedTreeInputStream} which provides the bytes of the
	 * given elements inside the given buffer. The length of the buffer determines
	 * how many bytes are loaded at once.
	 * 
	 * @param elementList      - the list of elements to provide the bytes for
	 * @param buffer           - the buffer to store the loaded bytes
	 * @param reverseDirection - <code>true</code> if the reverse direction is from
	 *                         <i>back to front</i>, <code>false</code> else, i.e.
	 *                         <i>front to back</i>.
	 */
	public BufferedTreeInputStream(List<L2Element> elementList, byte[] buffer, boolean reverseDirection) {
		this.buffer = buffer;
		this.nextBufferIndex = 0;
		this.currentBufferSize = 0;
		this.numReadBytes = 0;
		// Reverse mode visits the last child first; AT_ALL_VIEWS reports each parent twice, on
		// entering and on leaving, so head data and tail data can be emitted around the children.
		this.iterator = new TreeIterator(elementList,
				reverseDirection ? L2TreeIterator.SearchMode.DEPTH_FIRST_SEARCH___LAST_FIRST
						: L2TreeIterator.SearchMode.DEPTH_FIRST_SEARCH,
				L2TreeIterator.NotificationMoment.AT_ALL_VIEWS);

		// The provider takes the same direction flag as the iterator; the two must agree, or head
		// and tail data are emitted on the wrong view.
		this.dataProvider = new ElementDataProvider(reverseDirection);
	}

	@Override
	public L2TreeIterator getIterator() {
		return this.iterator;
	}

	@Override
	public long getNumberOfReadBytes() {
		return this.numReadBytes;
	}

	/**
	 * @return the size of the buffer which contains really bytes to read at the
	 *         current period of time
	 */
	public int getCurrentBufferSize() {
		return this.currentBufferSize;
	}

	/**
	 * @return the size of the buffer. Be aware that this is not the currently filled
	 *         buffer size. This is the maximum number of bytes the buffer of this
	 *         {@link BufferedTreeInputStream} can hold.
	 *
	 * @see #getCurrentBufferSize()
	 */
	public int getBufferSize() {
		return this.buffer.length;
	}

	@Override
	public int read() throws IOException {
		boolean hasNext = true;
		// The buffer is only refilled once every loaded byte has been consumed.
		if (nextBufferIndex == currentBufferSize) {
			hasNext = hasNext();
			if (hasNext) {
				refillBuffer();
			}

			// Refilling the buffer with no new data means: EOS of the stream -->
			// End of story.
			if (!hasNext || currentBufferSize == 0) {
				return END_OF_STREAM;
			}
		}

		numReadBytes += 1;
		// The byte is widened unsigned so that 0xFF reads as 255 and cannot be mistaken for
		// END_OF_STREAM.
		return Byte.toUnsignedInt(buffer[nextBufferIndex++]);
	}

	/**
	 * Checks if this {@link BufferedTreeInputStream} has data left to read. This
	 * means there are unread bytes in the buffer, remaining data from the
	 * {@link ElementDataProvider#provideNextDataFromLastElement(int) last provided
	 * data chunk} or further elements in the iterator.
	 * 
	 * @return <code>true</code> if there is data left to read, <code>false</code>
	 *         else
	 */
	public boolean hasNext() {
		// Leftover bytes of a chunk too large for the last refill count as pending data even after
		// the iterator is exhausted.
		if (nextBufferIndex != currentBufferSize || iterator.hasNext() || dataProvider.hasDataFromLastElement()) {
			return true;
		}

		return false;
	}

	/**
	 * Reads the next buffer size many bytes, i.e. {@link #getBufferSize()}. Useful
	 * if you want to get the byte data chunked into defined lengths.
	 * 
	 * @return the read bytes, fewer if the end of the stream was reached
	 * @throws IOException if the bytes could not be read
	 * @see #readNBytes(int)
	 */
	public byte[] readNextBufferSizeManyBytes() throws IOException {
		return readNBytes(buffer.length);
	}

	@Override
	public byte[] readNBytes(int length) throws IOException {
		if (length < 0) {
			throw new IllegalArgumentException("The given length is < 0!");
		}

		byte[] result = new byte[length];

		// One byte is always read ahead, so the loop reads one byte more than it stores once the
		// length is reached.
		int actualSize = 0, i = 0, currentByte = read();
		while (currentByte != END_OF_STREAM && actualSize < length) {
			actualSize++;
			result[i] = (byte) currentByte;
			i++;
			currentByte = read();
		}

		// Un-read the last read byte which was not taken into the result.
		if (currentByte != END_OF_STREAM) {
			numReadBytes -= 1;
			nextBufferIndex -= 1;
		}

		// The result is shortened only when the stream ended early; length 0 yields an empty
		// array.
		return actualSize < length ? Arrays.copyOf(result, actualSize) : result;
	}

	/**
	 * @return the total number of bytes that have been read from the stream
	 */
	public long readAllBytesAndGetLength() {
		try {
			// The loop ends on the first empty chunk, which readNBytes returns only at the end of
			// the stream.
			while (readNBytes(buffer.length).length != 0) {
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return numReadBytes;
	}

	@Override
	public byte[] readAllBytes() throws IOException {
		List<byte[]> allByteRanges = new LinkedList<>();
		byte[] nextBytes = null;
		// The final empty array is also added to the list; it adds no bytes to the flattened
		// result.
		do {
			nextBytes = readNBytes(buffer.length);
			allByteRanges.add(nextBytes);
		} while (nextBytes.length != 0);

		return MiscUtils.flattenBytes(allByteRanges);
	}

	private void refillBuffer() throws IOException {
		// Update iterator state/index.
		nextBufferIndex = 0;
		currentBufferSize = 0;

		// If there is still data from the last element available, try to refill the
		// inner buffer with that.
		if (dataProvider.hasDataFromLastElement()) {
			// Leftover data of the previous element goes first so that byte order is kept before
			// any new element is taken.
			refillBufferByOldChunkData();
		}

		// Refill buffer with new chunk data if the old data could not fill the buffer
		// completely.
		while (iterator.hasNext() && currentBufferSize != buffer.length) {
			L2Tuple.Tuple<L2Element, L2TreeIterator.NotificationMoment> next = iterator.next();
			if (next != null) {
				refillBuffer(next.first, next.second);
			}
		}
	}

	private void refillBuffer(L2Element nextElement, L2TreeIterator.NotificationMoment moment) throws IOException {
		try {
			if (nextElement instanceof L2ParentElement) {
				L2ParentElement nextElementAsParentElement = (L2ParentElement) nextElement;

				boolean isUpdateChunk = nextElement.getChunk() instanceof L2UpdateChunk;
				boolean noChildren = nextElementAsParentElement.getChildren().isEmpty();

				// Elements with an update chunk or without children are emitted whole, once, at
				// their first view.
				if (isUpdateChunk || noChildren) {
					if (moment == L2TreeIterator.NotificationMoment.AT_FIRST_VIEW) {
						refillBufferWithNewData(dataProvider.provideAllData(nextElement));

						// An update chunk already holds the data of its children, so those
						// children are dropped from the iterator queue to avoid emitting them
						// twice.
						if (isUpdateChunk && !noChildren) { // Wipe children of an update chunk element out of the
															// queue.
							iterator.removeNextElementsFromQueue(nextElementAsParentElement.getChildren().size());
						}
					}
				} else {
					// For a parent with children, head/offset bytes wrap the children from the
					// front and tail bytes from the back; reverse mode swaps the two views.
					if (moment == L2TreeIterator.NotificationMoment.AT_FIRST_VIEW) {
						if (dataProvider.reverseDirection) {
							refillBufferWithNewData(dataProvider.provideTailData(nextElement));
						} else {
							refillBufferWithNewData(dataProvider.provideHeadOffsetData(nextElement));
						}
					} else {
						if (dataProvider.reverseDirection) {
							refillBufferWithNewData(dataProvider.provideHeadOffsetData(nextElement));
						} else {
							refillBufferWithNewData(dataProvider.provideTailData(nextElement));
						}
					}
				}
			} else {
				if (moment == L2TreeIterator.NotificationMoment.AT_FIRST_VIEW) {
					refillBufferWithNewData(dataProvider.provideAllData(nextElement));
				}
			}
		} catch (L2Exception e) {
			e.printStackTrace();
			// An L2Exception is rethrown as IOException so that the InputStream contract holds,
			// and the message carries the stream position.
			throw new IOException("The bytes of the element \"" + nextElement + "\" could not be read. "
					+ "Input stream position: " + numReadBytes);
		}
	}

	private int getRemainingBufferSize() {
		return buffer.length - currentBufferSize;
	}

	private void refillBufferByOldChunkData() throws IOException {
		try {
			refillBufferWithNewData(dataProvider.provideNextDataFromLastElement(buffer.length - currentBufferSize));
		} catch (L2Exception e) {
			e.printStackTrace();
			throw new IOException("The bytes of the element \"" + iterator.getPrevious() + "\" could not be read. "
					+ "Input stream position: " + numReadBytes);
		}
	}

	private void refillBufferWithNewData(byte[] newBytes) {
		if (newBytes.length > 0) {
			// If the chunk data represent a backwards chunk, reverse the direction inside
			// the result because chunk data are provided from back to front.
			if (dataProvider.reverseDirection) { // Work directly inside the buffer.
				refillBufferWithReversedBytes(newBytes);
			} else {
				System.arraycopy(newBytes, 0, buffer, currentBufferSize, newBytes.length);
			}

			currentBufferSize += newBytes.length;
		}
	}

	private void refillBufferWithReversedBytes(byte[] newBytes) {
		// Each step writes a mirrored pair; for 5 bytes, i runs 0..1 and y runs 4..3, and the
		// middle is then handled below.
		int i = 0, y = newBytes.length - 1, z = newBytes.length / 2;
		for (; i < z; ++i, --y) {
			buffer[currentBufferSize + i] = newBytes[y];
			buffer[currentBufferSize + y] = newBytes[i];
		}

		// The middle byte of an odd length stays in place.
		if (i == y) {
			buffer[currentBufferSize + i] = newBytes[i];
		}
	}

	public ElementDataProvider getDataProvider() {
		return dataProvider;
	}

	public static enum DataProviderNotificationType {
		/**
		 * Notification type for {@link ElementDataProvider#provideAllData(L2Element)}.
		 */
		ALL_DATA,
		/**
		 * Notification type for
		 * {@link ElementDataProvider#provideHeadOffsetData(L2Element)}.
		 */
		OFFSET_DATA,
		/**
		 * Notification type for {@link ElementDataProvider#provideTailData(L2Element)}.
		 */
		TAIL_DATA;
	}

	/**
	 * A data provider for {@link InputStream} readers to provide the data of
	 * {@link L2Element element chunks}. The provider handles rich elements and
	 * plain elements.
	 */
	public class ElementDataProvider {
		/**
		 * Holds the position and remaining length of a chunk that did not fit in the buffer; null
		 * means nothing is pending.
		 */
		private ChunkData chunkData;
		/**
		 * Changed head/offset bytes of a rich element read back to front whose head lies in the
		 * pending rest; they are applied to the last slice of that rest.
		 */
		private byte[] pendingHeadOffsetBytes;
		private boolean reverseDirection;
		private IListener listener;

		/**
		 * An interface for listeners to this {@link ElementDataProvider}.
		 */
		public static interface IListener {
			/**
			 * Called when data of an element has been provided.
			 * 
			 * @param type            - the type of the data
			 * @param element         - the element the bytes were provided for
			 * @param requestedLength - the requested length of the data
			 * @param dataChunk       - the provided data chunk
			 */
			void provideDataCalled(DataProviderNotificationType type, L2Element element, int requestedLength, byte[] dataChunk);
		}

		/**
		 * index is the next chunk position to read, which in reverse mode is the end of the next
		 * slice; remainingLength is the number of bytes still to be delivered.
		 */
		private class ChunkData {
			private L2Chunk chunk;
			private long index;
			private int remainingLength;

			private ChunkData(L2Chunk chunk, long index, int remainingLength) {
				this.chunk = chunk;
				this.index = index;
				this.remainingLength = remainingLength;
			}
		}
		
		public static class StopIterationException extends RuntimeException{

			private static final long serialVersionUID = 1L;
			
			public Object[] objects;
			
			public StopIterationException(Object...objects) {
				this.objects = objects;
			}
			
			public <T> T getSingleObject() {
				return getSingleObject(0);
			}
			
			public <T> T getSingleObject(int idx) {
				return objects != null && objects.length > idx ? (T)objects[idx] : null;
			}
		}

		public ElementDataProvider() {
			this(false);
		}

		/**
		 * Creates a new {@link ElementDataProvider} with the a given
		 * {@link #reverseDirection} property.
		 * 
		 * @param reverseDirection - <code>true</code> if the reverse direction is from
		 *                         <i>back to front</i>, <code>false</code> else, i.e.
		 *                         <i>front to back</i>.
		 */
		public ElementDataProvider(boolean reverseDirection) {
			this.reverseDirection = reverseDirection;
		}

		/**
		 * Sets the single listener of this provider.
		 * 
		 * @param listener - the listener to set
		 */
		public void setListener(IListener listener) {
			this.listener = listener;
		}
		
		/**
		 * @return the currently assigned listener. 
		 */
		public IListener getListener() {
			return listener;
		}
		
		private void notifyListener(DataProviderNotificationType type, L2Element element, int requestedLength, byte[] dataChunk) {
			if (listener != null) {
				listener.provideDataCalled(type, element, requestedLength, dataChunk);
			}
		}

		/**
		 * @return <code>true</code> if the chunk of the last element had more data
		 *         than the buffer could contain and data is still left,
		 *         <code>false</code> else
		 */
		public boolean hasDataFromLastElement() {
			return chunkData != null;
		}

		/**
		 * @param maximumSize - the remaining space a buffer has to store the new data
		 * @return the chunks data for the last element from its last position
		 * @throws L2Exception if the data could not be provided
		 */
		public byte[] provideNextDataFromLastElement(int maximumSize) throws L2Exception {
			// Only valid while hasDataFromLastElement() is true; otherwise chunkData is null.
			byte[] data = getBytes(chunkData.chunk, chunkData.index, chunkData.remainingLength, maximumSize);
			if (!hasDataFromLastElement() && pendingHeadOffsetBytes != null) {
				System.arraycopy(pendingHeadOffsetBytes, 0, data, 0, Math.min(pendingHeadOffsetBytes.length, data.length));
				pendingHeadOffsetBytes = null;
			}
			return data;
		}

		/**
		 * Provides all bytes of the given element.
		 * 
		 * @param element - the element to get the bytes for
		 * @return the bytes of the given element or an empty array of bytes
		 * @throws L2Exception - if the data could not be provided
		 */
		public byte[] provideAllData(L2Element element) throws L2Exception {
			return provideData(element, true, DataProviderNotificationType.ALL_DATA);
		}

		/**
		 * Provides the offset and head data for the given element. The method
		 * excludes the tail data of a {@link L2Element}.
		 * 
		 * @param element - the element to get the offset or head data for
		 * @return the region data for the element
		 * @throws L2Exception - if the data could not be provided
		 */
		public byte[] provideHeadOffsetData(L2Element element) throws L2Exception {
			return provideData(element, false, DataProviderNotificationType.OFFSET_DATA);
		}

		/**
		 * Provides all offset/head and inside {@link L2Chunk} data if includeData is
		 * <code>true</code> or only the offset head data if includeData is
		 * <code>false</code>.
		 * 
		 * @param element          - the element to get the data for
		 * @param includeData      - <code>true</code> if the result will contain the
		 *                         data of the element, <code>false</code> else
		 * @param notificationType - the type the listener is notified with
		 * @return see description.
		 * @throws L2Exception if the data could not be provided
		 */
		private byte[] provideData(L2Element element, boolean includeData, DataProviderNotificationType notificationType)
				throws L2Exception {
			byte[] headOffsetBytes, resultData;
			int from, length;

			L2Chunk chunk = element.getChunk();
			if (element instanceof L2RichElement<?>) { // Rich elements get the data of their head/offset region too.
				L2RichElement<?> nextElementAsRichElement = (L2RichElement<?>) element;
				L2RichLength length2 = nextElementAsRichElement.getLength();
				if (length2 instanceof L2RichLength) {
					L2RichLength<?> richElementLength = (L2RichLength<?>) length2;

					/*
					 * The head/offset region lies before the element data. If the element has
					 * been changed, its head and offset bytes are taken from its length.
					 */
					headOffsetBytes = element.markerIsSet(Marker.CHANGED)
							? MiscUtils.flattenBytes(new byte[][] { richElementLength.headBytes(), richElementLength.offsetBytes() })
							: null;
					// For a rich element, from is negative, because head and offset lie before
					// chunk position 0; a changed element uses the length of its rebuilt header.
					from = -(headOffsetBytes == null ? (int) richElementLength.getHeadOffsetLength()
							: headOffsetBytes.length);
					// With data, length spans header plus content; without data, it spans only the
					// header, for example from=-8 gives length 8.
					length = includeData ? (int) richElementLength.getFullLength() : -from;
				} else {
					headOffsetBytes = new byte[] {};
					from = 0;
					length = chunk == null ? 0 : (int) chunk.getExtent();
				}
			} else { // Other elements just get their complete inner data. No headers or offsets
						// bytes.
				headOffsetBytes = new byte[] {};
				from = 0;
				length = chunk == null ? 0 : (int) chunk.getExtent();
			}

			resultData = chunk == null || length == 0 ? new byte[] {}
					: getBytes(chunk, reverseDirection ? from + length : from, length, getRemainingBufferSize());

			// Fill all offset/head bytes into the provided data.
			if (headOffsetBytes != null) {
				int minLength = Math.min(headOffsetBytes.length, resultData.length);

				/*
				 * Overwrite the leading bytes of the result with the changed head/offset bytes
				 * if they differ; back to front, only if the result starts at the head.
				 */
				if ((!reverseDirection || !hasDataFromLastElement()) && headOffsetBytes != null && headOffsetBytes.length != 0
						&& Arrays.equals(headOffsetBytes, 0/* offsetHeadBytesPoint */, minLength, resultData,
								0/* dataPoint */, minLength) == false) {
					System.arraycopy(headOffsetBytes, 0/* offsetHeadBytesPoint */, resultData, 0/* dataPoint */,
							minLength);
				}
			}
			pendingHeadOffsetBytes = reverseDirection && hasDataFromLastElement() ? headOffsetBytes : null;

			notifyListener(notificationType, element, length, resultData);
			return resultData;
		}

		/**
		 * Returns only the tail data of a {@link L2Element}. If the given element is
		 * not a {@link L2RichElement}, an empty array of bytes will be returned.
		 * 
		 * @param element - the element to get the tail data for
		 * @return the tail data of the element or an empty array of bytes
		 * @throws L2Exception - if the data could not be provided
		 */
		public byte[] provideTailData(L2Element element) throws L2Exception {
			byte[] tailData = {};
			int length = 0;
			if (element instanceof L2RichElement<?>) {
				L2RichElement<?> nextElementAsRichElement = (L2RichElement<?>) element;

				L2Chunk chunk = element.getChunk();
				// The tail begins right after the chunk extent.
				long from = chunk.getExtent();
				length = (int) nextElementAsRichElement.getLength().tailLength();
				tailData = length == 0 ? new byte[0]
						: getBytes(chunk, reverseDirection ? from + length : from, length, getRemainingBufferSize());
				notifyListener(DataProviderNotificationType.TAIL_DATA, element, length, tailData);
			} else {
				notifyListener(DataProviderNotificationType.TAIL_DATA, element, length, tailData);
			}
			return tailData;
		}

		/**
		 * Returns at most maximumSize bytes; any rest is stored in chunkData and an earlier
		 * pending state is cleared when everything fits. For example, length 10 and maximumSize 4
		 * return 4 and leave 6 pending.
		 */
		private byte[] getBytes(L2Chunk chunk, long from, int length, int maximumSize) throws L2Exception {
			// If the maximum size is lower than the number of bytes to read, read only the
			// maximum size number and store the remaining length and index
			// (last-data-position).
			int remainingLength = 0;

			if (maximumSize < length) {
				// Store the remaining length
				remainingLength = length - maximumSize;
				length = maximumSize;

				// Recompute the new start index of the elements data.
				long newFrom = reverseDirection ? from - length : from + length;

				// Create a new chunk data state or update the existing one.
				if (hasDataFromLastElement()) {
					chunkData.index = newFrom;
					chunkData.remainingLength = remainingLength;
				} else {
					chunkData = new ChunkData(chunk, newFrom, remainingLength);
				}
			} else if (chunkData != null) {
				chunkData = null;
			}

			// If reverse, update the offset.
			if (reverseDirection) {
				// Reverse mode is given the end position, so it is shifted to the start of the
				// slice that is actually read.
				from -= length;
			}

			// Get the bytes from the chunk at the position described by offset, length and
			// reverse.
			byte[] resultBytes = chunk.getBytes(from, length);
			return resultBytes;
		}

	}

	@Override
	public String toString() {
		// Shows up to 100 loaded but unread bytes without changing the stream position or read
		// count.
		return Arrays.toString(
				Arrays.copyOfRange(buffer, nextBufferIndex, Math.min(currentBufferSize, nextBufferIndex + 100)));
	}

}
