/*
 * Runs the file tree behind the L2FileTree interface. At startup it builds a Commons VFS manager
 * from a bundle resource, reads the user's settings from Eclipse instance preferences, and sets up
 * an Eclipse context that holds itself and the UI services. A file monitor and the root node are
 * then created and injected from that context. Each archive format maps to a comma-separated glob,
 * and every piece of the glob becomes a plain extension registered with the VFS manager, so the
 * manager must exist before preferences load. Paths are turned into tree nodes by walking down
 * from local drives and own targets, expanding nodes on the way. At shutdown the settings are
 * written back and the VFS cache folder is deleted.
 */
package de.obvitix.lookup2.filetree.vfs2;

import com.jcraft.jsch.JSch;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeColumn;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeComparator;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeRoot;
import de.obvitix.lookup2.filetree.vfs2.configs.FileSystemConfigFactory;
import de.obvitix.lookup2.filetree.vfs2.formats.ArchiveFormats;
import de.obvitix.lookup2.filetree.vfs2.formats.L2ArchiveFormat;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.impl.DefaultFileMonitor;
import org.apache.commons.vfs2.impl.StandardFileSystemManager;
import org.apache.commons.vfs2.provider.local.LocalFile;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.equinox.security.storage.EncodingUtils;
import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * Single shared instance. Its settings fields are filled by loadPreferences and written back by
 * persistPreferences.
 */
@Singleton
@Component
@SuppressWarnings("restriction") // due to security storage
public class Vfs2FileTree implements L2FileTree {
	
	// Nodes for preferences
	private final static String EXTENSIONS_LIST_NODE = "ExtensionSchemeList";
	/**
	 * The keys below name values and child nodes under userPreferences. The same constant is used
	 * both to read and to write each one.
	 */
	private final static String SHOW_HIDDEN_FILES_NODE = "showHiddenFiles";
	private final static String SHOW_SUPPORTED_ONLY_NODE = "showSupportedOnly";
	private final static String USE_QUICK_SELECTION_NODE = "useQuickSelection";
	private static final String AUTO_COLUMN_WIDTH_NODE = "autoColumnWidth";
	private static final String USE_WATCH_SERVICE_NODE = "useWatchService";
	private static final String QUICK_SELECT_NODE = "quickSelectFolders";
	private static final String OWN_TARGETS_NODE = "ownTargets";
	private static final String COLUMN_WIDTHS_NODE = "columnWidths";
	private static final String AUTO_SWITCH_PERSPECTIVE_NODE = "autoSwitchPerspective";
	private static final String SORT_ORDER_COLUMN_NODE = "sortOrderColumn";
	private static final String SORT_ORDER_ASCENDING_NODE = "sortOrderAscending";
	/**
	 * Upper bound on quickSelectionList, enforced in addToQuickSelectionList.
	 */
	private static final int MAX_QUICK_SELECT_ITEMS = 20;
	/**
	 * Passed to the file monitor as its polling delay.
	 */
	private static final Duration WATCH_SERVICE_DELAY = Duration.ofSeconds(2);
	/**
	 * Base widths that loadPreferences copies first, so stored widths only override the columns
	 * they name.
	 */
	private static final Map<L2FileTreeColumn, Integer> DEFAULT_COLUMN_WIDTHS = Map.ofEntries(
			Map.entry(L2FileTreeColumn.NAME, 300),
			Map.entry(L2FileTreeColumn.EXTENSION, 75),
			Map.entry(L2FileTreeColumn.SIZE, 75),
			Map.entry(L2FileTreeColumn.DATE, 150));
	
	/**
	 * Bundle resource that configures which VFS providers the manager offers.
	 */
	private final static String VFS2_PROVIDERS_LIST = "providers-credo.xml";
	/**
	 * Static, so every instance reads and writes the same instance-scope node, named after the
	 * L2FileTree interface.
	 */
	private static final IEclipsePreferences userPreferences = 
			InstanceScope.INSTANCE.getNode(L2FileTree.class.getName());
	
	/**
	 * Only used in dispose to decide whether to shut down.
	 */
	@Inject
    MApplication application;
	
	/**
	 * Handed on through staticContext and used to post quick-select updates.
	 */
	@Inject
	IEventBroker eventBroker;
	
	@Inject
	UISynchronize synchronizer;
	
	@Inject
	ModulesHandler modulesHandler;
	
	@Inject
	@Translation    
    Messages messages;
	
	/**
	 * Context built in postConstruct that supplies the listener, the root node and every copied
	 * node with this tree, messages, event broker and UI synchronizer.
	 */
	private IEclipseContext staticContext;
	private StandardFileSystemManager manager;
	private DefaultFileMonitor watchService;
	private L2FileTreeNodeRoot rootNode;
	/**
	 * Format to its comma-separated glob string, for example a zip format to "*.zip,*.jar".
	 */
	private Map<L2ArchiveFormat, String> formatGlobMap = new HashMap<>();
	private boolean showHiddenFiles;
	private boolean showSupportedOnly;
	private boolean useQuickSelection;
	private boolean autoColumnWidth;
	private boolean useWatchService;
	/**
	 * Newest folder first, at most MAX_QUICK_SELECT_ITEMS entries. It stays null until loaded or
	 * until a folder is added.
	 */
	private List<String> quickSelectionList;
	private List<L2FileSystemConfig> targets = new ArrayList<>();
	private EnumMap<L2FileTreeColumn, Integer> columnWidths = new EnumMap<>(L2FileTreeColumn.class);
	private boolean autoSwitchPerspective;
	/**
	 * Name column ascending until loadPreferences replaces it with the stored sort order.
	 */
	private L2FileTreeNodeComparator comparator = new Vfs2TreeNodeComparator(L2FileTreeColumn.NAME, true);
	/**
	 * Path matchers from the modules handler whose module reports it can be created.
	 */
	private List<PathMatcher> supportedFilesGlobs;

	/** Create file system manager */
	@PostConstruct
	public void postConstruct() {
		// A second call finds the root node set and returns at once, so nothing is built twice.
		if (rootNode != null) {
			return;
		}
		try {
			this.manager = new StandardFileSystemManager();
			// The providers file is taken from this class's own bundle and must be set before
			// init.
			this.manager.setConfiguration(FrameworkUtil.getBundle(getClass()).getResource(VFS2_PROVIDERS_LIST));
			JSch.setLogger(new JschLogger());
			this.manager.init();
		} catch (FileSystemException e) {
			// A failed init is only printed; startup goes on with the manager as it is.
			e.printStackTrace();
		}
        
        // Must follow manager setup, because loading globs calls addExtensionMap on the manager.
        loadPreferences();
		
		// Keys of the matcher map are kept, filtered by whether their module value is creatable.
		supportedFilesGlobs = modulesHandler.getMatchers().entrySet().stream()
				.filter(entry -> modulesHandler.creatable(entry.getValue()))
				.map(Map.Entry::getKey)
				.collect(Collectors.toList());
		
		// Create eclipse context and add elements to injector
		staticContext = EclipseContextFactory.create();
		// The context is stored in itself under this name, so injected objects can ask for it by
		// name.
		staticContext.set("StaticContext", staticContext);
		staticContext.set(L2FileTree.class, this);
		staticContext.set(Messages.class, messages);
		staticContext.set(IEventBroker.class, eventBroker);
		staticContext.set(UISynchronize.class, synchronizer);
		
		// Create watch service 
		Vfs2FileListener fileListener = ContextInjectionFactory.make(Vfs2FileListener.class, null, staticContext);
		// The listener is made from staticContext, so it must be filled before this point.
		watchService = new DefaultFileMonitor(fileListener);
		watchService.setDelay(WATCH_SERVICE_DELAY);
		watchService.start();
		
		// Create root node and inject it
		rootNode = new Vfs2TreeNodeRoot();
		// The root node receives this tree and the UI services from staticContext.
		ContextInjectionFactory.inject(rootNode, null, staticContext);
	}

	/** Dispose file system manager */
    @PreDestroy
	public void dispose() {
    	// Shut down only when the application has exactly two children
    	if (application.getChildren().size() == 2) {
        	// Clear all entries in cache and temp
    		watchService.stop();
    		// Order matters: monitor off, settings saved, manager closed, then cached files
    		// removed.
    		persistPreferences();
    		this.manager.close();
    		clearCache();
    	}
    }
    
    /**
     * Deletes the "vfs_cache" folder under the Java temp directory, depth first. Files go during
     * the visit and each folder goes after its contents. A folder whose walk reported an error
     * stops the whole walk. Any IOException, including a missing start folder, ends the cleanup
     * without notice.
     */
    public void clearCache() {
    	FileVisitor<Path> cleanCache = new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				Files.delete(file);
				return FileVisitResult.CONTINUE;
			}
			
			@Override
			public FileVisitResult postVisitDirectory(Path dir, IOException e) throws IOException {
				if (e == null) {
					Files.delete(dir);
					return FileVisitResult.CONTINUE;
				}
				return FileVisitResult.TERMINATE;
			}
    	};
    	
    	// The folder itself is deleted too, as the last postVisitDirectory call.
    	Path startFolder = Paths.get(System.getProperty("java.io.tmpdir"), "vfs_cache");
		try {
			Files.walkFileTree(startFolder, cleanCache);
		} catch (IOException e) {			
		}
    }
    
    /**
     * Lets the VFS manager treat names with this extension as files of the given scheme.
     */
    public void addCustomFileSystemExtension(String extension, String scheme) {
    	manager.addExtensionMap(extension, scheme);
    }

	public FileSystemManager getManager() {
		return manager;
	}

	/**
	 * Returns the live map, so changes to it are seen by persistPreferences.
	 */
	public Map<L2ArchiveFormat, String> getFormatGlobMap() {
		return formatGlobMap;
	}

	/**
	 * Replaces the map only; no extensions are registered with the manager for its entries.
	 */
	public void setFormatGlobMap(Map<L2ArchiveFormat, String> formatGlobMap) {
		this.formatGlobMap = formatGlobMap;
	}
	
	/**
	 * Stores the glob and registers every comma-separated piece. Each piece is stripped to letters
	 * and digits and lowercased, so "*.ZIP,*.Jar" gives "zip" and "jar", both mapped to the
	 * format's scheme.
	 */
	public void addFormatGlob(L2ArchiveFormat format, String glob) {
		formatGlobMap.put(format, glob);
		for (String g : glob.split(",", -1)) {
			// Filter out everything but alphanumeric chars.
			g = g.replaceAll("[^a-zA-Z0-9]", "");
			// Needed for VFS
			addCustomFileSystemExtension(g.toLowerCase(), format.getScheme());
		}
	}
	
	/** Replace the glob of an existing format with a new glob **/
	public void replaceGlob(L2ArchiveFormat format, String newGlob) {
		// Entries are removed by key equality, then the new glob is stored and registered.
		formatGlobMap.entrySet().removeIf(entry -> entry.getKey().equals(format));
		addFormatGlob(format, newGlob);
	}
    
	/**
	 * Reads every setting with a default for a missing key, then overlays stored column widths,
	 * targets and format globs. Finally it gives each archive format without a stored glob its
	 * default glob. Sort column names must match an L2FileTreeColumn constant, or valueOf throws.
	 */
	public void loadPreferences() {		
		// General preferences first...
		showHiddenFiles = userPreferences.getBoolean(SHOW_HIDDEN_FILES_NODE, false);
		showSupportedOnly = userPreferences.getBoolean(SHOW_SUPPORTED_ONLY_NODE, false);
		useQuickSelection = userPreferences.getBoolean(USE_QUICK_SELECTION_NODE, true);
		autoColumnWidth = userPreferences.getBoolean(AUTO_COLUMN_WIDTH_NODE, true);
		useWatchService = userPreferences.getBoolean(USE_WATCH_SERVICE_NODE, true);
		autoSwitchPerspective = userPreferences.getBoolean(AUTO_SWITCH_PERSPECTIVE_NODE, false);
		String sortOrderColumn = userPreferences.get(SORT_ORDER_COLUMN_NODE, L2FileTreeColumn.NAME.name());
		boolean sortOrderAscend = userPreferences.getBoolean(SORT_ORDER_ASCENDING_NODE, true);
		setComparator(L2FileTreeColumn.valueOf(sortOrderColumn), sortOrderAscend);
		// Quick-select folders are only read while the feature is on; otherwise the list stays as
		// it was.
		if (useQuickSelection) {
			loadQuickSelectFolders();
		}
		
		// Load last column widths over the defaults...
		columnWidths = new EnumMap<>(DEFAULT_COLUMN_WIDTHS);
		Preferences colWidthPrefs = userPreferences.node(COLUMN_WIDTHS_NODE);
		if (colWidthPrefs != null) {
			try {
				for (String colName : colWidthPrefs.keys()) {
					// A stored width that cannot be read as an int falls back to 100.
					columnWidths.put(L2FileTreeColumn.valueOf(colName), colWidthPrefs.getInt(colName, 100));
				}
			} catch (BackingStoreException e) {
				// Use default
			}
		}
		
		// Replaces the targets list with one config per child node of the own-targets node.
		loadTargets();
		
		// Load file formats and their globs
		Preferences globPrefs = userPreferences.node(EXTENSIONS_LIST_NODE);
        try {
        	// Keys are format class names. The first ArchiveFormats entry whose format class
        	// matches takes the glob, and the break stops the search.
        	for (String formatClass : globPrefs.keys()) {
        		for (ArchiveFormats archiveFormat : ArchiveFormats.values()) {
					L2ArchiveFormat format = archiveFormat.getFormat();
					if (!format.getClass().getCanonicalName().equals(formatClass)) {
						continue;
					}
	        		String glob = globPrefs.get(formatClass, null);
	        		// An empty or missing glob is skipped, so the default pass below fills that
	        		// format.
	        		if (glob != null && !glob.isEmpty()) {
	        			addFormatGlob(format, glob);
	        		}
	        		break;
				}
        	}
        } catch (BackingStoreException e) {
        }
        
        // Add default globs to not loaded ArchiveFormats
        for (ArchiveFormats archiveFormat : ArchiveFormats.values()) {
			// Formats loaded from preferences are already keys here and keep their stored glob.
			if (!formatGlobMap.containsKey(archiveFormat.getFormat())) {
				addFormatGlob(archiveFormat.getFormat(), archiveFormat.getFormat().getDefaultGlob());
			}
		}
	}

	/**
	 * Keys are list indexes. Putting them in an Integer-keyed TreeMap orders "0", "2", "10"
	 * numerically rather than as strings, which would put "10" before "2".
	 */
	private void loadQuickSelectFolders() {
		Preferences quickSelectNode = userPreferences.node(QUICK_SELECT_NODE);
		Map<Integer, String> quickSelectFolders = new TreeMap<>();
		try {
			for (String key : quickSelectNode.keys()) {
				quickSelectFolders.put(Integer.parseInt(key), quickSelectNode.get(key, null));
			}
		} catch (BackingStoreException e) {
		}
		quickSelectionList = new ArrayList<>(quickSelectFolders.values());
	}

	/**
	 * Each child node of the own-targets node is turned into one config by
	 * FileSystemConfigFactory.
	 */
	private void loadTargets() {
		Preferences ownTargetsNode = userPreferences.node(OWN_TARGETS_NODE);
		targets = new ArrayList<>();
		try {
			for (String childName : ownTargetsNode.childrenNames()) {
				targets.add(FileSystemConfigFactory.loadFrom(ownTargetsNode.node(childName)));
			}
		} catch (BackingStoreException e) {
		}
	}
	
	/**
	 * Writes all settings, widths, targets and globs, then flushes once at the end. A
	 * BackingStoreException at any step skips the remaining steps and the flush.
	 */
	public void persistPreferences() {
		try {
			userPreferences.putBoolean(SHOW_HIDDEN_FILES_NODE, showHiddenFiles);
			userPreferences.putBoolean(SHOW_SUPPORTED_ONLY_NODE, showSupportedOnly);
			userPreferences.putBoolean(USE_QUICK_SELECTION_NODE, useQuickSelection);
			userPreferences.putBoolean(AUTO_COLUMN_WIDTH_NODE, autoColumnWidth);
			userPreferences.putBoolean(USE_WATCH_SERVICE_NODE, useWatchService);
			userPreferences.putBoolean(AUTO_SWITCH_PERSPECTIVE_NODE, autoSwitchPerspective);
			userPreferences.put(SORT_ORDER_COLUMN_NODE, comparator.getFileTreeColumn().name());
			userPreferences.putBoolean(SORT_ORDER_ASCENDING_NODE, comparator.isAscending());
			if (useQuickSelection) {
				persistQuickSelectFolders();
			}
			
			// Only columns present in the map are written; stored keys for other columns remain.
			Preferences colWidthPrefs = userPreferences.node(COLUMN_WIDTHS_NODE);
			for (Map.Entry<L2FileTreeColumn, Integer> columnWidth : columnWidths.entrySet()) {
				colWidthPrefs.putInt(columnWidth.getKey().name(), columnWidth.getValue());
			}
			
			persistTargets();
			
			Preferences globPrefs = userPreferences.node(EXTENSIONS_LIST_NODE);
        	// Stored globs are cleared first, so formats no longer in the map disappear from
        	// preferences.
        	for (String glob : globPrefs.keys()) {
        		globPrefs.remove(glob);
        	}
        	for (Map.Entry<L2ArchiveFormat, String> entry : formatGlobMap.entrySet()) {
        		// Keyed by format class name, the same key loadPreferences matches against.
        		globPrefs.put(entry.getKey().getClass().getCanonicalName(), entry.getValue());
        	}
			userPreferences.flush();
		} catch (BackingStoreException e) {
		}		
	}
	
	/**
	 * Writes each folder under its index as key, so loadQuickSelectFolders restores the same
	 * order.
	 */
	private void persistQuickSelectFolders() {
		if (quickSelectionList == null)
			return;
		
		Preferences quickSelectNode = userPreferences.node(QUICK_SELECT_NODE);
		try {
			for (String nodeKey : quickSelectNode.childrenNames()) {
				quickSelectNode.remove(nodeKey);
			}
			for (int i = 0; i < quickSelectionList.size(); i++) {
				quickSelectNode.put(Integer.toString(i), quickSelectionList.get(i));
			}
		} catch (BackingStoreException e) {
		}
	}
	
	@Override
	public void persistTargets() {
		Preferences ownTargetsNode = userPreferences.node(OWN_TARGETS_NODE);
		ISecurePreferences securePrefs = SecurePreferencesFactory.getDefault();
		try {
			// Each old target node is removed together with its secure-storage counterpart, which
			// AuthFileSystemConfig keeps under the node's absolute path with its slashes encoded.
			for (String nodeKey : ownTargetsNode.childrenNames()) {
				String secNodeKey = EncodingUtils.encodeSlashes(ownTargetsNode.node(nodeKey).absolutePath());
				ownTargetsNode.node(nodeKey).removeNode();
				if (securePrefs.nodeExists(secNodeKey)) {
					securePrefs.node(secNodeKey).removeNode();
				}
			}
			// Targets are stored under child nodes "0", "1", …, in list order.
			for (int i = 0; i < targets.size(); i++) {
				Preferences targetNode = ownTargetsNode.node(Integer.toString(i));
				targets.get(i).persistTo(targetNode);
			}
		} catch (BackingStoreException e) {
		}
	}
	
	@Override
	public L2FileTreeNodeRoot getRootNode() {
		return rootNode;
	}

	/**
	 * The parent must be a Vfs2TreeNodeFile. The name is resolved relative to the parent's file
	 * object, and the new node takes the parent's inside-archive flag.
	 */
	public L2FileTreeNodeFile createFileNode(L2FileTreeNode parent, String fileName) throws IOException {
		return new Vfs2TreeNodeFile(parent, 
				((Vfs2TreeNodeFile)parent).fileObject.resolveFile(fileName), 
				((L2FileTreeNodeFile)parent).isInsideArchive());
	}	
	
	public L2FileTreeNode getNode(String filePath) throws IOException {
		// The path is brought into the form of getFullName(): no scheme and no leading slash, so
		// "file:///home/a", "/home/a" and a quick-select entry "home/a" all give "home/a".
		int pos = filePath.indexOf("://");
		// Trailing slashes are trimmed as well, and backslashes become slashes, so "C:\\data\\"
		// gives "C:/data".
		filePath = filePath.substring(pos > 0 ? pos + 3 : 0).replace('\\', '/').replaceAll("^/+|/+$", "");
		
		// Local drives are searched before own targets (which are only connected if needed). A
		// base whose full name begins the path (the local root's full name is "") looks the rest
		// of the path up below itself; the first base that finds it wins.
		for (L2FileTreeNode category : List.of(rootNode.getLocalDrivesCategory(), rootNode.getOwnTargetsCategory())) {
			for (L2FileTreeNode baseNode : category.getChildren()) {
				String baseName = baseNode.getFullName().replaceAll("/+$", "");
				// Adding "/" to both sides makes only whole names match. With base "home/a", the
				// path "home/ab" gives "home/ab/", which does not start with "home/a/", while
				// "home/a/b" does.
				if (baseNode instanceof Vfs2TreeNodeFile && (baseName.isEmpty() || (filePath + "/").startsWith(baseName + "/"))) {
					// For base "home" and path "home/a/b", rest is "a/b", searched as ["a", "b"].
					String rest = filePath.substring(baseName.length()).replaceFirst("^/", "");
					L2FileTreeNode node = rest.isEmpty() ? baseNode : findSubNode(baseNode, rest.split("/"));
					if (node != null)
						return node;
				}
			}
		}
		// Null means no drive or target holds the path.
		return null;
	}

	/**
	 * Takes one name per level, recursing with the remaining names. It returns null as soon as a
	 * level has no child with exactly that name.
	 */
	private L2FileTreeNode findSubNode(L2FileTreeNode startNode, String[] childNames) {
		((AbstractFileTreeNode)startNode).internalExpand();
		for (L2FileTreeNode childNode : startNode.getChildren()) {
			if (childNode.getName().equals(childNames[0])) {
				if (childNames.length > 1) {
					return findSubNode(childNode, Arrays.copyOfRange(childNames, 1, childNames.length));
				}
				return childNode;				
			}
		}
		return null;
	}

	@Override
	public Collection<PathMatcher> getSupportedFilesGlobs() {
		// Filled in postConstruct; it stays null before that.
		return supportedFilesGlobs;
	}

	public void setSupportedFilesGlobs(List<PathMatcher> supportedFilesGlobs) {
		this.supportedFilesGlobs = supportedFilesGlobs;
	}
	
	@Override
	public L2FileTreeNodeComparator getComparator() {
		return comparator;
	}

	/**
	 * Builds a new comparator each time; its column and direction are what persistPreferences
	 * stores.
	 */
	public void setComparator(L2FileTreeColumn fileTreeColumn, boolean ascending) {
		comparator = new Vfs2TreeNodeComparator(fileTreeColumn, ascending);
	}

	@Override
	public L2FileTreeNode copy(L2FileTreeNode source) {
		L2FileTreeNode copy = null;
		if (Vfs2TreeNodeFileSystem.class.isInstance(source)) {
			copy = new Vfs2TreeNodeFileSystem((Vfs2TreeNodeFileSystem)source, true);
		} else if (Vfs2TreeNodeFile.class.isInstance(source)) {
			copy = new Vfs2TreeNodeFile((Vfs2TreeNodeFile)source, true);
		} else if (Vfs2TreeCategoryDesktop.class.isInstance(source)) {
			copy = new Vfs2TreeCategoryDesktop((Vfs2TreeCategoryDesktop)source, true);
		} else if (Vfs2TreeCategoryUserHome.class.isInstance(source)) {
			copy = new Vfs2TreeCategoryUserHome((Vfs2TreeCategoryUserHome)source, true);
		} else if (Vfs2TreeCategoryLocalDrives.class.isInstance(source)) {
			copy = new Vfs2TreeCategoryLocalDrives((Vfs2TreeCategoryLocalDrives)source, true);
		} else if (Vfs2TreeCategoryOwnTargets.class.isInstance(source)) {
			copy = new Vfs2TreeCategoryOwnTargets((Vfs2TreeCategoryOwnTargets)source, true);
		} else {
			System.err.println("Vfs2FileTree.copy(): Unbekannter Objekttyp! Typ: " 
					+ source.getClass().getSimpleName());
		}
		if (copy != null) {
			ContextInjectionFactory.inject(copy, null, staticContext);
		}
		return copy;
	}

	/**
	 * Watches only local, attached file objects, and only while the watch setting is on. The
	 * monitor is stopped around the change and started again.
	 */
	public void addWatch(L2FileTreeNode node) {
		if (useWatchService && node instanceof Vfs2TreeNodeFile 
				&& ((Vfs2TreeNodeFile)node).fileObject instanceof LocalFile
				&& ((Vfs2TreeNodeFile)node).fileObject.isAttached()) {
			watchService.stop();
			watchService.addFile(((Vfs2TreeNodeFile)node).fileObject);
			watchService.start();
		}
	}

	/**
	 * Does not check the watch setting, so it also runs when watching is off.
	 */
	public void removeWatch(L2FileTreeNode node) {
		if (node instanceof Vfs2TreeNodeFile) {
			watchService.stop();
			watchService.removeFile(((Vfs2TreeNodeFile)node).fileObject);
			watchService.start();
		}
	}

	public Vfs2TreeNodeFile resolveFileObject(FileObject fileObject) {
		// TODO: resolve file
		return null;
	}
	
	/**
	 * Receives folders from the UI event topic and rebuilds the list with the folder first and any
	 * earlier copy of it dropped. Adding "y" to [x, y, z] gives [y, x, z]. The new list is posted
	 * to the update topic.
	 */
	@Inject @Optional public void addToQuickSelectionList(@UIEventTopic("ADD_TO_QUICK_SELECT_LIST_EVENT") String folder) {
		if (folder != null && useQuickSelection) {
			// Remove "file:///" prefix of local paths
			if (folder.startsWith("file:///")) {
				folder = folder.substring(8);
			}
			List<String> copy = new ArrayList<>(MAX_QUICK_SELECT_ITEMS);
			copy.add(folder);
			if (quickSelectionList != null) {
				// The loop stops once the copy holds MAX_QUICK_SELECT_ITEMS folders, which drops
				// the oldest entries beyond twenty.
				for (int i = 0; i <= quickSelectionList.size(); i++) {
					if (i < quickSelectionList.size()) {
						if (!quickSelectionList.get(i).equals(folder))
							copy.add(quickSelectionList.get(i));
					}
					if (copy.size() >= MAX_QUICK_SELECT_ITEMS)
						break;					
				}
			}
			quickSelectionList = copy;
			eventBroker.post("UPDATE_QUICK_SELECT_LIST_EVENT", 
					quickSelectionList.toArray(new String[0]));			
		}
	}
	
	/**
	 * Returns the live list, or null if none was loaded or added yet.
	 */
	public List<String> getQuickSelectionList() {
		return quickSelectionList;
	}

	public boolean isUseQuickSelection() {
		return useQuickSelection;
	}

	/**
	 * Turning this off also stops loading, adding and saving of quick-select folders.
	 */
	public void setUseQuickSelection(boolean useQuickSelection) {
		this.useQuickSelection = useQuickSelection;
	}

	@Override
	public boolean isShowHiddenFiles() {
		return showHiddenFiles;
	}

	public void setShowHiddenFiles(boolean showHiddenFiles) {
		this.showHiddenFiles = showHiddenFiles;
	}
	
	@Override
	public boolean isShowSupportedOnly() {
		return showSupportedOnly;
	}

	public void setShowSupportedOnly(boolean showSupportedOnly) {
		this.showSupportedOnly = showSupportedOnly;
	}
	
	@Override
	public List<L2FileSystemConfig> getTargets() {
		return targets;
	}

	@Override
	public void setTargets(List<L2FileSystemConfig> targets) {
		this.targets = targets;
	}

	public boolean isUseWatchService() {
		return useWatchService;
	}

	/**
	 * Affects only later addWatch calls; files already watched stay watched.
	 */
	public void setUseWatchService(boolean useWatchService) {
		this.useWatchService = useWatchService;
	}

	public boolean isAutoColumnWidth() {
		return autoColumnWidth;
	}

	public void setAutoColumnWidth(boolean autoColumnWidth) {
		this.autoColumnWidth = autoColumnWidth;
	}

	/**
	 * Returns the live map, so edits are saved by persistPreferences.
	 */
	public Map<L2FileTreeColumn, Integer> getColumnWidths() {
		return columnWidths;
	}

	/**
	 * Replaces the map that persistPreferences writes at shutdown.
	 */
	public void setColumnWidths(EnumMap<L2FileTreeColumn, Integer> columnWidths) {
		this.columnWidths = columnWidths;
	}

	public boolean isAutoSwitchPerspective() {
		return autoSwitchPerspective;
	}

	/**
	 * Stored and reloaded like the other boolean settings.
	 */
	public void setAutoSwitchPerspective(boolean autoSwitchPerspective) {
		this.autoSwitchPerspective = autoSwitchPerspective;
	}

}
