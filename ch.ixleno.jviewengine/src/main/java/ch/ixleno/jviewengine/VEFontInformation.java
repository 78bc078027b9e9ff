package ch.ixleno.jviewengine;

/**
 * Class to encapsulate a font information.
 */
public class VEFontInformation {
	/**
	 * All fields are set once in the constructor and there are no setters, so an instance does not
	 * change after creation.
	 */
	private String fontName;
	/**
	 * Stored exactly as given; no range check is made, so zero or negative sizes pass through
	 * unchanged.
	 */
	private int fontSize;
	/**
	 * Plain int; the constructor accepts any value, not only the pitch constants named in its
	 * documentation.
	 */
	private int fontPitch;
	/**
	 * Not validated, so values other than 400, 700 or 800 are kept as passed.
	 */
	private int fontWeight;
	private boolean underscore;
	private boolean italic;
	private boolean strikeOut;

	/**
	 * VEFontInformation constructor.
	 * 
	 * @param fontName
	 *            Font name
	 * @param fontSize
	 *            Font size
	 * @param fontPitch
	 *            Can be FONT_PITCH_DEFAULT, FONT_PITCH_FIXED or
	 *            FONT_PITCH_VARIABLE
	 * @param fontWeight
	 *            Font weight
	 * @param underscore
	 *            true, if the font is underlined
	 * @param italic
	 *            true, if the font is italic
	 * @param strikeOut
	 *            true, if the font has a strike out
	 */
	public VEFontInformation(String fontName, int fontSize, int fontPitch,
			int fontWeight, boolean underscore, boolean italic,
			boolean strikeOut) {
		this.fontName = fontName;
		this.fontSize = fontSize;
		this.fontPitch = fontPitch;
		this.fontWeight = fontWeight;
		this.underscore = underscore;
		this.italic = italic;
		this.strikeOut = strikeOut;
	}

	/**
	 * Gets the name of the font.
	 * 
	 * @return Name of the font
	 */
	public String getFontName() {
		return fontName;
	}

	/**
	 * Gets the size of the font.
	 * 
	 * @return Size of the font, in points.
	 */
	public int getFontSize() {
		return fontSize;
	}

	/**
	 * Gets whether font is fixed, variable, or default.
	 * 
	 * @return The pitch of the font.
	 */
	public int getFontPitch() {
		return fontPitch;
	}

	/**
	 * Gets the weight of the font.
	 * 
	 * @return Weight of the font. A normal font has a weight of 400, bolds are
	 *         700/800.
	 */
	public int getFontWeight() {
		return fontWeight;
	}

	/**
	 * Gets whether the font is underlined
	 * 
	 * @return True if the font is underlined, false otherwise.
	 */
	public boolean isUnderscore() {
		return underscore;
	}

	/**
	 * Gets whether the font is italic
	 * 
	 * @return True if the font is italic, false otherwise.
	 */
	public boolean isItalic() {
		return italic;
	}

	/**
	 * Gets whether the font is struck out
	 * 
	 * @return True if the font is struck out, false otherwise.
	 */

	public boolean isStrikeOut() {
		return strikeOut;
	}
}
