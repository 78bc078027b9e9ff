/*
 * Holds shared string constants: UI element identifiers, icon URI property keys, event names,
 * color and font keys, and logger origin labels. The class is final and has only static fields, so
 * it serves purely as a namespace for these values.
 */
package de.obvitix.lookup2.plugins.api;

@SuppressWarnings("nls")
public final class L2Constants {

	/**
	 * These identifiers are compared as exact strings, so a rename must change both this value and
	 * the element it names.
	 */
	public static final String VIEW_PART = "de.obvitix.lookup2.part.view";
	public static final String STRUCTURE_PART = "de.obvitix.lookup2.perspective.structure.part.tree";
	public static final String OBJECTS_PART = "de.obvitix.lookup2.perspective.objects.part.tree";
	public static final String VIEWERS_TRIMBAR = "de.obvitix.lookup2.trimbar.viewers";
	
	/**
	 * Keys under which icon URIs are stored, one each for the disabled, selected and unselected
	 * states.
	 */
	public static final String DISABLED_ICON_URI_KEY = "disabledIconURI"; //$NON-NLS-1$
	public static final String SELECTED_ICON_URI_KEY = "selectedIconURI"; //$NON-NLS-1$
	public static final String UNSELECTED_ICON_URI_KEY = "unselectedIconURI"; //$NON-NLS-1$
	
// ԷԷԷ Events
	
	public static final String OPEN_PREF_PAGE_EVENT = "L2_OPEN_PREF_PAGE_EVENT";
	
	/**
	 * Each event name in this group is the L2_ prefix followed by the constant's own name, e.g.
	 * L2_REFRESH_HEX_VIEW_EVENT.
	 */
	public static final String VIEWER_PROPERTIES_CHANGED_EVENT = "L2_VIEWER_PROPERTIES_CHANGED_EVENT";
	
	/**
	 * Objects-tree events come as a pair: one refreshes the whole tree, the other a single item.
	 */
	public static final String REFRESH_OBJECTS_TREE_EVENT = "L2_REFRESH_OBJECTS_TREE_EVENT";
	public static final String REFRESH_OBJECTS_ITEM_EVENT = "L2_REFRESH_OBJECTS_ITEM_EVENT";
	public static final String SWITCH_TO_OBJECTS_PERSPECTIVE_EVENT = "L2_SWITCH_TO_OBJECTS_PERSPECTIVE_EVENT";
	
	/**
	 * Same tree-versus-item split as the objects events, here for the structure tree.
	 */
	public static final String REFRESH_STRUCTURE_TREE_EVENT = "L2_REFRESH_STRUCTURE_TREE_EVENT";
	public static final String REFRESH_STRUCTURE_ITEM_EVENT = "L2_REFRESH_STRUCTURE_ITEM_EVENT";
	
	public static final String REFRESH_HEX_VIEW_EVENT = "L2_REFRESH_HEX_VIEW_EVENT";
	public static final String REFRESH_PROPERTIES_PART_EVENT = "L2_REFRESH_PROPERTIES_PART_EVENT";

	public static final String SELECT_STRUCTURE_ITEM_EVENT = "L2_SELECT_STRUCTURE_ITEM_EVENT";
	public static final String SWITCH_TO_STRUCTURE_PERSPECTIVE_EVENT = "L2_SWITCH_TO_STRUCTURE_PERSPECTIVE_EVENT";

	/**
	 * The value contains a space, unlike the underscore-separated event names above.
	 */
	public static final String RELOAD_MODE = "RELOAD MODE";

	/**
	 * The value spells Grey while the constant says GRAY, so always refer to it by the constant.
	 */
	public static final String CREDO_PETROL_COLOR_KEY = "CRE-DO Petrol Color";
	public static final String CREDO_GRAY_COLOR_KEY ="CRE-DO Grey Color";

	public static final String BOLD_ITALIC_FONT_KEY = "Bold Italic Default Font";


	/**
	 * One general System origin plus one origin each for the Objects and Structure perspectives.
	 */
	public static final String LOGGER_ORIGIN_SYSTEM = "System";
	public static final String LOGGER_ORIGIN_OBJECTS = "Objects";
	public static final String LOGGER_ORIGIN_STRUCTURE = "Structure";


	public static final String NO_MARKERS_UPDATE = "NO_MARKERS_UPDATE";

	
}
