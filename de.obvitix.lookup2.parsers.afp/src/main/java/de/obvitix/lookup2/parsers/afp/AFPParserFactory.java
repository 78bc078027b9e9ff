/*
 * Provides the AFP parser family. It hands out a fixed list of format configurations, builds a
 * parser for a given configuration and media type, and holds the parser settings: text encodings,
 * measurement unit, page grouping, structured-field name check, write length limit and letter
 * separators. The settings live in instance fields seeded with defaults. loadPreferences
 * overwrites them from an instance-scope preference node, and persistPreferences writes them back
 * and flushes. Encoding accessors use null outside and the empty string inside, and createParser
 * tests configurations with instanceof in a fixed order.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.cmr.CMRParser;
import de.obvitix.lookup2.parsers.afp.cmr.CMRParserTpl;
import de.obvitix.lookup2.parsers.afp.cmt.CMTParser;
import de.obvitix.lookup2.parsers.afp.cmt.CMTParserTpl;
import de.obvitix.lookup2.parsers.afp.grouping.GroupingMode;
import de.obvitix.lookup2.parsers.afp.grouping.LetterSeparator;
import de.obvitix.lookup2.parsers.afp.ioca.IocaParser;
import de.obvitix.lookup2.parsers.afp.ioca.IocaParserTpl;
import de.obvitix.lookup2.parsers.afp.moca.MocaParser;
import de.obvitix.lookup2.parsers.afp.moca.MocaParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.CharsetParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.CodedFontParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.CodepageParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.FormDefParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.OverlayParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.PageDefParserTpl;
import de.obvitix.lookup2.parsers.afp.modca.PageSegParserTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.PtocaParser;
import de.obvitix.lookup2.parsers.afp.ptoca.PtocaParserTpl;
import de.obvitix.lookup2.parsers.afp.rat.RATParser;
import de.obvitix.lookup2.parsers.afp.rat.RATParserTpl;
import de.obvitix.lookup2.parsers.afp.tagging.AFPTaggingParser;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2Factory;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Singleton;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * One object serves as both L2Factory and L2ParserFactory. The settings are per instance, while
 * the preference node and the configuration list are static and shared by every instance.
 */
@Singleton
@Component
public class AFPParserFactory implements L2Factory, L2ParserFactory {

	/**
	 * Instance-scope node named after this class's fully qualified name. Every key below is read
	 * and written on it, and the letter separators go in a child node.
	 */
	private static final Preferences userPreferences = InstanceScope.INSTANCE.getNode(AFPParserFactory.class.getName());
	private static final String AFP_DEFAULT_ENCODING_NODE = "DefaultEncoding";
	private static final String AFP_DEFAULT_SBCS_ENCODING_NODE = "DefaultEbcdicSbcsEncoding";
	private static final String AFP_DEFAULT_DBCS_ENCODING_NODE = "DefaultEbcdicDbcsEncoding";
	private static final String AFP_DEFAULT_PCDATA_ENCODING_NODE = "DefaultPCDataEncoding";
	private static final String AFP_FIXED_ENCODING_NODE = "FixedEncoding";
	private static final String AFP_NOP_ENCODING_NODE = "NopPEncoding";
	private static final String AFP_TLE_ENCODING_NODE = "TleEncoding";
	private static final String AFP_TEXT_ENCODING_NODE = "TextEncoding";
	private static final String AFP_EXT_REF_ENCODING_NODE = "ExtRefEncoding";
	private static final String AFP_PAGE_GROUPING_MODE_NODE = "PageGroupingMode";
	private static final String AFP_LETTER_SEPARATORS_NODE = "LetterSeparators";
	private static final String AFP_LETTER_SEPARATORS_TYPE_NODE = "LetterSeparatorsType";
	private static final String AFP_MEASUREMENT_UNIT_NODE = "ParserMeasurementUnit";
	private static final String AFP_BEGIN_END_SF_NAME_CHECK_NODE = "BeginEndSFNameCheck";
	private static final String AFP_MAX_SF_LENGTH_ON_WRITE = "MaximumSFLengthOnWrite";

	/**
	 * Shared list that getConfigs returns as is. Arrays.asList gives a fixed-size list, so callers
	 * can replace elements but cannot add or remove them.
	 */
	private static final List<L2Config> configs = Arrays.asList(
			new AFPParserModcaConfig(), new AFPParserMixedConfig(), new AFPParserFormDefConfig(), new AFPParserPageDefConfig()
			, new AFPParserOverlayConfig(), new AFPParserPageSegConfig(), new AFPParserCharsetConfig()
			, new AFPParserCodedFontConfig(), new AFPParserCodepageConfig(), new AFPParserCMRConfig()
			, new AFPParserCMTConfig(), new AFPParserRATConfig(), new AFPParserImageConfig());

	/**
	 * Starting values. loadPreferences passes each string field's current value as the fallback,
	 * so a key missing from the store leaves the field unchanged.
	 */
	private String afpDefaultEncoding = "IBM500";
	private String afpDefaultSBCSEncoding = "IBM500";
	private String afpDefaultDBCSEncoding = "x-IBM33722";
	private String afpDefaultPCDataEncoding = "IBM850";
	/**
	 * The empty string means unset here; the matching getter returns null for it.
	 */
	private String afpFixedEncoding = "";
	private String afpNopEncoding = "";
	private String afpTleEncoding = "";
	private String afpTextEncoding = "";
	private String afpExtRefEncoding = StandardCharsets.ISO_8859_1.name();
	private Units afpMeasurementUnit = Units.IN;
	private GroupingMode pageGroupingMode = GroupingMode.PAGE_GROUP;
	private List<LetterSeparator> letterSeparators = new ArrayList<>();
	private SFNameCheckModes sfNameCheckMode = SFNameCheckModes.TOKEN;
	/**
	 * Stored as an int preference.
	 */
	private int afpMaxSFLengthOnWrite = 32752;

	@PostConstruct
	public void init() {}

	@Override
	public List<L2Config> getConfigs() {
		return configs;
	}

	@Override
	public String getName() {
		return "AFP Parser";
	}

	@Override
	public void loadPreferences() {
		// Each get falls back to the field's current value. A second call after setters have run
		// therefore keeps the set values for any key that is still absent.
		afpDefaultEncoding = userPreferences.get(AFP_DEFAULT_ENCODING_NODE, afpDefaultEncoding);
		afpDefaultSBCSEncoding = userPreferences.get(AFP_DEFAULT_SBCS_ENCODING_NODE, afpDefaultSBCSEncoding);
		afpDefaultDBCSEncoding = userPreferences.get(AFP_DEFAULT_DBCS_ENCODING_NODE, afpDefaultDBCSEncoding);
		afpDefaultPCDataEncoding = userPreferences.get(AFP_DEFAULT_PCDATA_ENCODING_NODE, afpDefaultPCDataEncoding);
		afpFixedEncoding = userPreferences.get(AFP_FIXED_ENCODING_NODE, afpFixedEncoding);
		afpNopEncoding = userPreferences.get(AFP_NOP_ENCODING_NODE, afpNopEncoding);
		afpTleEncoding = userPreferences.get(AFP_TLE_ENCODING_NODE, afpTleEncoding);
		afpTextEncoding= userPreferences.get(AFP_TEXT_ENCODING_NODE, afpTextEncoding);
		afpExtRefEncoding = userPreferences.get(AFP_EXT_REF_ENCODING_NODE, afpExtRefEncoding);
		// These enum keys fall back to fixed constants (IN, PAGE_GROUP, TOKEN), not to the current
		// field. An unknown stored name makes valueOf throw IllegalArgumentException, which leaves
		// this method before the separators are read.
		afpMeasurementUnit = Units.valueOf(userPreferences.get(AFP_MEASUREMENT_UNIT_NODE, Units.IN.name()));
		pageGroupingMode = GroupingMode.valueOf(userPreferences.get(AFP_PAGE_GROUPING_MODE_NODE, GroupingMode.PAGE_GROUP.toString()));
		sfNameCheckMode = SFNameCheckModes.valueOf(userPreferences.get(AFP_BEGIN_END_SF_NAME_CHECK_NODE, SFNameCheckModes.TOKEN.toString()));
		// Preferences.getInt returns the current value when the key is missing or its text does
		// not parse as an int.
		afpMaxSFLengthOnWrite = userPreferences.getInt(AFP_MAX_SF_LENGTH_ON_WRITE, afpMaxSFLengthOnWrite);

		// The separator list is rebuilt from scratch. Each child node describes one separator
		// through a type name plus that separator's own settings.
		Preferences separatorsNode = userPreferences.node(AFP_LETTER_SEPARATORS_NODE);
		letterSeparators = new ArrayList<>();

		// A BackingStoreException while listing children ends the loop and keeps the separators
		// added so far.
		try {
			for (String childName: separatorsNode.childrenNames()) {
				Preferences sepPref = separatorsNode.node(childName);
				// A child without a type key is skipped.
				String sepType = sepPref.get(AFP_LETTER_SEPARATORS_TYPE_NODE, null);
				if (sepType == null) {
					continue;
				}
				// For a name that is not a constant, valueOf throws IllegalArgumentException; it
				// is not caught here and ends loading.
				LetterSeparator.Types sepEnum = LetterSeparator.Types.valueOf(sepType);
				if (sepEnum == null) {
					continue;
				}
				Class<? extends LetterSeparator> sepClass = sepEnum.getLetterSeparatorClass();
				try {
					// Each separator class needs a public no-argument constructor. Reflection
					// failures skip that child silently, and a separator is kept only if isValid
					// returns true after load.
					LetterSeparator separator = (LetterSeparator)sepClass.getConstructor().newInstance();
					separator.load(sepPref);
					if (separator.isValid()) {
						letterSeparators.add(separator);
					}
				} catch (InstantiationException | IllegalAccessException | IllegalArgumentException
						| InvocationTargetException | NoSuchMethodException | SecurityException e) {
				}
			}
		} catch (BackingStoreException e) {
		}
	}

	@Override
	public void persistPreferences() {
		// Enums are stored by name() so that valueOf in loadPreferences can read them back.
		// Preferences.put rejects null values, which is why the encoding setters turn null into a
		// string.
		userPreferences.put(AFP_DEFAULT_ENCODING_NODE, afpDefaultEncoding);
		userPreferences.put(AFP_DEFAULT_SBCS_ENCODING_NODE, afpDefaultSBCSEncoding);
		userPreferences.put(AFP_DEFAULT_DBCS_ENCODING_NODE, afpDefaultDBCSEncoding);
		userPreferences.put(AFP_DEFAULT_PCDATA_ENCODING_NODE, afpDefaultPCDataEncoding);
		userPreferences.put(AFP_FIXED_ENCODING_NODE, afpFixedEncoding);
		userPreferences.put(AFP_NOP_ENCODING_NODE, afpNopEncoding);
		userPreferences.put(AFP_TLE_ENCODING_NODE, afpTleEncoding);
		userPreferences.put(AFP_TEXT_ENCODING_NODE, afpTextEncoding);
		userPreferences.put(AFP_EXT_REF_ENCODING_NODE, afpExtRefEncoding);
		userPreferences.put(AFP_MEASUREMENT_UNIT_NODE, afpMeasurementUnit.name());
		userPreferences.put(AFP_PAGE_GROUPING_MODE_NODE, pageGroupingMode.name());
		userPreferences.put(AFP_BEGIN_END_SF_NAME_CHECK_NODE, sfNameCheckMode.name());
		userPreferences.putInt(AFP_MAX_SF_LENGTH_ON_WRITE, afpMaxSFLengthOnWrite);

		// The old separator children are removed first, so a shorter list leaves no stale entries.
		// The new children are named by list index; three separators, for example, become nodes 0,
		// 1 and 2.
		try {
			Preferences separatorsNode = userPreferences.node(AFP_LETTER_SEPARATORS_NODE);
			for (String nodeKey: separatorsNode.childrenNames()) {
				separatorsNode.node(nodeKey).removeNode();
			}
			for (int i = 0; i < letterSeparators.size(); i++) {
				LetterSeparator separator = letterSeparators.get(i);
				Preferences sepPref = separatorsNode.node(Integer.toString(i));
				// The type is written next to the separator's own settings so that loadPreferences
				// can choose the class to instantiate.
				sepPref.put(AFP_LETTER_SEPARATORS_TYPE_NODE, separator.type().toString());
				separator.save(sepPref);
			}
		} catch (BackingStoreException e) {
		}

		// flush pushes the puts above to the backing store. Its failure is ignored, as is a
		// failure in the separator block, so this method never throws BackingStoreException.
		try {
			userPreferences.flush();
		} catch (BackingStoreException e) {
		}
	}

	@Override
	public L2Parser createParser(L2ParserConfig config, String mediaType, L2ParentElement parentElement) throws L2Exception {
		// Order matters here. Configurations that extend AFPParserModcaConfig, such as the
		// form-def, charset, coded-font and codepage ones, are tested before the
		// AFPParserModcaConfig branch, which would otherwise catch them all and return the plain
		// MO:DCA parser.
		if (config instanceof AFPParserFormDefConfig) {
			return new ModcaParser(parentElement, FormDefParserTpl.INSTANCE);
		} else if (config instanceof AFPParserPageDefConfig) {
			return new ModcaParser(parentElement, PageDefParserTpl.INSTANCE);
		} else if (config instanceof AFPParserOverlayConfig) {
			return new ModcaParser(parentElement, OverlayParserTpl.INSTANCE);
		} else if (config instanceof AFPParserPageSegConfig) {
			return new ModcaParser(parentElement, PageSegParserTpl.INSTANCE);
		} else if (config instanceof AFPParserCharsetConfig) {
			return new ModcaParser(parentElement, CharsetParserTpl.INSTANCE);
		} else if (config instanceof AFPParserCodedFontConfig) {
			return new ModcaParser(parentElement, CodedFontParserTpl.INSTANCE);
		} else if (config instanceof AFPParserCodepageConfig) {
			return new ModcaParser(parentElement, CodepageParserTpl.INSTANCE);
		} else if (config instanceof AFPParserPtocaConfig) {
			return new PtocaParser(parentElement, PtocaParserTpl.INSTANCE);
		} else if (config instanceof AFPParserCMRConfig) {
			return new CMRParser(parentElement, CMRParserTpl.INSTANCE);
		} else if (config instanceof AFPParserCMTConfig) {
			return new CMTParser(parentElement, CMTParserTpl.INSTANCE);
		} else if (config instanceof AFPParserRATConfig) {
			return new RATParser(parentElement, RATParserTpl.INSTANCE);
		} else if (config instanceof AFPParserModcaConfig) {
			// AFPParserModcaConfig itself and subclasses without a branch of their own, such as
			// AFPParserImageConfig, land here. A null mediaType goes straight to the plain
			// ModcaParser.
			if (mediaType != null) {
				// switch compares whole strings exactly, so the trailing * is a literal character
				// and not a wildcard. For example, "application/vnd.afpc.ioca" without the star
				// falls through to the plain ModcaParser.
				switch (mediaType) {
				case "application/vnd.afpc.ioca*":
					return new IocaParser(parentElement, IocaParserTpl.INSTANCE);
				case "application/vnd.afpc.moca*":
					return new MocaParser(parentElement, MocaParserTpl.INSTANCE);
				case "application/vnd.afpc.tagging*":
					return new AFPTaggingParser(parentElement);
				}
			}
			
			return new ModcaParser(parentElement, ModcaParserTpl.INSTANCE);
		}

		// A configuration that matches no branch gets null rather than an exception.
		return null;
	}

	@Override
	public void destroyParser(L2Parser parser) {}

	@Override
	public void dispose() {}

	/**
	 * Each encoding getter returns null for the empty string, and each encoding setter except
	 * setAfpExtRefEncoding stores null as the empty string. The round trip is therefore null in,
	 * null out.
	 */
	public String getAfpDefaultEncoding() {
		return afpDefaultEncoding.isEmpty() ? null : afpDefaultEncoding;
	}

	public void setAfpDefaultEncoding(String afpDefaultEncoding) {
		this.afpDefaultEncoding = afpDefaultEncoding == null ? "" : afpDefaultEncoding;
	}

	public String getAfpDefaultSBCSEncoding() {
		return afpDefaultSBCSEncoding.isEmpty() ? null : afpDefaultSBCSEncoding;
	}

	public void setAfpDefaultSBCSEncoding(String afpDefaultSBCSEncoding) {
		this.afpDefaultSBCSEncoding = afpDefaultSBCSEncoding == null ? "" : afpDefaultSBCSEncoding;
	}

	public String getAfpDefaultDBCSEncoding() {
		return afpDefaultDBCSEncoding.isEmpty() ? null : afpDefaultDBCSEncoding;
	}

	public void setAfpDefaultDBCSEncoding(String afpDefaultDBCSEncoding) {
		this.afpDefaultDBCSEncoding = afpDefaultDBCSEncoding == null ? "" : afpDefaultDBCSEncoding;
	}

	public String getAfpDefaultPCDataEncoding() {
		return afpDefaultPCDataEncoding.isEmpty() ? null : afpDefaultPCDataEncoding;
	}

	public void setAfpDefaultPCDataEncoding(String afpDefaultPCDataEncoding) {
		this.afpDefaultPCDataEncoding = afpDefaultPCDataEncoding == null ? "" : afpDefaultPCDataEncoding;
	}

	public String getAfpFixedEncoding() {
		return afpFixedEncoding.isEmpty() ? null : afpFixedEncoding;
	}

	public void setAfpFixedEncoding(String afpFixedEncoding) {
		this.afpFixedEncoding = afpFixedEncoding == null ? "" : afpFixedEncoding;
	}

	public String getAfpNopEncoding() {
		return afpNopEncoding.isEmpty() ? null : afpNopEncoding;
	}

	public void setAfpNopEncoding(String afpNopEncoding) {
		this.afpNopEncoding = afpNopEncoding == null ? "" : afpNopEncoding;
	}

	public String getAfpTleEncoding() {
		return afpTleEncoding.isEmpty() ? null : afpTleEncoding;
	}

	public void setAfpTleEncoding(String afpTleEncoding) {
		this.afpTleEncoding = afpTleEncoding == null ? "" : afpTleEncoding;
	}

	public String getAfpTextEncoding() {
		return afpTextEncoding.isEmpty() ? null : afpTextEncoding;
	}

	public void setAfpTextEncoding(String afpTextEncoding) {
		this.afpTextEncoding = afpTextEncoding == null ? "" : afpTextEncoding;
	}

	public String getAfpExtRefEncoding() {
		return afpExtRefEncoding.isEmpty() ? null : afpExtRefEncoding;
	}

	/**
	 * Null restores ISO-8859-1 instead of the empty string. The getter returns null only after an
	 * explicit empty string is set, or one is loaded from preferences.
	 */
	public void setAfpExtRefEncoding(String afpExtRefEncoding) {
		this.afpExtRefEncoding = afpExtRefEncoding == null ? StandardCharsets.ISO_8859_1.name() : afpExtRefEncoding;
	}

	public Units getAfpMeasurementUnit() {
		return afpMeasurementUnit;
	}

	public void setAfpMeasurementUnit(Units afpMeasurementUnit) {
		this.afpMeasurementUnit = afpMeasurementUnit;
	}

	public GroupingMode getAfpPageGroupingMode() {
		return pageGroupingMode;
	}

	public void setAfpPageGroupingMode(GroupingMode afpPageGroupingMode) {
		this.pageGroupingMode = afpPageGroupingMode;
	}

	/**
	 * Returns the live field rather than a copy, so edits reach persistPreferences.
	 * loadPreferences swaps in a new list, and references taken before that stop tracking the
	 * factory.
	 */
	public List<LetterSeparator> getLetterSeparators() {
		return letterSeparators;
	}

	/**
	 * The given list is kept as is, without copying.
	 */
	public void setLetterSeparators(List<LetterSeparator> letterSeparators) {
		this.letterSeparators = letterSeparators;
	}

	public SFNameCheckModes getSfNameCheckMode() {
		return sfNameCheckMode;
	}

	public void setSfNameCheckMode(SFNameCheckModes sfNameCheckMode) {
		this.sfNameCheckMode = sfNameCheckMode;
	}

	public int getAfpMaxSFLengthOnWrite() {
		return afpMaxSFLengthOnWrite;
	}

	public void setAfpMaxSFLengthOnWrite(int afpMaxSFLengthOnWrite) {
		this.afpMaxSFLengthOnWrite = afpMaxSFLengthOnWrite;
	}
}
