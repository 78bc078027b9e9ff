/*
 * Orders file tree nodes for a sortable column. Folders come before files. Folders are ordered by
 * name, ignoring case, whatever the column or direction. Files are ordered by the chosen column in
 * the chosen direction. A pair in which either node is not an L2FileTreeNodeFile compares equal.
 */
package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileTreeColumn;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeComparator;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;

public class Vfs2TreeNodeComparator implements L2FileTreeNodeComparator {

    private final L2FileTreeColumn fileTreeColumn;
    private final boolean ascending;

    public Vfs2TreeNodeComparator(L2FileTreeColumn fileTreeColumn, boolean ascending) {
        this.fileTreeColumn = fileTreeColumn;
        this.ascending = ascending;
    }

    @Override
    public int compare(L2FileTreeNode node1, L2FileTreeNode node2) {
        if (node1 instanceof L2FileTreeNodeFile && node2 instanceof L2FileTreeNodeFile) {
            L2FileTreeNodeFile file1 = (L2FileTreeNodeFile) node1;
            L2FileTreeNodeFile file2 = (L2FileTreeNodeFile) node2;
            // For example, folder "src" against file "a.txt" gives -1, so the folder comes first
            // even in descending order.
            if ((file1.isFolder() && file2.isFile())) return -1;
            if ((file1.isFile() && file2.isFolder())) return 1;
            // Folders always sort ascending by name; the column and direction do not apply to
            // them.
            if ((file1.isFolder())) return file1.getName().compareToIgnoreCase(file2.getName());
            switch (fileTreeColumn) {
                case NAME:
                    return ascending ? file1.getName().compareToIgnoreCase(file2.getName())
                            : file2.getName().compareToIgnoreCase(file1.getName());
                case EXTENSION:
                    return ascending ? file1.getExtension().compareToIgnoreCase(file2.getExtension())
                            : file2.getExtension().compareToIgnoreCase(file1.getExtension());
                case SIZE:
                    // Only the sign of the difference is used: sizes 100 and 40 give a diff of 60,
                    // so 1 ascending and -1 descending.
                    long diff = file1.getSize() - file2.getSize();
                    if (diff != 0) {
                        int res = diff < 0 ? -1 : 1;
                        return ascending ? res : -res;
                    }
                    return 0;
                case DATE:
                    // If either date is missing, the two files count as equal.
                    if (file1.getDate() == null || file2.getDate() == null) return 0;
                    return ascending ? file1.getDate().compareTo(file2.getDate())
                            : file2.getDate().compareTo(file1.getDate());
            }
        }
        // Non-file nodes, and files whose column matches no case, compare as equal.
        return 0;
    }

    @Override
    public L2FileTreeColumn getFileTreeColumn() {
        return fileTreeColumn;
    }

    @Override
    public boolean isAscending() {
        return ascending;
    }

}
