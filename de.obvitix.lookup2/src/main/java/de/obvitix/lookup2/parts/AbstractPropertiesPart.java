package de.obvitix.lookup2.parts;

import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;

/**
 * Shows the properties of the node of type {@code T} selected in the window, in a scrollable composite. The subclasses
 * inject the context's node and call {@link #setShown}.
 */
public abstract class AbstractPropertiesPart<T> {

    @Inject
    protected UISynchronize synchronizer;

    private ScrolledComposite scrollable;

    private Composite content;

    private T shown;

    /** @return a new layout for the composite the properties are shown in */
    protected abstract Layout createContentLayout();

    /** Puts the node's properties into the (empty) composite. */
    protected abstract void viewProperties(T node, Composite content);

    @PostConstruct
    public void postConstruct(Composite parent) {
        parent.setLayout(new FillLayout());
        scrollable = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        scrollable.setExpandHorizontal(true);
        scrollable.setExpandVertical(true);
        content = new Composite(scrollable, SWT.NONE);
        // The composite is stored on itself under the rich fields' root key before any field is
        // created in it.
        content.setData(AbstractRichField.ROOT_COMPOSITE_DATA, content);
        content.setLayout(createContentLayout());
        scrollable.setContent(content);
        // A resize recomputes the height at the new client width, so content that wraps gets the
        // right vertical scroll range.
        scrollable.addListener(SWT.Resize, event -> updateSize());
        // A node set before the controls existed was only stored in shown, because content was
        // still null, so it is shown now.
        showProperties(shown);
    }

    /** Keeps the node and shows it (later, in the UI thread) once the part is there. */
    protected void setShown(T node) {
        this.shown = node;
        if (content != null) {
            // Each call is queued with the node it was given, so the calls are shown in call order
            // on the UI thread.
            synchronizer.asyncExec(() -> showProperties(node));
        }
    }

    /** @return whether the part's composite has been made */
    protected boolean hasContent() {
        return content != null;
    }

    protected void showProperties(T node) {
        if (content == null || content.isDisposed()) {
            return;
        }
        // Old fields are disposed first, since viewProperties expects an empty composite.
        for (Control child : content.getChildren()) {
            child.dispose();
        }
        if (node != null) {
            viewProperties(node, content);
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
