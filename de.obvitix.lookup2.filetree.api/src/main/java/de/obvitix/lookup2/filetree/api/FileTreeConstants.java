/*
 * Holds the event topic strings used to signal tree refreshes, file object reloads, busy-cursor
 * changes, toggles of the show-supported and show-hidden filters, and additions to or updates of
 * the quick selection list.
 */
package de.obvitix.lookup2.filetree.api;

public class FileTreeConstants {
    public final static String SET_SHOWSUPPORTED_STATE = "SHOWSUPPORTED_SET_SELECTION_EVENT";
    public final static String SET_SHOWHIDDEN_STATE = "SHOWHIDDEN_SET_SELECTION_EVENT";
    public final static String REFRESH_FILE_TREE = "REFRESH_FILE_TREE_EVENT";
    public final static String RELOAD_FILE_OBJECT = "RELOAD_FILE_OBJECT_EVENT";
    public final static String SET_BUSY_CURSOR = "SET_BUSY_CURSOR_EVENT";
    public final static String ADD_TO_QUICK_SELECT_LIST = "ADD_TO_QUICK_SELECT_LIST_EVENT";
    public final static String UPDATE_QUICK_SELECT_LIST = "UPDATE_QUICK_SELECT_LIST_EVENT";
    
    /**
     * Origin name for log messages that come from file system work.
     */
    public static final String LOGGER_ORIGIN_FILESYSTEM = "FileSystem";

}
