package de.obvitix.lookup2.parts.structure;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.parts.AbstractPropertiesPart;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.util.Map;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;

/**
 * Shows the properties of the structure element selected in the window ({@link L2ParentElement#viewProperties}), and
 * shows them again when an edit command changed the element.
 */
public class StructurePropertiesPart extends AbstractPropertiesPart<L2ParentElement> {

    @Inject
    MTrimmedWindow window;

    /** The line below the properties where the field being edited tells its description or what is wrong. */
    private CLabel infoLabel;

    @Override
    @PostConstruct
    public void postConstruct(Composite parent) {
        // The parent gets a one-column grid: the properties composite fills the space, and the
        // info label sits below it across the full width.
        parent.setLayout(new GridLayout());
        Composite properties = new Composite(parent, SWT.NONE);
        properties.setLayoutData(new GridData(GridData.FILL_BOTH));
        infoLabel = new CLabel(parent, SWT.NONE);
        infoLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // The base class builds into the properties composite rather than the parent, so the info
        // label stays below whatever content it lays out.
        super.postConstruct(properties);
    }

    @Override
    protected Layout createContentLayout() {
        return new RowLayout(SWT.HORIZONTAL);
    }

    @Override
    protected void viewProperties(L2ParentElement shownElement, Composite content) {
        // the fields of the element read the label from their context
        shownElement.setContextVariable(AbstractRichField.STRUCTURE_PROPERTIES_PART___INFO_LABEL, infoLabel);
        shownElement.viewProperties(content);
    }

    @Inject
    public void setElement(@Optional L2ParentElement element) {
        // The element is null when the window context holds no structure element, which clears the
        // part.
        setShown(element);
    }

    @Inject
    @Optional
    public void refreshProperties(@UIEventTopic("L2_REFRESH_PROPERTIES_PART_EVENT") Map<Class<?>, Object> values) {
        // The event reaches the parts of all windows. Only the part in the named window reacts,
        // and only while it shows something.
        if (window.equals(values.get(MTrimmedWindow.class)) && hasContent()) {
            showProperties((L2ParentElement) values.get(L2ParentElement.class));
        }
    }
}
