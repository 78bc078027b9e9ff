/*
 * Describes a one-byte unsigned binary field named Keyword whose template is flagged as not
 * visible, so elements built from it carry the hidden setting.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * MMC Keyword <br>
 * <br>
 * Hidden field. <br>
 */
public class MMCKeywordTpl extends RichFieldTpl {

    /** default instance of {@link MMCKeywordTpl} */
    public static final MMCKeywordTpl INSTANCE = new MMCKeywordTpl();

	/**
	 * Creates a new template.
	 */
	public MMCKeywordTpl() {
		super("Keyword", "MMC Keyword", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
		// Visibility is switched off right after the superclass constructor runs. INSTANCE and
		// every new template therefore carry the flag from construction on.
		this.setVisible(false);

	}
	
	/**
	 * Each occurrence is a generic RichField, because the field needs no special behaviour after
	 * it is read.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}
	

}
