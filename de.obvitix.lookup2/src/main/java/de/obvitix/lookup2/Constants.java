/*
 * Collects the application's shared string constants: identifiers of windows, trimbars, parts,
 * part stacks, toolbar and menu items, event topics, and keys for translated messages. Every field
 * is a static final String, so the class holds no state and needs no call order. MAIN_WINDOW is
 * the snippet id that the startup observer clones and then casts to MTrimmedWindow, so that
 * snippet must be a trimmed window. SET_PERSPECTIVE_BUTTON_EVENT is sent with a map that holds the
 * window under MTrimmedWindow.class and the perspective id under String.class, and its receivers
 * must read those two keys.
 */
package de.obvitix.lookup2;

/**
 * Each field is a static final String set from a literal, so Java copies the value into every
 * class that reads it. After a value changes, those readers must be recompiled, or they keep the
 * old string.
 */
public final class Constants {
	//HandledToolItem
	public static final String DISABLED_ICON_URI_KEY = "disabledIconURI";
	public static final String SELECTED_ICON_URI_KEY = "selectedIconURI";
	public static final String UNSELECTED_ICON_URI_KEY = "unselectedIconURI";

	//HandledMenuItem
	public static final String PERSPECTIVE_ID_KEY = "perspectiveId";
	public static final String RELATED_TO_PERSPECTIVE_FLAG = "RelatedToPerspective";

	//Trimbar
	public static final String PERSPECTIVES_TRIMBAR = "de.obvitix.lookup2.trimbar.perspectiveselection";
	/**
	 * The status trimbar's id ends in bottom, not status, so search for it by value and not by the
	 * constant's name.
	 */
	public static final String MAIN_TRIMBAR = "de.obvitix.lookup2.trimbar.main";
	public static final String VIEWERS_TRIMBAR = "de.obvitix.lookup2.trimbar.viewers";
	public static final String STATUS_TRIMBAR = "de.obvitix.lookup2.trimbar.bottom";

	//PartStacks
	public static final String PERSPECTIVE_STACK_ID = "de.obvitix.lookup2.perspectivestack";

	//Viewer Toolbars
	public static final String STRUCTURE_HEXVIEW_TOOLBAR = "de.obvitix.lookup2.perspective.structure.toolbar.hexview";

	//Commandbutton
	public static final String PERSPECTIVE_BUTTON_ID = "org.eclipse.ui.perspectives.showPerspective.perspectiveId";
	public static final String MESSAGE_SELECTION_BUTTON_ORDINAL = "de.obvitix.lookup2.commandparameter.messages.button.ordinal";

	//Windows
	public static final String MAIN_WINDOW = "de.obvitix.lookup2.trimmedwindow";
	/**
	 * Window ids are compared as exact strings, like the part ids that follow, so a value here
	 * must match the model element it names character for character.
	 */
	public static final String STRUCTURE_SEARCH_WINDOW = "de.obvitix.lookup2.window.structuresearch";

	//Parts and Partstacks
	public static final String VIEW_PART = "de.obvitix.lookup2.part.view";
	public static final String MESSAGE_PART = "de.obvitix.lookup2.part.messages";

	/**
	 * Part and part stack ids are grouped per perspective (files, objects, structure). Each id
	 * carries the perspective's name as the segment after de.obvitix.lookup2.perspective, which
	 * the shared view and message parts above lack.
	 */
	public static final String FILES_TREE_PART = "de.obvitix.lookup2.perspective.files.part.tree";

	public static final String OBJECTS_TREE_PART = "de.obvitix.lookup2.perspective.objects.part.tree";
	public static final String OBJECTS_PROPERTIES_PART = "de.obvitix.lookup2.perspective.objects.part.properties";
	public static final String OBJECTS_VIEW_PARTSTACK = "de.obvitix.lookup2.perspective.objects.partstack.view";

	public static final String STRUCTURE_TREE_PART = "de.obvitix.lookup2.perspective.structure.part.tree";
	public static final String STRUCTURE_PROPERTIES_PART = "de.obvitix.lookup2.perspective.structure.part.properties";
	public static final String STRUCTURE_HEXVIEW_PART = "de.obvitix.lookup2.perspective.structure.part.hexview";
	public static final String STRUCTURE_VIEW_PARTSTACK = "de.obvitix.lookup2.perspective.structure.partstack.view";

	//Viewer Toolbars
	public static final String CANCEL_BUTTON = "de.obvitix.lookup2.handledtoolitem.cancel";
	/**
	 * There are six message level buttons, from debug to fatal. The warn constant's id ends in
	 * warning, so its name and value differ at that point.
	 */
	public static final String MESSAGE_LEVEL_BUTTON_DEBUG = "de.obvitix.lookup2.messages.handledtoolitem.debug";
	public static final String MESSAGE_LEVEL_BUTTON_VERBOSE = "de.obvitix.lookup2.messages.handledtoolitem.verbose";
	public static final String MESSAGE_LEVEL_BUTTON_INFO = "de.obvitix.lookup2.messages.handledtoolitem.info";
	public static final String MESSAGE_LEVEL_BUTTON_WARN = "de.obvitix.lookup2.messages.handledtoolitem.warning";
	public static final String MESSAGE_LEVEL_BUTTON_ERROR = "de.obvitix.lookup2.messages.handledtoolitem.error";
	public static final String MESSAGE_LEVEL_BUTTON_FATAL = "de.obvitix.lookup2.messages.handledtoolitem.fatal";
	/**
	 * These two tool items and the two menu items below share the files perspective prefix and the
	 * suffixes showsupported and showhidden, so each toggle has one toolbar id and one menu id.
	 */
	public static final String SHOW_SUPPORTED_BUTTON = "de.obvitix.lookup2.perspective.files.handledtoolitem.showsupported";
	public static final String SHOW_HIDDEN_BUTTON = "de.obvitix.lookup2.perspective.files.handledtoolitem.showhidden";

	//Viewer Menus
	public static final String FULLSCREEN_MENU = "de.obvitix.lookup2.handledmenuitem.fullscreen";
	public static final String SHOWSUPPORTED_MENU = "de.obvitix.lookup2.perspective.files.handledmenuitem.showsupported";
	public static final String SHOWHIDDEN_MENU = "de.obvitix.lookup2.perspective.files.handledmenuitem.showhidden";

	//Events
	public static final String SET_PERSPECTIVE_BUTTON_EVENT = "L2_SET_PERSPECTIVE_BUTTON_EVENT";
	/**
	 * Event topics are plain strings that start with L2_. They have no slash-separated segments,
	 * so a subscriber must use the exact topic and cannot match it by a prefix wildcard.
	 */
	public static final String OPEN_LOG_FILE_EVENT = "L2_GLOBAL_OPEN_LOG_FILE_EVENT";
	public static final String CLEAR_MESSAGES_EVENT = "L2_MESSAGEPART_CLEAR_MESSAGES_EVENT";
	public static final String ACTIVE_MESSAGE_LEVELS_EVENT = "L2_MESSAGEHANDLER_SHOW_MESSAGES_EVENT";

	//PopupMenus
	public static final String FILETREE_POPUP_MENU = "de.obvitix.lookup2.perspective.files.popupmenu";
	public static final String OBJECTS_POPUP_MENU = "de.obvitix.lookup2.perspective.objects.popupmenu";
	public static final String STRUCTURE_POPUP_MENU = "de.obvitix.lookup2.perspective.structure.popupmenu";

	public static final String OPEN_AS_IN_NEW_WINDOW_TAG = "openInNewWindow";

	//Log Origin
	public static final String LOGGER_ORIGIN_HEXVIEW = "HexViewer";

	//Message Titles and Labels
	public static final String INTERNAL_ERROR_MESSAGE_TITLE = "INTERNAL_ERROR_MESSAGE_TITLE";
	/**
	 * Except for the constant right below, every value from here to the end repeats its constant's
	 * name, so the literal itself is the lookup key. Renaming a constant does no harm as long as
	 * its literal stays the same.
	 */
	public static final String INTERNAL_ERROR_MESSAGE = "INTERNAL_ERROR_MESSAGE";
	/**
	 * Unlike its neighbours, this constant holds the literal value itself and not a key that is
	 * looked up.
	 */
	public static final String SUPPORT_EMAIL = "support@helpdesk.example";

	/**
	 * Names ending in ___1_ARG or ___2_ARGS carry that suffix into the key string as well, so any
	 * lookup must include the suffix exactly.
	 */
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_1_2_CHARS_CHANGEABLE___1_ARG = "HEX_VIEW_MESSAGE_ABORT_ONLY_1_2_CHARS_CHANGEABLE___1_ARG";
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_1_2_CHARS_INSERTABLE___1_ARG = "HEX_VIEW_MESSAGE_ABORT_ONLY_1_2_CHARS_INSERTABLE___1_ARG";
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_SELECTION___2_ARGS = "HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_SELECTION___2_ARGS";
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_INSERTION___2_ARGS = "HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_INSERTION___2_ARGS";
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_INSERTION___1_ARG = "HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHARS_INSERTION___1_ARG";
	public final static String HEX_VIEW_MESSAGE_HINT_ADD_1_CHAR = "HEX_VIEW_MESSAGE_HINT_ADD_1_CHAR";
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_1_CHAR_INSERTABLE___1_ARG = "HEX_VIEW_MESSAGE_ABORT_ONLY_1_CHAR_INSERTABLE___1_ARG";
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHAR_SELECTION___1_ARG = "HEX_VIEW_MESSAGE_ABORT_ONLY_VALID_CHAR_SELECTION___1_ARG";
	public final static String HEX_VIEW_MESSAGE_ABORT_EMPTY_SELECTION_ONLY_1_CHAR_INSERTABLE___1_ARG = "HEX_VIEW_MESSAGE_ABORT_EMPTY_SELECTION_ONLY_1_CHAR_INSERTABLE___1_ARG";
	public final static String HEX_VIEW_MESSAGE_ABORT_EMPTY_SELECTION_INVALID_POSITION = "HEX_VIEW_MESSAGE_ABORT_EMPTY_SELECTION_INVALID_POSITION";
	public final static String HEX_VIEW_MESSAGE_ABORT_ONLY_SELECTED_ELEMENT_CHANGEABLE___1_ARG = "HEX_VIEW_MESSAGE_ABORT_ONLY_SELECTED_ELEMENT_CHANGEABLE___1_ARG";

	/**
	 * These hex view keys name a hint and an editing failure. They follow the same pattern: the
	 * value equals the name, and the argument suffix is part of the key.
	 */
	public final static String HEX_VIEW_MESSAGE_HINT_ELEMENT_CREATED = "HEX_VIEW_MESSAGE_HINT_ELEMENT_CREATED";
	public final static String HEX_VIEW_MESSAGE_EDITING_FAILED___1_ARG = "HEX_VIEW_MESSAGE_EDITING_FAILED___1_ARG";

	/**
	 * The plain START_END_LENGTH info label key and the SUFFIX and START_END variants below are
	 * separate keys, so each one needs its own translation entry.
	 */
	public final static String HEX_VIEW_MESSAGE___INFO_LABEL___START_END_LENGTH___4_ARGS = "HEX_VIEW_MESSAGE___INFO_LABEL___START_END_LENGTH___4_ARGS";

	public final static String HEX_VIEW_MESSAGE___INFO_LABEL___START_END_LENGTH_SUFFIX___2_ARGS = "HEX_VIEW_MESSAGE___INFO_LABEL___START_END_LENGTH_SUFFIX___2_ARGS";
	public final static String HEX_VIEW_MESSAGE___INFO_LABEL___START_END___1_ARG = "HEX_VIEW_MESSAGE___INFO_LABEL___START_END___1_ARG";
	public final static String HEX_VIEW_MESSAGE___NEW_VALUE_SET___1_ARG = "HEX_VIEW_MESSAGE___NEW_VALUE_SET___1_ARG";
	public final static String HEX_VIEW_MESSAGE___PUSH_BUTTON_TO_CREATE_NEW_ELEMENT = "HEX_VIEW_MESSAGE___PUSH_BUTTON_TO_CREATE_NEW_ELEMENT";
	public final static String HEX_VIEW_BUTTON_LABEL_APPLY = "HEX_VIEW_BUTTON_LABEL_APPLY";

	/**
	 * The life cycle keys use triple underscores to separate the area, the dialog and the item,
	 * for example LIFE_CYCLE, ERROR_DIALOG and BUTTON_OPEN_MAIL, and a trailing ___N_ARGS where
	 * one is present.
	 */
	public final static String LIFE_CYCLE___ERROR_DIALOG___MESSAGE = "LIFE_CYCLE___ERROR_DIALOG___MESSAGE";
	public final static String LIFE_CYCLE___ERROR_DIALOG___TITLE = "LIFE_CYCLE___ERROR_DIALOG___TITLE";
	public final static String LIFE_CYCLE___ERROR_DIALOG___BROWSER_TEXT___6_ARGS = "LIFE_CYCLE___ERROR_DIALOG___BROWSER_TEXT___6_ARGS";
	public final static String LIFE_CYCLE___ERROR_DIALOG___MAILTO_COMMAND___3_ARGS = "LIFE_CYCLE___ERROR_DIALOG___MAILTO_COMMAND___3_ARGS";
	public final static String LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_MAIL = "LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_MAIL";
	public final static String LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_REPORT = "LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_REPORT";
	public final static String LIFE_CYCLE___ERROR_DIALOG___BUTTON_CLOSE_REPORT = "LIFE_CYCLE___ERROR_DIALOG___BUTTON_CLOSE_REPORT";
	public final static String LIFE_CYCLE___ERROR_DIALOG___OPTION_ATTACH_LOG = "LIFE_CYCLE___ERROR_DIALOG___OPTION_ATTACH_LOG";
	public final static String LIFE_CYCLE___ERROR_DIALOG___OPTION_ATTACH_LOG_TOOLTIP = "LIFE_CYCLE___ERROR_DIALOG___OPTION_ATTACH_LOG_TOOLTIP";
	public final static String LIFE_CYCLE___ERROR_DIALOG___EMAIL_SUBJECT = "LIFE_CYCLE___ERROR_DIALOG___EMAIL_SUBJECT";
	public final static String LIFE_CYCLE___ERROR_DIALOG___EMAIL_MESSAGE___1_ARG = "LIFE_CYCLE___ERROR_DIALOG___EMAIL_MESSAGE___1_ARG";
	public final static String LIFE_CYCLE___ERROR_DIALOG___REPORT___5_ARGS = "LIFE_CYCLE___ERROR_DIALOG___REPORT___5_ARGS";

	/**
	 * The screenshot dialog keys follow the same three-part pattern. The copy button has three
	 * keys: the button itself, its TITLE and its INFO.
	 */
	public final static String LIFE_CYCLE___SCREENSHOT_DIALOG___MESSAGE = "LIFE_CYCLE___SCREENSHOT_DIALOG___MESSAGE";
	public final static String LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY = "LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY";
	public final static String LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY___TITLE = "LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY___TITLE";
	public final static String LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY___INFO = "LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY___INFO";
	public final static String LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_SAVE = "LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_SAVE";

	/**
	 * The hex view keys resume here after the life cycle block. BUTTON_LABELS is one key shared by
	 * all buttons of the changes question, not one key per button.
	 */
	public final static String HEX_VIEW_MESSAGE___QUESTION_CHANGES_MESSAGE___1_ARG = "HEX_VIEW_MESSAGE___QUESTION_CHANGES_MESSAGE___1_ARG";
	public final static String HEX_VIEW_MESSAGE___QUESTION_CHANGES_TITLE = "HEX_VIEW_MESSAGE___QUESTION_CHANGES_TITLE";
	public final static String HEX_VIEW_MESSAGE___QUESTION_CHANGES_REMEMBER_CHOICE = "HEX_VIEW_MESSAGE___QUESTION_CHANGES_REMEMBER_CHOICE";
	public final static String HEX_VIEW_MESSAGE___QUESTION_CHANGES_BUTTON_LABELS = "HEX_VIEW_MESSAGE___QUESTION_CHANGES_BUTTON_LABELS";
	public final static String HEX_VIEW_MESSAGE___CHECK_BOX_LABEL___SAVE_ALWAYS = "HEX_VIEW_MESSAGE___CHECK_BOX_LABEL___SAVE_ALWAYS";
	public final static String HEX_VIEW_MESSAGE___CHECK_BOX_LABEL___SAVE_NEVER = "HEX_VIEW_MESSAGE___CHECK_BOX_LABEL___SAVE_NEVER";
}
