/*
 * Gives access to a file tree. It hands out the root node, looks up nodes by path, creates file
 * nodes under a parent, and copies nodes. It also holds the display settings: supported-file
 * globs, sort comparator, hidden and supported-only filters, watch use, column widths, quick
 * selection and perspective switching. These settings are read and written as a group through
 * loadPreferences and persistPreferences. The list of file system targets is saved separately
 * through persistTargets.
 */
package de.obvitix.lookup2.filetree.api;

import java.io.IOException;
import java.nio.file.PathMatcher;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public interface L2FileTree {

	L2FileTreeNode copy(L2FileTreeNode node);

	L2FileTreeNodeRoot getRootNode();

	L2FileTreeNode getNode(String path) throws IOException;

	L2FileTreeNodeFile createFileNode(L2FileTreeNode parent, String name) throws IOException;


	Collection<PathMatcher> getSupportedFilesGlobs();

	void setSupportedFilesGlobs(List<PathMatcher> globs);

	L2FileTreeNodeComparator getComparator();

	void setComparator(L2FileTreeColumn column, boolean ascending);

	void addWatch(L2FileTreeNode node);

	void removeWatch(L2FileTreeNode node);


	void loadPreferences();

	void persistPreferences();

	boolean isUseQuickSelection();
	void setUseQuickSelection(boolean useQuickSelection);

	void addToQuickSelectionList(String path);
	List<String> getQuickSelectionList();

	boolean isShowHiddenFiles();
	void setShowHiddenFiles(boolean showHiddenFiles);

	boolean isShowSupportedOnly();
	void setShowSupportedOnly(boolean showSupportedOnly);

	boolean isUseWatchService();
	void setUseWatchService(boolean useWatchService);

	boolean isAutoColumnWidth();
	void setAutoColumnWidth(boolean autoColumnWidth);

	Map<L2FileTreeColumn, Integer> getColumnWidths();
	/**
	 * The setter takes an EnumMap keyed by L2FileTreeColumn, while the getter returns it as a
	 * plain Map.
	 */
	void setColumnWidths(EnumMap<L2FileTreeColumn, Integer> columnWidths);

	boolean isAutoSwitchPerspective();
	void setAutoSwitchPerspective(boolean autoSwitchPerspective);


	List<L2FileSystemConfig> getTargets();

	void setTargets(List<L2FileSystemConfig> targets);

	void persistTargets();

}
