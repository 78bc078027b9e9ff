/*
 * Holds string keys for events exchanged around the file tree. They cover the filter states,
 * refresh and reload, the busy cursor and the quick-selection list. A logger origin name for file
 * system messages sits alongside them.
 */
package de.obvitix.lookup2.filetree.api;

public class L2FileTreeConstants {

	public static final String SET_SHOWSUPPORTED_STATE = "SHOWSUPPORTED_SET_SELECTION_EVENT";
	public static final String SET_SHOWHIDDEN_STATE = "SHOWHIDDEN_SET_SELECTION_EVENT";

	public static final String REFRESH_FILE_TREE= "REFRESH_FILE_TREE_EVENT";
	public static final String RELOAD_FILE_OBJECT = "RELOAD_FILE_OBJECT_EVENT";
	public static final String SET_BUSY_CURSOR = "SET_BUSY_CURSOR_EVENT";
	public static final String ADD_TO_QUICK_SELECT_LIST = "ADD_TO_QUICK_SELECT_LIST_EVENT";
	public static final String UPDATE_QUICK_SELECT_LIST = "UPDATE_QUICK_SELECT_LIST_EVENT";

	public static final String LOGGER_ORIGIN_FILESYSTEM = "FileSystem";

}
