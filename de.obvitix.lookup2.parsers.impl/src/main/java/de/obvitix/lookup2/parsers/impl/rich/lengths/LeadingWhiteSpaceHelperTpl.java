package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

/**
 * Helper implementation to skip white spaces before the actual length / content of the parent element. The white spaces
 * has no offset, this allow to manage these spaces inside other elements by print adequate characters.
 *
 */
public final class LeadingWhiteSpaceHelperTpl implements L2RichLengthTpl<LeadingWhiteSpaceHelper> {

    /**
     * Template-level handler; each length instantiates its own copy from it.
     */
    private final WhiteSpaceHandler whiteSpaceHandler;

    private final L2RichLengthTpl<?> encapsulatedLength;



    /**
     * Creates a helper for a parent element
     *
     * @param whiteSpaceHandler
     *            The white space handler to use.
     * @param encapsulatedLength
     *            The encapsulated parent length is the main length.
     */
    public LeadingWhiteSpaceHelperTpl(WhiteSpaceHandler whiteSpaceHandler, L2RichLengthTpl<?> encapsulatedLength) {
        this.whiteSpaceHandler = whiteSpaceHandler;
        this.encapsulatedLength = encapsulatedLength;
    }



    @Override
    public LeadingWhiteSpaceHelper instantiate(L2RichElement<?> owner) {
        return new LeadingWhiteSpaceHelper(owner, this);
    }

    @Override
    public boolean isLateBinding() {
        // Binding follows the wrapped length, so wrapping never changes when slicing can happen.
        return encapsulatedLength.isLateBinding();
    }



    // **********************************************************************
    // Accessors


    public WhiteSpaceHandler getWhiteSpaceHandler() {
        return whiteSpaceHandler;
    }



    public L2RichLengthTpl<?> getEncapsulatedLength() {
        return encapsulatedLength;
    }

}
