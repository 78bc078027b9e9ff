/*
 * Decides whether a popup menu entry is shown: evaluate returns true once any selected element is
 * an L2ParentElement whose root parser is an XMPParser, and false for a null or empty selection or
 * when no element matches.
 */
package de.obvitix.lookup2.parsers.xmp.handlers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.xmp.XMPParser;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class Sample1PopupMenuImperativeExpression {
    @Evaluate
    public boolean evaluate(
                @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection) {
        if (selection != null){
            // The loop returns at the first match, so a mixed selection still counts.
            for (Object s : selection.toArray()) {
            	if (s instanceof L2ParentElement){
                    L2Parser rootParser = ((L2ParentElement) s).getRootParser();
                    if (rootParser instanceof XMPParser){
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
