/*
 * Builds one file-system node for each target configured in fileTree.getTargets(). The children
 * load once, on the first getChildren call. preload resolves each target's address with its
 * options through the VFS manager, injects the static context into the node and appends it. If
 * resolving fails and the target is an AuthFileSystemConfig with a user set, a password dialog
 * runs on the UI thread. The entered password is stored in the config and the target is tried once
 * more. Any other failure leaves the target out of the list.
 */
package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeCategoryOwnTargets;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.vfs2.configs.AbstractFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.AuthFileSystemConfig;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.vfs2.FileSystemException;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class Vfs2TreeCategoryOwnTargets extends Vfs2TreeCategory implements L2FileTreeCategoryOwnTargets {

    private static final long serialVersionUID = 6592724520124714280L;

    @Inject
    @Named(value = "StaticContext") IEclipseContext staticContext;
    @Inject UISynchronize synchronizer;

    @Inject L2FileTree fileTree;
    @Inject Messages messages;

    public Vfs2TreeCategoryOwnTargets(Vfs2TreeNodeRoot parent) {
        super(parent);
    }

    Vfs2TreeCategoryOwnTargets(Vfs2TreeCategoryOwnTargets source, boolean copyMe) {
        super(source, copyMe);
    }

    @Override
    public String getName() {
        return messages != null ? messages.treeNodeCategoryOwnTargetsTitle : "";
    }

    @Override
    public List<L2FileTreeNode> getChildren() {
        if (children == null) {
            read();
            // Capacity equals the number of targets; any target that fails leaves the list
            // shorter.
            children = new ArrayList<L2FileTreeNode>(fileTree.getTargets().size());
            for (L2FileSystemConfig vfsConfig : fileTree.getTargets()) {
                try {
                    preload(vfsConfig);
                } catch (FileSystemException e1) {
                    // Only auth configs that have a user get a prompt. Others that fail are
                    // dropped without any message.
                    if (vfsConfig instanceof AuthFileSystemConfig) {
                        AuthFileSystemConfig authConfig = (AuthFileSystemConfig) vfsConfig;
                        if (authConfig.getAuthUser() != null) {
                            // syncExec blocks until the dialog closes, so a retried node is
                            // appended before getChildren returns. It also keeps the dialog on the
                            // UI thread when this runs elsewhere.
                            synchronizer.syncExec(() -> {
                                PasswordDialog passwordDialog = new PasswordDialog(Display.getDefault().getActiveShell(),
                                        "Password required", "for: " + authConfig.getAddress());
                                // Cancelling leaves the password unchanged and the target absent.
                                if (passwordDialog.open() == Window.OK) {
                                    authConfig.setAuthPassword(passwordDialog.getPassword());
                                    try {
                                        // A second failure is ignored and no further prompt
                                        // follows, so a wrong password drops the target.
                                        preload(vfsConfig);
                                    } catch (FileSystemException e) {}
                                }
                            });
                        }
                    }
                }
            }
        }
        return children;
    }

    private void preload(L2FileSystemConfig vfsConfig) throws FileSystemException {
        // The node is appended only after resolveFile succeeds, so a failed attempt adds nothing.
        // The cast requires every target config to extend AbstractFileSystemConfig.
        Vfs2TreeNodeFileSystem newFileSystem = new Vfs2TreeNodeFileSystem(this,
                ((Vfs2FileTree) fileTree).getManager().resolveFile(vfsConfig.getAddress(), ((AbstractFileSystemConfig) vfsConfig).getOptions()),
                false);
        ContextInjectionFactory.inject(newFileSystem, null, staticContext);
        newFileSystem.setParent(this);
        children.add(newFileSystem);
    }

}
