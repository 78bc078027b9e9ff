/*
 * Checks that opening a small byte input through TestTree builds a loaded structure tree of
 * records and fields, a matching objects tree, and a refresh event. The nested TaggedRecTpl builds
 * a record whose first field drops itself after reading unless it holds 0xABCD, so the next field
 * must start at the dropped field's byte. The last test reads a fixed-length decimal string field
 * and writes its value back through the same data type.
 */
package de.obvitix.lookup2.parsers.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringFixed;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.streams.ByteArrayDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class OpenParseTest {

	/**
	 * Eight bytes that the first test expects to split into two records, the second starting at
	 * byte 4.
	 */
	static final byte[] INPUT = { 0x00, 0x01, 0x00, 0x02, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF };

	@Test
	void openingAFileParsesItIntoTheStructureTree() throws Exception {
		RootElement root = (RootElement) TestTree.open(INPUT);

		assertNotNull(root);
		L2ParentElement parser = (L2ParentElement) root.getRootParser();
		assertEquals(L2Element.State.LOADED, root.getState());
		List<L2Element> records = parser.getChildren();
		assertEquals(2, records.size());
		// Index 1 is the second record; its first two children are fields whose values are
		// compared through asLong.
		L2RichParentElement<?> second = (L2RichParentElement<?>) records.get(1);
		assertEquals(4, second.getChunk().getStartByte());
		assertEquals(256L, ((L2RichField<?>) second.getChildren().get(0)).getValue().asLong());
		assertEquals(65535L, ((L2RichField<?>) second.getChildren().get(1)).getValue().asLong());
		// The objects tree comes from the parser: its root, one object per record, one per field.
		L2DOMObject rootObject = root.getRootParser().getRootObject();
		// The objects root reaches back to the very same parser instance, hence assertSame rather
		// than assertEquals.
		assertSame(root.getRootParser(), rootObject.getRootObject().getParser());
		assertEquals(List.of("Record at 0", "Record at 4"), rootObject.getChildren().stream().map(L2DOMObject::getLabel).toList());
		// The path {1, 1} takes child 1 of the root object (the record at 4), then child 1 of that
		// record object (its second field).
		L2DOMObject lastValue = rootObject.getTreePathObject(new int[] { 1, 1 });
		assertEquals("Value 65535", lastValue.getLabel());
		assertSame(rootObject, lastValue.getRootObject());
		// The end of the read job refreshes both trees.
		assertEquals(true, TestTree.EVENTS.stream().anyMatch(e -> e.getKey().equals("L2_REFRESH_STRUCTURE_TREE_EVENT")));
	}

	/** A record of an optional field "T", read but kept only when it holds 0xABCD, then field "B". */
	static final class TaggedRecTpl extends RichRecordTpl {
		/**
		 * T's anonymous template overrides instantiate so each field it creates judges itself in
		 * afterRead, whose result decides whether the read field stays in the record.
		 */
		static final RichFieldTpl T = new RichFieldTpl("T", "Field T", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN) {
			@Override
			public RichField instantiate(L2ParentElement parent) {
				return new RichField(parent, this) {
					@Override
					public boolean afterRead() {
						try {
							// Keeps the field only for exactly 0xABCD; any other value, or a value
							// that throws L2Exception, returns false and drops it.
							return getValue().asLong() == 0xABCD;
						} catch (L2Exception e) {
							return false;
						}
					}
				};
			}
		};

		TaggedRecTpl() {
			super("TREC", "Tagged record", null, FixedLengthTpl.LENGTH_2);
		}

		@Override
		public void constitute() {
			// T is added with false, which the class comment calls optional; B is added with the
			// one-argument form.
			addElementTemplate(T, false);
			addElementTemplate(TestTree.B);
		}

		@Override
		public RichRecord instantiate(L2ParentElement parent) {
			return new RichRecord(parent, this);
		}
	}

	@Test
	void aFieldAfterAnAbsentOptionalFieldIsReadFromTheSameByte() throws Exception {
		// Only the parser comes from TestTree.open; the record is read from a separate two-byte
		// stream, not from INPUT.
		L2ParentElement parser = (L2ParentElement) TestTree.open(INPUT).getRootParser();
		RichRecord record = new TaggedRecTpl().instantiate(parser);
		ByteArrayDataStream stream = new ByteArrayDataStream(new byte[] { 0x00, 0x05 });
		// The stream is opened before Chunk.create wraps it and read consumes it.
		stream.open();

		record.read(false, Chunk.create(stream), 0, false, null);

		// T read the two bytes, got 5 rather than 0xABCD and was dropped, so only B remains; it
		// read the same two bytes from offset 0 and also got 5.
		assertEquals(1, record.getChildren().size());
		assertEquals(5L, ((L2RichField<?>) record.getChildren().get(0)).getValue().asLong());
	}

	@Test
	void aFixedFormatNumberKeepsItsFractionAndIsWrittenBackAsRead() throws Exception {
		L2ParentElement parser = (L2ParentElement) TestTree.open(INPUT).getRootParser();
		// Locale.US fixes '.' as the decimal separator, so parsing and formatting "12.75" do not
		// depend on the machine's default locale.
		StringFixed twoDecimals = new StringFixed(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)));
		// The fixed length of 5 matches the five ASCII characters of "12.75".
		RichField field = new RichFieldTpl("F", "Field F", new FixedLengthTpl(5), twoDecimals) {
			@Override
			public RichField instantiate(L2ParentElement parent) {
				return new RichField(parent, this);
			}
		}.instantiate(parser);
		ByteArrayDataStream stream = new ByteArrayDataStream("12.75".getBytes(StandardCharsets.US_ASCII));
		stream.open();

		field.read(false, Chunk.create(stream), 0, false, null);

		// The fraction survives the read: asDouble gives 12.75.
		assertEquals(12.75, field.getValue().asDouble());
		// written back as an edit of the field writes it
		assertEquals(ByteBuffer.wrap("12.75".getBytes(StandardCharsets.US_ASCII)), twoDecimals.toBuffer(field.getValue(), field.getContext(), 0));
	}
}
