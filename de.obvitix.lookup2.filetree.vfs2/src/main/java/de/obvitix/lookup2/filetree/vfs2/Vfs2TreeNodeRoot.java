/*
 * Fixed top node of the file tree whose only children are four category nodes (desktop, user home,
 * local drives and own targets), built in that order on the first getChildren() call and injected
 * from the static Eclipse context. The other getters return constant values, as no file stands
 * behind the root. reload() only drops the cached list, so the next getChildren() builds fresh
 * category objects. The category getters find theirs by class in that list.
 */
package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileTreeCategory;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeRoot;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class Vfs2TreeNodeRoot extends AbstractFileTreeNode implements L2FileTreeNodeRoot {

    private static final long serialVersionUID = -5662252739597907172L;

    @Inject
    @Named ("StaticContext")
    IEclipseContext staticContext;

    /**
     * Has no parent; staticContext stays null until the object has been injected, and getChildren
     * needs it.
     */
    public Vfs2TreeNodeRoot() {
        super(null);
    }

    @Override
    public void read() {
        // Nothing to fetch; only marks the node as read.
        read = true;
    }

    @Override
    public List<L2FileTreeNode> getChildren() {
        // Categories are created once per cached list; each is injected right after construction
        // because it is built with new.
        if (children == null) {
            read();
            children = new ArrayList<>(5);
            Vfs2TreeCategoryDesktop desktopCategory = new Vfs2TreeCategoryDesktop(this);
            ContextInjectionFactory.inject(desktopCategory, null, staticContext);
            children.add(desktopCategory);

            Vfs2TreeCategoryUserHome userHomeCategory = new Vfs2TreeCategoryUserHome(this);
            ContextInjectionFactory.inject(userHomeCategory, null, staticContext);
            children.add(userHomeCategory);

            Vfs2TreeCategoryLocalDrives localDrivesCategory = new Vfs2TreeCategoryLocalDrives(this);
            ContextInjectionFactory.inject(localDrivesCategory, null, staticContext);
            children.add(localDrivesCategory);

            Vfs2TreeCategoryOwnTargets ownTargetsCategory = new Vfs2TreeCategoryOwnTargets(this);
            ContextInjectionFactory.inject(ownTargetsCategory, null, staticContext);
            children.add(ownTargetsCategory);
        }
        return children;
    }

    @Override
    public String getName() {
        return "<Root>";
    }

    public String getExtension() {
        return null;
    }

    public Instant getDate() {
        return null;
    }

    /**
     * Long.MIN_VALUE, as in the file nodes, stands for no known size.
     */
    public long getSize() {
        return Long.MIN_VALUE;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    public boolean isFile() {
        return false;
    }

    public boolean isFolder() {
        return true;
    }

    @Override
    public String getFullName() {
        return getName();
    }

    public String getFullName(boolean withScheme) {
        return getName();
    }

    public boolean exists() {
        return true;
    }

    @Override
    public void reload() {
        // Does not call the base reload; clearing the list makes the next getChildren create new
        // category objects, so references taken earlier point to the old ones.
        children = null;
    }

    public L2FileTreeCategory getDesktopCategory() {
        // Goes through getChildren, so the categories are built if needed; null comes back only if
        // no child of that class exists.
        return (L2FileTreeCategory)getChildren().stream().filter(Vfs2TreeCategoryDesktop.class::isInstance).findFirst().orElse(null);
    }

    public L2FileTreeCategory getUserHomeCategory() {
        return (L2FileTreeCategory)getChildren().stream().filter(Vfs2TreeCategoryUserHome.class::isInstance).findFirst().orElse(null);
    }

    @Override
    public L2FileTreeCategory getLocalDrivesCategory() {
        return (L2FileTreeCategory)getChildren().stream().filter(Vfs2TreeCategoryLocalDrives.class::isInstance).findFirst().orElse(null);
    }

    @Override
    public L2FileTreeCategory getOwnTargetsCategory() {
        return (L2FileTreeCategory)getChildren().stream().filter(Vfs2TreeCategoryOwnTargets.class::isInstance).findFirst().orElse(null);
    }

    @Override
    public String toString() {
        return this.getFullName();
    }
}
