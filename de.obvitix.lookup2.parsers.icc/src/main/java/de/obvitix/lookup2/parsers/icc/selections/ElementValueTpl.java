/*
 * Describes an element value as a hidden selection among four record templates: binary data type,
 * UTF-8 data type, text type and unknown type. Each instance is given its own fixed length by the
 * caller, so there is no shared singleton. `RichSelection` chooses among the four alternatives.
 */
package de.obvitix.lookup2.parsers.icc.selections;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.icc.Icons;
import de.obvitix.lookup2.parsers.icc.records.ElementDataTypeBinaryTpl;
import de.obvitix.lookup2.parsers.icc.records.ElementDataTypeUtf8Tpl;
import de.obvitix.lookup2.parsers.icc.records.ElementTextTypeTpl;
import de.obvitix.lookup2.parsers.icc.records.ElementUnknownTypeTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichSelection;
import de.obvitix.lookup2.parsers.impl.rich.RichSelectionTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ElementValueTpl extends RichSelectionTpl {

	/**
	 * Each call creates a new `FixedLengthTpl` with the given length, so two element values of
	 * different sizes need separate instances.
	 */
	public ElementValueTpl(int length) {
		super("ElementValue", null, Icons.TAG.getImage(), new FixedLengthTpl(length));
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(ElementDataTypeBinaryTpl.INSTANCE);
		addElementTemplate(ElementDataTypeUtf8Tpl.INSTANCE);
		addElementTemplate(ElementTextTypeTpl.INSTANCE);
		// The unknown-type template is registered after the three specific types.
		addElementTemplate(ElementUnknownTypeTpl.INSTANCE);
	}

	@Override
	public RichSelection instantiate(L2ParentElement parentElement) {
		return new RichSelection(parentElement, this);
	}
}
