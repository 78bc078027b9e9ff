/*
 * Declares one viewer's contract: it holds its factory and config, builds SWT controls in a
 * parent, opens, saves and closes a file, and reports and restores an int position.
 */
package de.obvitix.lookup2.viewers.api;

import java.nio.file.Path;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.swt.widgets.Composite;

public interface L2Viewer {

    L2ViewerFactory getFactory();

    void setFactory(L2ViewerFactory factory);

    L2ViewerConfig getConfig();

    void setConfig(L2ViewerConfig config);

    void createControls(Composite parent);

    void setFocus();

    void destroy();

    void openFile(Path aFile, boolean timelined);

    void closeFile();

    boolean saveFile();

    boolean saveFileAs(Path aFile);

    Path getPath();

    int getCurrentPosition();

    void restoreCurrentPosition(int aPosition);
    
    MPart getViewPart();

    /**
     * These defaults do nothing, so a viewer without word wrap or clipboard support need not
     * override them.
     */
    default void setWordWrap(boolean wrap) {}

    default void copySelectionToClipboard() {}

    default void pasteClipboardToSelection() {}

    default void cutSelectionToClipboard() {}
}
