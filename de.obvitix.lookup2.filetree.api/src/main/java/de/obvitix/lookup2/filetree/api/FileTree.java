/*
 * Declares the file tree model that callers go through to reach nodes and view settings. A root
 * node leads to the rest of the tree, nodes are found by string or created as files under a
 * parent, and watches are added or removed per folder. The settings cover supported-file globs,
 * sorting, hidden and supported-only filters, watch-service use, quick selection, column widths,
 * perspective switching and targets, with load and persist methods for preferences.
 */
package de.obvitix.lookup2.filetree.api;

import java.io.IOException;
import java.nio.file.PathMatcher;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface FileTree {
    
    public FileTreeNode copy(FileTreeNode treeNode);
    
    public FileTreeNodeRoot getRootNode();
    
    /**
     * Lookup and file creation declare IOException, so callers must handle failures from the
     * underlying file system.
     */
    public FileTreeNode getNode(String s) throws IOException;
    
    public FileTreeNodeFile createFileNode(FileTreeNode parent, String s) throws IOException;
    
    public Collection<PathMatcher> getSupportedFilesGlobs();
    
    public void setSupportedFilesGlobs(List<PathMatcher> globs);
    
    public FileTreeNodeComparator getComparator();

    /**
     * Column and direction are set together, and the comparator returned by getComparator exposes
     * both.
     */
    public void setComparator(FileTreeColumn column, boolean ascending);

    public void addWatch(FileTreeNode folder);
    
    public void removeWatch(FileTreeNode folder);

    public void loadPreferences();

    public void persistPreferences();
    
    public boolean isUseQuickSelection();
    
    public void setUseQuickSelection(boolean use);
    
    public void addToQuickSelectionList(String s);
    
    public List<String> getQuickSelectionList();
    
    public boolean isShowHiddenFiles();

    public void setShowHiddenFiles(boolean show);

    public boolean isShowSupportedOnly();
    
    public void setShowSupportedOnly(boolean show);

    public boolean isUseWatchService();
    
    public void setUseWatchService(boolean use);
    
    public boolean isAutoColumnWidth();
    
    public void setAutoColumnWidth(boolean auto);
    
    public Map<FileTreeColumn, Integer> getColumnWidths();

    public void setColumnWidths(Map<FileTreeColumn, Integer> map);
    
    public boolean isAutoSwitchPerspective();

    public void setAutoSwitchPerspective(boolean auto);
    
    public List<FileSystemConfig> getTargets();

    public void setTargets(List<FileSystemConfig> configs);

    /**
     * Targets are persisted by their own method rather than through persistPreferences.
     */
    public void persistTargets();

}
