/*
 * Tree node for a parsed coded font, built on RichContainerContext; its label is extended with the
 * long name of a BCF record found below it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.foca.records.BCF;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class CodedFontContainer extends RichContainerContext {

    public CodedFontContainer(L2ParentElement parentElement, RichContainerTpl template) {
        super(parentElement, template);
    }

    /**
     * Uses the base label alone when no BCF is found or its long name is null or empty; for
     * example, base L and long name "X" yield "L: X".
     */
    @Override
    public String getLabel() {
        BCF element = findDown(BCF.class);
        if (element != null && element.getLongName() != null && !element.getLongName().isEmpty()) {
            return super.getLabel() + ": " + element.getLongName();
        }
        return super.getLabel();
    }
}
