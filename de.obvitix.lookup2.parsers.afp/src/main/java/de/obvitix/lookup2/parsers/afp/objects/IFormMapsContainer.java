/*
 * L2DOMObject holding a list of FormMap objects that callers can add to or remove from.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface IFormMapsContainer extends L2DOMObject {

    List<FormMap> getFormMaps();

    void addFormMap(FormMap formMap);

    void removeFormMap(FormMap formMap);

}
