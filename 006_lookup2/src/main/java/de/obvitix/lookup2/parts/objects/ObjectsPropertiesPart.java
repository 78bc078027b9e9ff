package de.obvitix.lookup2.parts.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Shows the properties of the DOM object selected in the window ({@link L2DOMObject#viewProperties}).
 */
public class ObjectsPropertiesPart {

    @Inject
    UISynchronize synchronizer;

    private ScrolledComposite scrollable;

    private Composite content;

    private L2DOMObject domObject;

    @PostConstruct
    public void postConstruct(Composite parent) {
        parent.setLayout(new FillLayout());
        scrollable = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        scrollable.setExpandHorizontal(true);
        scrollable.setExpandVertical(true);
        content = new Composite(scrollable, SWT.NONE);
        content.setLayout(new GridLayout(1, false));
        scrollable.setContent(content);
        scrollable.addListener(SWT.Resize, event -> updateSize());
        showProperties(domObject);
    }

    @Inject
    public void setObject(@Optional L2DOMObject domObject) {
        this.domObject = domObject;
        if (content != null) {
            synchronizer.asyncExec(() -> showProperties(domObject));
        }
    }

    private void showProperties(L2DOMObject shownObject) {
        if (content == null || content.isDisposed()) {
            return;
        }
        for (Control child : content.getChildren()) {
            child.dispose();
        }
        if (shownObject != null) {
            shownObject.viewProperties(content);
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
