/*
 * Declares a viewer factory that collects configs, creates viewers in an SWT parent with an
 * Eclipse context and destroys them; its type defaults to VIEWER.
 */
package de.obvitix.lookup2.viewers.api;

import de.obvitix.lookup2.plugins.api.L2Factory;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.widgets.Composite;

public interface L2ViewerFactory extends L2Factory {

    void addConfig(L2ViewerConfig config);

    L2Viewer createViewer(Composite parent, L2ViewerConfig config, IEclipseContext context);

    void destroyViewer(L2Viewer viewerToDestroy);

    @Override
    default L2FactoryType getType() {
        return L2FactoryType.VIEWER;
    }

}
