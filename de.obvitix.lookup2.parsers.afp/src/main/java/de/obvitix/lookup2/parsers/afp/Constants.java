package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.afp.goca.fields.DOLengthFieldExtTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DOLengthFieldTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.SDFLengthFieldExtTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.SDFLengthFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

/**
 * List of shared constant values.
 * @category Constants
 */
@SuppressWarnings("nls")
public final class Constants {

	/**
	 * The IOCA SDF Length Field length configuration
	 */
	public static final LengthFieldLengthTpl IOCA_SDF_LENGTH = new LengthFieldLengthTpl(SDFLengthFieldTpl.INSTANCE, false);

	/**
	 * The IOCA SDF Length Field (extended) length configuration
	 */
	public static final LengthFieldLengthTpl IOCA_SDF_EXT_LENGTH = new LengthFieldLengthTpl(SDFLengthFieldExtTpl.INSTANCE, false);

	/**
	 * The GOCA Generalized Data Object Structured Field length configuration
	 */
	public static final LengthFieldLengthTpl GOCA_DO_LENGTH = new LengthFieldLengthTpl(DOLengthFieldTpl.INSTANCE, false);

	/**
	 * The GOCA Generalized Data Object Structured Field (extended) length configuration
	 */
	public static final LengthFieldLengthTpl GOCA_DO_EXT_LENGTH = new LengthFieldLengthTpl(DOLengthFieldExtTpl.INSTANCE, false);

	// MULTI VIEW ////////////////////////////////////////////

	public static final String VIEWER_CHANGED_METHOD = "MULTIVIEW_CHANGED_METHOD";
	
	/**
	 * These keys are string identifiers shared between components; changing a value breaks any
	 * listener matching on the old string.
	 */
	public static final String VIEWER_PAGE_CHANGED_METHOD = "MULTIVIEW_PAGE_CHANGED_EVENT";

	public static final String VIEWER_PAGE = "MULTIVIEW_PAGE";

	public static final String VIEWER_POINT_AND_CLICK_METHOD = "MULTIVIEW_POINT_AND_CLICK_EVENT";

	/**
	 * Key names for the X and Y coordinates carried with a point-and-click event.
	 */
	public static final String VIEWER_POINT_X = "MULTIVIEW_POINT_X";

	public static final String VIEWER_POINT_Y = "MULTIVIEW_POINT_Y";
	
	public static final String VIEWER_GO_TO_PAGE_EVENT = "MULTIVIEW_GO_TO_PAGE_EVENT";
	
	public static final String VIEWER_AREA_ANNOTATION_EVENT = "MULTIVIEW_AREA_ANNOTATION_EVENT";
	
	public static final String VIEWER_UPDATE_STATUS_BAR_EVENT = "MULTIVIEW_UPDATE_STATUS_BAR_EVENT";

	// LOGGING Origin
	public static final String LOGGER_ORIGIN_AFP = "Parser (AFP MO:DCA)";

	public static final String LOGGER_ORIGIN_CMT = "Parser (AFP CMT)";

	public static final String LOGGER_ORIGIN_RAT = "Parser (AFP RAT)";

	public static final String LOGGER_ORIGIN_MMD = "Parser (MMD)";

	public static final String LOGGER_ORIGIN_PDF = "Parser (PDF)";

	public static final String LOGGER_ORIGIN_PCL = "Parser (PCL)";

	public static final String LOGGER_ORIGIN_PXL = "Parser (PXL)";

	public static final String LOGGER_ORIGIN_POS = "Parser (POS)";

	public static final String LOGGER_ORIGIN_SVG = "Parser (SVG)";
	
	public static final String LOGGER_ORIGIN_IFF = "Parser (IFF)";

	public static final String LOGGER_ORIGIN_CMR = "Parser (AFP CMR)";

	public static final String LOGGER_ORIGIN_MOCA = "Parser (AFP MOCA)";

	///////////////////////////////////////////////////////////---

	/**
	 * Key for the most recently parsed object
	 */
	public static final String MOST_RECENT_OBJECT = "MOST_RECENT_OBJECT";

	///////////////////////////////////////////////////////////---

	/**
	 * Message hint exposing information about which object origin to use for axis
	 */
	public static final String MESSAGES_DESCRIPTION_USE_AXIS_ORIGIN_IN_OBJECT = "Use the %s-axis origin defined in the object";

}
