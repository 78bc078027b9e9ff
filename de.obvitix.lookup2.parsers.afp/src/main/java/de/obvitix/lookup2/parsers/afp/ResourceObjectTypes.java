/*
 * Lists resource object types by their one-byte type code. Each type is paired with an icon, a
 * short file extension and a display name. printValue prints the code as one hex byte in x'..'
 * form followed by the name, so GOCA prints as x'03' - Graphics Object. The declaration order does
 * not follow the codes, because MEDIUMMAP (0xCC) comes after FORMMAP (0xFE). Code that needs the
 * types in code order must therefore sort by value rather than use ordinal or values order.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

public enum ResourceObjectTypes implements L2RichValueEntity {
	GOCA(ValueFactory.createValue(0x03), Icons.RESOURCE_YELLOW, "goca", "Graphics Object"),
	BCOCA(ValueFactory.createValue(0x05), Icons.RESOURCE_GRAY, "bcoca", "Bar Code Object"),
	IOCA(ValueFactory.createValue(0x06), Icons.RESOURCE_YELLOW, "ioca", "Image Object"),
	CHARACTERSET(ValueFactory.createValue(0x40), Icons.RESOURCE_BLUE, "chs", "Font Character Set"),
	CODEPAGE(ValueFactory.createValue(0x41), Icons.RESOURCE_BLUE, "cdp", "Code Page"),
	CODEDFONT(ValueFactory.createValue(0x42), Icons.RESOURCE_BLUE, "fon", "Coded Font"),
	OBJECT(ValueFactory.createValue(0x92), Icons.RESOURCE_RED, "obj", "Object Container"),
	PTOCA(ValueFactory.createValue(0x9B), Icons.RESOURCE_GRAY, "ptx", "Presentation Text Object"),
	DOCUMENT(ValueFactory.createValue(0xA8), Icons.RESOURCE_GREEN, "doc", "Document"),
	PAGESEGMENT(ValueFactory.createValue(0xFB), Icons.RESOURCE_YELLOW, "psg", "Page Segment"),
	OVERLAY(ValueFactory.createValue(0xFC), Icons.RESOURCE_GREEN, "ovl", "Overlay"),
	PAGEMAP(ValueFactory.createValue(0xFD), Icons.RESOURCE_BROWN, "pdef", "Page Map"),
	FORMMAP(ValueFactory.createValue(0xFE), Icons.RESOURCE_BROWN, "fdef", "Form Map"),
	/**
	 * It is listed last even though its code 0xCC is lower than the codes 0xFB to 0xFE declared
	 * before it.
	 */
	MEDIUMMAP(ValueFactory.createValue(0xCC), Icons.RESOURCE_RED, "mmap", "Medium Map");

	private final L2RichValue<?> value;
	/**
	 * Icons are shared by type groups, e.g. the three font resources 0x40 to 0x42 all use the blue
	 * icon.
	 */
	private final Icons icon;
	/**
	 * Extensions are short lowercase names with no leading dot, such as fdef or psg.
	 */
	private final String fileExtension;
	private final String description;
	
	private ResourceObjectTypes(L2RichValue<?> value, Icons icon, String fileExtension, String description) {
		this.value = value;
		this.icon = icon;
		this.fileExtension = fileExtension;
		this.description = description;
	}
	public L2RichValue<?> getValue() {
		return value;
	}
	public Icons getIcon() {
		return icon;
	}
	public String getFileExtension() {
		return fileExtension;
	}
	public String getDescription() {
		return description;
	}
	public String printValue() {
		// A width of 1 prints each code as two hex digits, e.g. 0xCC as x'CC'.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
	}
}
