/*
 * Wraps one Apache Commons VFS FileObject as a lazily filled tree node. read() fetches the hidden,
 * file, writable and folder flags and a file's size once, and the getters call it before
 * answering. getChildren() builds child nodes on first use through listChildren(). listChildren()
 * turns entries that the tree's manager can open as a file system, such as an archive, into nodes
 * over that layered file system, and injects each new node from the static Eclipse context. Name,
 * extension, date and full name are cached after first use, while the move, copy, delete and
 * create methods act directly on the wrapped FileObject.
 */
package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.vfs2.AllFileSelector;
import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.Selectors;
import org.apache.commons.vfs2.provider.LayeredFileName;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.nls.Translation;

public class Vfs2TreeNodeFile extends AbstractFileTreeNode implements L2FileTreeNodeFile {

    private static final long serialVersionUID = 549595210106604841L;

    /**
     * Context handed to ContextInjectionFactory when child nodes are created, so children receive
     * the same injected fields as this node.
     */
    @Inject
    @Named ("StaticContext")
    IEclipseContext staticContext;

    /**
     * Must be a Vfs2FileTree, because listChildren casts it to reach the manager; it also supplies
     * the globs for isSupportedType.
     */
    @Inject
    L2FileTree fileTree;

    @Inject
    @Translation
    Messages messages;

    private static final CdoLogger LOGGER = new CdoLogger("FileSystem");

    protected String fullName;

    protected String name;

    protected String extension;

    protected Instant date;

    /**
     * Long.MIN_VALUE marks an unknown size; it stays so for non-files and when read() fails before
     * the size is fetched.
     */
    protected long size = Long.MIN_VALUE;

    protected boolean isFile;

    protected boolean isFolder;
    protected boolean isHidden;
    /**
     * Set only by the constructors, never by read(); it is passed on to every listed child, so
     * nodes below an archive keep the flag.
     */
    protected boolean isInsideArchive;
    protected boolean isWritable;

    protected FileObject fileObject;

    public Vfs2TreeNodeFile(L2FileTreeNode parent, FileObject fileObject, boolean isInsideArchive) {
        super(parent);
        this.fileObject = fileObject;
        this.isInsideArchive = isInsideArchive;
    }

    /**
     * Shares the source's FileObject rather than resolving it again.
     */
    Vfs2TreeNodeFile(Vfs2TreeNodeFile source, boolean copyMe) {
        super(source, copyMe);
        this.fileObject = source.fileObject;
        this.isInsideArchive = source.isInsideArchive;
    }

    @Override
    public void read() {
        if (read) {
            return;
        }
        try {
            // The flag is set before the VFS calls, so a FileSystemException leaves the flags
            // fetched so far and the rest at false, and later calls return at once without
            // retrying.
            read = true;
            isHidden = fileObject.isHidden();
            isFile = fileObject.isFile();
            isWritable = fileObject.isWriteable();
            // A FILE_OR_FOLDER entry, whose type reports children, is also treated as a folder.
            isFolder = fileObject.isFolder() || fileObject.getType().hasChildren();
            if (isFile) {
                size = fileObject.getContent().getSize();
            }
        } catch (FileSystemException e) {
        }
    }

    @Override
    public List<L2FileTreeNode> getChildren() {
        // Built once and cached; a non-folder gets an empty list, so later calls do not list
        // again.
        if (children == null) {
            read();
            if (isFolder) {
                // Children count as archive content when this node already is, or when its name is
                // layered, that is, when it is the root of a file system opened inside another
                // file.
                children = listChildren(this, fileObject, isInsideArchive() || fileObject.getName() instanceof LayeredFileName);
            } else {
                children = new ArrayList<>();
            }
        }
        return children;

    }

    @Override
    public boolean hasChildren() {
        read();
        return isFolder;
    }

    @Override
    public void internalExpand() {
        // isFile() triggers read(), so the isFolder() check below uses the same fetched flags.
        if (isFile()) {
            return;
        }
        if (isFolder()) {
            listChildren(this, fileObject, isInsideArchive() || fileObject.getName() instanceof LayeredFileName);
        }
    }

    /**
     * Depth-first search through already loaded children only; it never triggers listing, so an
     * entry in an unexpanded folder gives null. Each child must be a Vfs2TreeNodeFile because of
     * the cast.
     */
    @Override
    public L2FileTreeNode internalFind(FileObject objectToSearch) {
        if (fileObject.equals(objectToSearch)) {
            return this;
        }

        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                L2FileTreeNode child = children.get(i);
                L2FileTreeNode found = ((Vfs2TreeNodeFile)child).internalFind(objectToSearch);
                if (found != null) {
                    return found;
                }
            }
            return null;

        }
        return null;
    }

    /**
     * Returns new nodes without storing them; getChildren assigns the result. A failure listing
     * baseObject yields an empty list, while a failure on one entry drops only that entry, since
     * each lambda call catches its own FileSystemException.
     */
    public List<L2FileTreeNode> listChildren(L2FileTreeNode parentNode, FileObject baseObject, boolean insideArchive) {
        List<L2FileTreeNode> childs = new ArrayList<>();
        try {
            List<FileObject> childList = Arrays.asList(baseObject.getChildren());
            // Entries whose existence check throws are dropped as if they did not exist; the
            // second filter keeps only attached objects.
            childList.stream().filter(fo -> {
                try {
                    return fo.exists();
                } catch (FileSystemException e1) {
                    return false;
                }
            }).filter(fo -> fo.isAttached()).forEach(fo -> {
                try {
                    if (fo.isFolder()) {
                        Vfs2TreeNodeFile newFileObject = new Vfs2TreeNodeFile(parentNode, fo, insideArchive);
                        // Injection fills staticContext, fileTree and messages on the child, which
                        // it needs for its own listing and support checks.
                        ContextInjectionFactory.inject(newFileObject, null, staticContext);
                        childs.add(newFileObject);
                    } else if (fo.isFile()) {
                        // reading the size fails for inaccessible content, which skips the entry
                        fo.getContent().getSize();
                        // A file the manager can open as a file system, such as an archive,
                        // becomes a node over that nested file system, so expanding it lists its
                        // contents.
                        if (((Vfs2FileTree)fileTree).getManager().canCreateFileSystem(fo)) {
                            try {
                                Vfs2TreeNodeFile newFileObject =
                                    new Vfs2TreeNodeFile(parentNode, ((Vfs2FileTree)fileTree).getManager().createFileSystem(fo), insideArchive);
                                ContextInjectionFactory.inject(newFileObject, null, staticContext);
                                childs.add(newFileObject);
                            } catch (IOException e1) {
                                // If opening fails, the entry is still added as a plain file and
                                // the failure is logged with the object's text.
                                Vfs2TreeNodeFile newFileObject = new Vfs2TreeNodeFile(parentNode, fo, insideArchive);
                                ContextInjectionFactory.inject(newFileObject, null, staticContext);
                                childs.add(newFileObject);
                                LOGGER.info(messages.treeNodeFileObjectErrorMessage, new String[] {String.valueOf(fo)});
                            }
                        } else {
                            Vfs2TreeNodeFile newFileObject = new Vfs2TreeNodeFile(parentNode, fo, insideArchive);
                            ContextInjectionFactory.inject(newFileObject, null, staticContext);
                            childs.add(newFileObject);
                        }
                    } else if (fo.getType().equals(FileType.FILE_OR_FOLDER)) {
                        try {
                            System.err.println(fo.exists() + "\t" + fo.isAttached() + "\t" + fo.isFile() + "\t" + fo.isFolder() + "\t"
                                + fo.isContentOpen() + "\t" + fo.isExecutable() + "\t" + String.valueOf(fo.getType()) + "\t" + fo.isReadable() + "\t"
                                + fo.isWriteable() + "\t" + fo.isSymbolicLink() + "\t" + String.valueOf(fo.getContent().getAttributes()) + "\t"
                                + String.valueOf(fo));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        // unknown
                        try {
                            System.err.println(fo.exists() + "\t" + fo.isAttached() + "\t" + fo.isFile() + "\t" + fo.isFolder() + "\t"
                                + fo.isContentOpen() + "\t" + fo.isExecutable() + "\t" + String.valueOf(fo.getType()) + "\t" + fo.isReadable() + "\t"
                                + fo.isWriteable() + "\t" + fo.isSymbolicLink() + "\t" + String.valueOf(fo.getContent().getAttributes()) + "\t"
                                + String.valueOf(fo));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (FileSystemException e1) {
                }
            });
        } catch (FileSystemException e) {
        }
        return childs;
    }

    @Override
    public void reload() {
        try {
            // Refreshes the VFS cache for this object before the base reload, so state fetched
            // afterwards is current; a refresh failure is ignored.
            fileObject.refresh();
        } catch (FileSystemException e) {
        }
        super.reload();
    }

    public FileObject getFileObject() {
        return this.fileObject;
    }

    @Override
    public long getSize() {
        read();
        return size;
    }

    @Override
    public boolean isFile() {
        read();
        return isFile;
    }

    @Override
    public boolean isFolder() {
        read();
        return isFolder;
    }

    @Override
    public boolean isHidden() {
        read();
        return isHidden;
    }

    @Override
    public boolean isSupportedType() {
        read();
        // Anything not read as a file, folders included, counts as supported.
        if (!isFile) {
            // folder
            return true;
        }
        // A file is supported if any glob matches its local path; an empty glob list gives false,
        // and an IOException from getPath ends the check with false without trying later globs.
        for (PathMatcher m : fileTree.getSupportedFilesGlobs()) {
            try {
                if (m.matches(getPath())) {
                    return true;
                }
            } catch (IOException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean isInsideArchive() {
        read();
        return isInsideArchive;
    }

    public boolean isWritable() {
        read();
        return isWritable;
    }

    @Override
    public String getName() {
        read();
        // A file system root, such as the inside of an archive, has an empty base name, so the
        // outer file's base name is used instead. An empty non-layered name leaves name null, so
        // each call recomputes and returns null.
        if (name == null) {
            if (fileObject.getName().getBaseName().isEmpty()) {
                if (fileObject.getName() instanceof LayeredFileName) {
                    name = ((LayeredFileName)fileObject.getName()).getOuterName().getBaseName();
                }
            } else {
                name = fileObject.getName().getBaseName();
            }
        }
        return name;
    }

    @Override
    public String getExtension() {
        read();
        if (extension == null) {
            // Stored lower-cased, so "A.TXT" yields "txt".
            extension = fileObject.getName().getExtension().toLowerCase();
        }
        return extension;
    }

    @Override
    public Instant getDate() {
        read();
        if (date == null) {
            // A failure returns null without caching, so the next call tries again.
            try {
                date = Instant.ofEpochMilli(fileObject.getContent().getLastModifiedTime());
            } catch (FileSystemException e) {
                return null;
            }
        }
        return date;
    }

    @Override
    public String getFullName() {
        read();
        if (fullName != null) {
            return fullName;
        }
        // Caches only the scheme-less form; getFullName(true) is computed fresh on every call.
        return fullName = getFullName(false);
    }

    public String getFullName(boolean withScheme) {
        return getFullPathName(fileObject.getName(), withScheme);
    }

    public static String getFullPathName(FileName fon, boolean withScheme) {

        String result = fon.toString();

        if (!withScheme) {
            int pos = result.indexOf(":///");
            if (pos < 0) {
                pos = result.indexOf("://");
                result = result.substring(pos + 3);
            } else {
                result = result.substring(pos + 4);
            }
        }
        return result;
    }

    /**
     * Concatenates the scheme of each layer with that of its outer name, recursing outward; a name
     * with scheme "zip" whose outer name has scheme "file" gives "zipfile".
     */
    public static String getFullScheme(FileName fon) {
        String result = fon.getScheme().toString();
        if (fon instanceof LayeredFileName) {
            FileName cfon = ((LayeredFileName)fon).getOuterName();
            result = ((LayeredFileName)fon).getScheme() + getFullScheme(cfon);
        }
        return result;
    }

    public boolean isLocal() {
        // Only this name's own scheme counts, so an entry inside an archive on a local disk, whose
        // scheme is not "file", is not local.
        return fileObject.getName().getScheme().equals("file");
    }

    public boolean exists() {
        try {
            return fileObject.exists();
        } catch (FileSystemException e) {
            return false;
        }
    }

    public Path getPath() throws IOException {
        // Uses the file system's replicateFile with SELECT_SELF to obtain a local file for just
        // this entry, so non-local content may first be copied to a local temporary file.
        return fileObject.getFileSystem().replicateFile(fileObject, Selectors.SELECT_SELF).toPath();

    }

    public L2FileTreeNodeFile resolveChild(String name) throws IOException {
        // The new node keeps this node's archive flag and is not added to the cached children.
        return new Vfs2TreeNodeFile(this, fileObject.resolveFile(name), isInsideArchive());
    }

    public L2FileTreeNodeFile resolveSibbling(String name) throws IOException {
        // Resolves the name against the VFS parent of this file and places the new node under this
        // node's tree parent.
        return new Vfs2TreeNodeFile(getParent(), fileObject.getParent().resolveFile(name), isInsideArchive());
    }

    public boolean canBeDeleted() {
        return true;
    }

    public void delete() throws IOException {
        // deleteAll removes this entry together with all its descendants.
        fileObject.deleteAll();
    }

    public boolean canBeMovedTo(L2FileTreeNodeFile target) {
        // The target must be a Vfs2TreeNodeFile; the answer comes from VFS canRenameTo.
        return fileObject.canRenameTo(((Vfs2TreeNodeFile)target).fileObject);
    }

    public void moveTo(L2FileTreeNodeFile target) throws IOException {
        fileObject.moveTo(((Vfs2TreeNodeFile)target).fileObject);
    }

    public boolean canBeCopiedTo(L2FileTreeNodeFile target) {
        try {
            // Allowed only into a target that is a folder with a writable object; isFolder()
            // triggers read() on the target, and a failing check gives false.
            if (target.isFolder() && ((Vfs2TreeNodeFile)target).fileObject.isWriteable()) {
                return true;
            } else {
                return false;
            }
        } catch (FileSystemException e) {
            return false;
        }
    }

    /**
     * copyFrom with AllFileSelector copies this entry and all its descendants to the target's own
     * location, not into a new child of it.
     */
    public void copyTo(L2FileTreeNodeFile target) throws IOException {
        ((Vfs2TreeNodeFile)target).fileObject.copyFrom(fileObject, new AllFileSelector());
    }

    @Override
    public String toString() {
        return fileObject.toString();
    }

    public void createFile(String name) throws IOException {
        // The name is resolved relative to this entry's object; the new entry is not added to the
        // cached children.
        fileObject.resolveFile(name).createFile();
    }

    public void createFolder(String name) throws IOException {
        fileObject.resolveFile(name).createFolder();
    }
}
