/*
 * Template side of a field. It holds the data type that decodes a field's bytes and an optional
 * value set of known entries. getValueSet() returns null here, so hasValueSet() and
 * matchingEntity() only find entries when a subclass supplies them. printValue() and
 * printUnknownEntity() format decoded values for AbstractRichField, which calls them with its
 * cached value.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichDataType;
import de.obvitix.lookup2.parsers.api.structure.L2RichFieldTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichValue;
import de.obvitix.lookup2.parsers.api.structure.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.structure.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public abstract class AbstractRichFieldTpl<L2E extends AbstractRichField<?>> extends AbstractRichElementTpl<L2E> implements L2RichFieldTpl<L2E> {

	private final L2RichDataType<? extends L2RichValue<?>> dataType;

	// ======================================================================

	public AbstractRichFieldTpl(final String id, final String title, final L2RichLengthTpl<?> length, final L2RichDataType<? extends L2RichValue<?>> dataType) {
		super(id, title, length);
		this.dataType = dataType;
	}

	// ======================================================================

	public L2RichDataType<?> getDataType() {
		return dataType;
	}

	public boolean hasValueSet() {
		// A null array and an empty array both count as having no value set.
		if (getValueSet() == null || getValueSet().length <= 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * No value set by default. Subclasses override this to supply the entries.
	 */
	public L2RichValueEntity[] getValueSet() {
		return null;
	}

	/**
	 * @param valueToTest
	 * @return the valueEntity that matches exactly, or <tt>null</tt>
	 */
	public L2RichValueEntity matchingEntity(final L2RichValue<?> valueToTest) {
		// A missing value set or a null value gives null. Otherwise entries are compared in array
		// order with equals(), and the first equal one wins if there are duplicates.
		if (getValueSet() == null || valueToTest == null) {
			return null;
		}

		for (L2RichValueEntity ve : getValueSet()) {
			if (ve.getValue().equals(valueToTest)) {
				return ve;
			}
		}
		return null;
	}

	// ======================================================================
	// visible methods to extend

	/** extend for better return value */
	public String printValue(final L2RichValue<?> value) throws L2Exception {
		// Default formatting is the value's toString().
		return value.toString();
	}

	/**
	 * override (especially), if template field has ValueSet
	 * 
	 * @return printable form of a value that matches none of the ValueSet-entries
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		// Joins the value's text and a hex rendering of its bytes with " - ". The hex rendering
		// comes from ValueHelper, with "0x" passed as the prefix argument.
		return value.toString() + " - " + ValueHelper.bytesToHexString(value.asArray(), null, "0x", null);
	}
}
