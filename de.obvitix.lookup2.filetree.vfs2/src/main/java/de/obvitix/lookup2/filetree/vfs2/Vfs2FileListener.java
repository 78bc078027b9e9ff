package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;

import jakarta.inject.Inject;

import org.apache.commons.vfs2.FileChangeEvent;
import org.apache.commons.vfs2.FileListener;
import org.eclipse.e4.core.services.events.IEventBroker;

/**
 * This listener is responsible for reloading changed nodes and the tree view.
 *
 */
public class Vfs2FileListener implements FileListener {

	/**
	 * Handles file system change events by asking the tree view to reload the affected node.
	 */
	@Inject
	IEventBroker eventBroker;

	@Inject
	L2FileTree fileTree;

	/**
	 * For a new file the parent folder is searched and reloaded, since the file itself has no node
	 * yet.
	 */
	@Override
	public void fileCreated(FileChangeEvent event) throws Exception {

		// Search the node in current tree.
		L2FileTreeNode node = ((Vfs2TreeNodeRoot) fileTree.getRootNode())
				.internalFind(event.getFileObject().getParent());
		if (node != null) {
			// Reload it from disk.
			eventBroker.send("RELOAD_FILE_OBJECT_EVENT", node);
		}
	}

	/**
	 * For a deleted file the parent folder is reloaded so its child list no longer shows the file.
	 */
	@Override
	public void fileDeleted(FileChangeEvent event) throws Exception {

		// Search the node in current tree.
		L2FileTreeNode node = ((Vfs2TreeNodeRoot) fileTree.getRootNode())
				.internalFind(event.getFileObject().getParent());
		if (node != null) {
			// Reload it from disk.
			eventBroker.send("RELOAD_FILE_OBJECT_EVENT", node);
		}
	}

	/**
	 * For a change the file's own node is reloaded; nothing happens if its node has not been
	 * loaded into the tree.
	 */
	@Override
	public void fileChanged(FileChangeEvent event) throws Exception {

		// Search the node in current tree.
		L2FileTreeNode node = ((Vfs2TreeNodeRoot) fileTree.getRootNode()).internalFind(event.getFileObject());
		if (node != null) {
			// Reload it from disk.
			eventBroker.send("RELOAD_FILE_OBJECT_EVENT", node);
		}
	}

}
