package de.obvitix.lookup2.parts.structure;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.util.Map;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Shows the properties of the structure element selected in the window ({@link L2ParentElement#viewProperties}), and
 * shows them again when an edit command changed the element.
 */
public class StructurePropertiesPart {

    @Inject
    MTrimmedWindow window;

    @Inject
    UISynchronize synchronizer;

    private ScrolledComposite scrollable;

    private Composite content;

    private L2ParentElement element;

    @PostConstruct
    public void postConstruct(Composite parent) {
        parent.setLayout(new FillLayout());
        scrollable = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        scrollable.setExpandHorizontal(true);
        scrollable.setExpandVertical(true);
        content = new Composite(scrollable, SWT.NONE);
        content.setLayout(new RowLayout(SWT.HORIZONTAL));
        scrollable.setContent(content);
        scrollable.addListener(SWT.Resize, event -> updateSize());
        showProperties(element);
    }

    @Inject
    public void setElement(@Optional L2ParentElement element) {
        this.element = element;
        if (content != null) {
            synchronizer.asyncExec(() -> showProperties(element));
        }
    }

    @Inject
    @Optional
    public void refreshProperties(@UIEventTopic("L2_REFRESH_PROPERTIES_PART_EVENT") Map<Class<?>, Object> values) {
        if (window.equals(values.get(MTrimmedWindow.class)) && content != null) {
            showProperties((L2ParentElement) values.get(L2ParentElement.class));
        }
    }

    private void showProperties(L2ParentElement shownElement) {
        if (content == null || content.isDisposed()) {
            return;
        }
        for (Control child : content.getChildren()) {
            child.dispose();
        }
        if (shownElement != null) {
            shownElement.viewProperties(content);
        }
        updateSize();
    }

    private void updateSize() {
        if (!content.isDisposed()) {
            content.layout(true, true);
            scrollable.setMinSize(content.computeSize(scrollable.getClientArea().width, SWT.DEFAULT));
        }
    }
}
