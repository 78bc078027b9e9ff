/*
 * Defines the hidden, one-byte container template that groups the barcode modifier field
 * templates. INSTANCE is built once, when the class loads. Its constructor sets the name, the
 * icon, a fixed length of one and the hidden flag, while constitute passes twenty-nine field
 * template singletons to addElementTemplate. Each numbered modifier template shown carries a check
 * that compares the BarCodeTypeValue variable with its own number, so those templates differ by
 * the barcode type they are checked against. At parse time, instantiate creates one RichContainer
 * per occurrence, and all of them share this template.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX01Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX02Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX03Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX05Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX06Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX07Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX08Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX09Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX0ATpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX0BTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX0CTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX0DTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX11Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX16Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX17Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX18Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX1ATpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX1BTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX1CTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX1DTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX1ETpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX1FTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX20Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX21Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX22Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX23Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX24Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModX25Tpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.BCModXxxTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BCModifiersContainerTpl extends RichContainerTpl {

    // SINGLETON
    public static final BCModifiersContainerTpl INSTANCE = new BCModifiersContainerTpl();

    public BCModifiersContainerTpl() {
        // The description argument is null. FixedLengthTpl.LENGTH_1 is cast to L2RichLengthTpl to
        // match the constructor's parameter type.
        super("BC Modifiers", null,
                Icons.BCOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_1);
        // Set only after super(...) returns, because a Java constructor must call super first.
        setVisible(false);
    }

    /**
     * Kept apart from the constructor, so building INSTANCE touches none of the field classes;
     * they load only when constitute runs. The calls follow the ascending hex suffix, with gaps at
     * 04, 0E to 10, 12 to 15 and 19. Calling constitute twice would pass every template a second
     * time.
     */
    public void constitute() {
        addElementTemplate(BCModX01Tpl.INSTANCE);
        addElementTemplate(BCModX02Tpl.INSTANCE);
        addElementTemplate(BCModX03Tpl.INSTANCE);
        addElementTemplate(BCModX05Tpl.INSTANCE);
        addElementTemplate(BCModX06Tpl.INSTANCE);
        addElementTemplate(BCModX07Tpl.INSTANCE);
        addElementTemplate(BCModX08Tpl.INSTANCE);
        addElementTemplate(BCModX09Tpl.INSTANCE);
        addElementTemplate(BCModX0ATpl.INSTANCE);
        addElementTemplate(BCModX0BTpl.INSTANCE);
        addElementTemplate(BCModX0CTpl.INSTANCE);
        addElementTemplate(BCModX0DTpl.INSTANCE);
        addElementTemplate(BCModX11Tpl.INSTANCE);
        addElementTemplate(BCModX16Tpl.INSTANCE);
        addElementTemplate(BCModX17Tpl.INSTANCE);
        addElementTemplate(BCModX18Tpl.INSTANCE);
        addElementTemplate(BCModX1ATpl.INSTANCE);
        addElementTemplate(BCModX1BTpl.INSTANCE);
        addElementTemplate(BCModX1CTpl.INSTANCE);
        addElementTemplate(BCModX1DTpl.INSTANCE);
        addElementTemplate(BCModX1ETpl.INSTANCE);
        addElementTemplate(BCModX1FTpl.INSTANCE);
        addElementTemplate(BCModX20Tpl.INSTANCE);
        addElementTemplate(BCModX21Tpl.INSTANCE);
        addElementTemplate(BCModX22Tpl.INSTANCE);
        addElementTemplate(BCModX23Tpl.INSTANCE);
        addElementTemplate(BCModX24Tpl.INSTANCE);
        addElementTemplate(BCModX25Tpl.INSTANCE);
        // The only template without a numeric suffix, added after all the numbered ones.
        addElementTemplate(BCModXxxTpl.INSTANCE);
    }

    /**
     * Creates a new RichContainer on each call, tied to the given parent and to this shared
     * template.
     */
    @Override
    public RichContainer instantiate(final L2ParentElement parentElement) {
        return new RichContainer(parentElement, this);
    }
}
