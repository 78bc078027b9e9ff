package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;

import org.eclipse.swt.graphics.Image;

/**
 * A single container is a logical component composed of multiple sub-components.
 *
 */
public abstract class RichContainerTpl extends AbstractRichContainerTpl<RichContainer> {

    /**
     * Stays null unless a subclass assigns it.
     */
    protected L2PositionPattern positionPattern;

    /**
     * @param id
     * @param title
     * @param image
     * @param length
     */
    public RichContainerTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {

        super(id, title, image, length);
    }

    @Override
    public L2PositionPattern getPositionPattern() {

        // A pattern set by a subclass takes precedence; leaving the field null falls back to the
        // inherited pattern.
        return positionPattern == null ? super.getPositionPattern() : positionPattern;
    }
}
