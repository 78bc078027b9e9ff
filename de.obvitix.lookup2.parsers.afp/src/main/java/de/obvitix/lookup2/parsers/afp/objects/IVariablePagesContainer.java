/*
 * L2DOMObject holding an ordered list of VariablePage objects, with add and remove operations and
 * a separate getter for the last variable page.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IVariablePagesContainer extends L2DOMObject {

    List<VariablePage> getVariablePages();

    void addVariablePage(VariablePage variablePage);

    void removeVariablePage(VariablePage variablePage);

    VariablePage getLastVariablePage();

}
