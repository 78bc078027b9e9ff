/*
 * Shows the properties of whatever L2DOMObject the context holds: injection hands each value, or
 * null when none is set, to setShown, and viewProperties lets the object itself fill the content
 * composite, laid out in one column.
 */
package de.obvitix.lookup2.parts.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parts.AbstractPropertiesPart;

import jakarta.inject.Inject;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

/**
 * Shows the properties of the DOM object selected in the window ({@link L2DOMObject#viewProperties}).
 */
public class ObjectsPropertiesPart extends AbstractPropertiesPart<L2DOMObject> {

    @Override
    protected Layout createContentLayout() {
        // One column stacks the object's controls vertically.
        return new GridLayout(1, false);
    }

    @Override
    protected void viewProperties(L2DOMObject shownObject, Composite content) {
        shownObject.viewProperties(content);
    }

    @Inject
    public void setObject(@Optional L2DOMObject domObject) {
        setShown(domObject);
    }
}
