/*
 * Defines the catalogue of licensable features, each tagged with a product group, an optional
 * format, an optional feature group and optional alternative identifiers. The string-based
 * factories reduce their input to bare identifiers and pass each one to matching, which compares
 * it case-insensitively against every constant's name and alternative identifiers and collects the
 * hits in an EnumSet. One identifier can therefore yield several features: "PCL_PARSE" resolves to
 * HPGL_PARSE, PCL5_PARSE, PCL6_PARSE and PCLXL_PARSE. The filter overloads select constants by
 * format, by group or by both.
 */
package de.obvitix.common.db.customers.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum Features {
	/**
	 * UNKNOWN has no format, no group and no alternative identifiers, so only its own name matches
	 * it and no filter call returns it.
	 */
	UNKNOWN(ProductGroups.UNKNOWN, null, null),

	// Lookup
	IMAGE_IN(ProductGroups.AFP_LOOKUP, null, null, "IFF"),
	/**
	 * The alias "AFP" matches only this constant, because AFP_PARSE, AFP_EDIT and AFP_VIEW list
	 * different aliases. Those constants still share its AFP format, so filter(FeatureFormats.AFP)
	 * returns all four.
	 */
	AFP_IN(ProductGroups.AFP_LOOKUP, FeatureFormats.AFP, null, "AFP"),
	MIXED_IN(ProductGroups.AFP_LOOKUP, FeatureFormats.MMD, null),
	PDF_IN(ProductGroups.AFP_LOOKUP, FeatureFormats.PDF, null, "PDF"),
	PS_IN(ProductGroups.AFP_LOOKUP, FeatureFormats.PS, null),
	/**
	 * PCL5_IN and PCL6_IN share the aliases "PCL" and "PCL_IN", so either alias adds both
	 * constants to a parsed set.
	 */
	PCL5_IN(ProductGroups.AFP_LOOKUP, FeatureFormats.PCL5, null, "PCL", "PCL_IN"),
	PCL6_IN(ProductGroups.AFP_LOOKUP, FeatureFormats.PCL6, null, "PCL", "PCL_IN"),
	SVG_IN(ProductGroups.AFP_LOOKUP, FeatureFormats.SVG, null),

	// Lookup2
	FILETREE(ProductGroups.LOOKUP2, null, null),

	/**
	 * Unlike the lookup entries above, every LOOKUP2 entry except FILETREE carries a feature
	 * group, which makes it reachable through the group-based filters.
	 */
	TEXT_VIEW(ProductGroups.LOOKUP2, FeatureFormats.TEXT, FeatureGroups.LOOKUP2_VIEW),
	TEXT_EDIT(ProductGroups.LOOKUP2, FeatureFormats.TEXT, FeatureGroups.LOOKUP2_EDIT),

	XML_VIEW(ProductGroups.LOOKUP2, FeatureFormats.XML, FeatureGroups.LOOKUP2_VIEW),
	/**
	 * XML_VIEW_DESKTOP has the same format and group as XML_VIEW, so filter cannot tell the two
	 * apart and returns both together.
	 */
	XML_VIEW_DESKTOP(ProductGroups.LOOKUP2, FeatureFormats.XML, FeatureGroups.LOOKUP2_VIEW),
	XML_PARSE(ProductGroups.LOOKUP2, FeatureFormats.XML, FeatureGroups.LOOKUP2_PARSE),
	XML_EDIT(ProductGroups.LOOKUP2, FeatureFormats.XML, FeatureGroups.LOOKUP2_EDIT),
	XML_EDIT_DESKTOP(ProductGroups.LOOKUP2, FeatureFormats.XML, FeatureGroups.LOOKUP2_EDIT),

	XMP_VIEW(ProductGroups.LOOKUP2, FeatureFormats.XMP, FeatureGroups.LOOKUP2_VIEW),
	XMP_VIEW_DESKTOP(ProductGroups.LOOKUP2, FeatureFormats.XMP, FeatureGroups.LOOKUP2_VIEW),
	XMP_PARSE(ProductGroups.LOOKUP2, FeatureFormats.XMP, FeatureGroups.LOOKUP2_PARSE),
	XMP_EDIT(ProductGroups.LOOKUP2, FeatureFormats.XMP, FeatureGroups.LOOKUP2_EDIT),
	XMP_EDIT_DESKTOP(ProductGroups.LOOKUP2, FeatureFormats.XMP, FeatureGroups.LOOKUP2_EDIT),

	HTML_VIEW(ProductGroups.LOOKUP2, FeatureFormats.HTML, FeatureGroups.LOOKUP2_VIEW),

	ICC_PARSE(ProductGroups.LOOKUP2, FeatureFormats.ICC, FeatureGroups.LOOKUP2_PARSE),
	ICC_EDIT(ProductGroups.LOOKUP2, FeatureFormats.ICC, FeatureGroups.LOOKUP2_EDIT),

	/**
	 * The alias here is the constant's own name, so it matches nothing that name matching would
	 * not already match.
	 */
	AFP_PARSE(ProductGroups.LOOKUP2, FeatureFormats.AFP, FeatureGroups.LOOKUP2_PARSE, "AFP_PARSE"),
	AFP_EDIT(ProductGroups.LOOKUP2, FeatureFormats.AFP, FeatureGroups.LOOKUP2_EDIT, "AFP_EDIT"),
	MMD_PARSE(ProductGroups.LOOKUP2, FeatureFormats.MMD, FeatureGroups.LOOKUP2_PARSE),
	MMD_EDIT(ProductGroups.LOOKUP2, FeatureFormats.MMD, FeatureGroups.LOOKUP2_EDIT),

	/**
	 * The four PCL-family parse constants and the four PCL-family edit constants each share one
	 * alias, so a single "PCL_PARSE" or "PCL_EDIT" entry enables a whole family.
	 */
	HPGL_PARSE(ProductGroups.LOOKUP2, FeatureFormats.HPGL, FeatureGroups.LOOKUP2_PARSE, "PCL_PARSE"),
	HPGL_EDIT(ProductGroups.LOOKUP2, FeatureFormats.HPGL, FeatureGroups.LOOKUP2_EDIT, "PCL_EDIT"),
	PCL5_PARSE(ProductGroups.LOOKUP2, FeatureFormats.PCL5, FeatureGroups.LOOKUP2_PARSE, "PCL_PARSE"),
	PCL5_EDIT(ProductGroups.LOOKUP2, FeatureFormats.PCL5, FeatureGroups.LOOKUP2_EDIT, "PCL_EDIT"),
	PCL6_PARSE(ProductGroups.LOOKUP2, FeatureFormats.PCL6, FeatureGroups.LOOKUP2_PARSE, "PCL_PARSE"),
	PCL6_EDIT(ProductGroups.LOOKUP2, FeatureFormats.PCL6, FeatureGroups.LOOKUP2_EDIT, "PCL_EDIT"),
	PCLXL_PARSE(ProductGroups.LOOKUP2, FeatureFormats.PCLXL, FeatureGroups.LOOKUP2_PARSE, "PCL_PARSE"),
	PCLXL_EDIT(ProductGroups.LOOKUP2, FeatureFormats.PCLXL, FeatureGroups.LOOKUP2_EDIT, "PCL_EDIT"),

	PDF_PARSE(ProductGroups.LOOKUP2, FeatureFormats.PDF, FeatureGroups.LOOKUP2_PARSE),
	PDF_EDIT(ProductGroups.LOOKUP2, FeatureFormats.PDF, FeatureGroups.LOOKUP2_EDIT),
	PS_PARSE(ProductGroups.LOOKUP2, FeatureFormats.PS, FeatureGroups.LOOKUP2_PARSE),
	PS_EDIT(ProductGroups.LOOKUP2, FeatureFormats.PS, FeatureGroups.LOOKUP2_EDIT),
	SAP_PARSE(ProductGroups.LOOKUP2, FeatureFormats.SAP, FeatureGroups.LOOKUP2_PARSE),
	SAP_EDIT(ProductGroups.LOOKUP2, FeatureFormats.SAP, FeatureGroups.LOOKUP2_EDIT),
	SVG_PARSE(ProductGroups.LOOKUP2, FeatureFormats.SVG, FeatureGroups.LOOKUP2_PARSE),
	SVG_EDIT(ProductGroups.LOOKUP2, FeatureFormats.SVG, FeatureGroups.LOOKUP2_EDIT),
	XSLFO_PARSE(ProductGroups.LOOKUP2, FeatureFormats.XSLFO, FeatureGroups.LOOKUP2_PARSE),
	XSLFO_EDIT(ProductGroups.LOOKUP2, FeatureFormats.XSLFO, FeatureGroups.LOOKUP2_EDIT),

	BMP_PARSE(ProductGroups.LOOKUP2, FeatureFormats.BMP, FeatureGroups.LOOKUP2_PARSE),
	BMP_EDIT(ProductGroups.LOOKUP2, FeatureFormats.BMP, FeatureGroups.LOOKUP2_EDIT),
	GIF_PARSE(ProductGroups.LOOKUP2, FeatureFormats.GIF, FeatureGroups.LOOKUP2_PARSE),
	GIF_EDIT(ProductGroups.LOOKUP2, FeatureFormats.GIF, FeatureGroups.LOOKUP2_EDIT),
	HEIC_PARSE(ProductGroups.LOOKUP2, FeatureFormats.HEIC, FeatureGroups.LOOKUP2_PARSE),
	HEIC_EDIT(ProductGroups.LOOKUP2, FeatureFormats.HEIC, FeatureGroups.LOOKUP2_EDIT),
	HEIF_PARSE(ProductGroups.LOOKUP2, FeatureFormats.HEIF, FeatureGroups.LOOKUP2_PARSE),
	HEIF_EDIT(ProductGroups.LOOKUP2, FeatureFormats.HEIF, FeatureGroups.LOOKUP2_EDIT),
	JBIG2_PARSE(ProductGroups.LOOKUP2, FeatureFormats.JBIG2, FeatureGroups.LOOKUP2_PARSE),
	JBIG2_EDIT(ProductGroups.LOOKUP2, FeatureFormats.JBIG2, FeatureGroups.LOOKUP2_EDIT),
	JPEG_PARSE(ProductGroups.LOOKUP2, FeatureFormats.JPEG, FeatureGroups.LOOKUP2_PARSE),
	JPEG_EDIT(ProductGroups.LOOKUP2, FeatureFormats.JPEG, FeatureGroups.LOOKUP2_EDIT),
	JPEG2000_PARSE(ProductGroups.LOOKUP2, FeatureFormats.JPEG2000, FeatureGroups.LOOKUP2_PARSE),
	JPEG2000_EDIT(ProductGroups.LOOKUP2, FeatureFormats.JPEG2000, FeatureGroups.LOOKUP2_EDIT),
	JPEGXR_PARSE(ProductGroups.LOOKUP2, FeatureFormats.JPEGXR, FeatureGroups.LOOKUP2_PARSE),
	JPEGXR_EDIT(ProductGroups.LOOKUP2, FeatureFormats.JPEGXR, FeatureGroups.LOOKUP2_EDIT),
	PCX_PARSE(ProductGroups.LOOKUP2, FeatureFormats.PCX, FeatureGroups.LOOKUP2_PARSE),
	PCX_EDIT(ProductGroups.LOOKUP2, FeatureFormats.PCX, FeatureGroups.LOOKUP2_EDIT),
	PNG_PARSE(ProductGroups.LOOKUP2, FeatureFormats.PNG, FeatureGroups.LOOKUP2_PARSE),
	PNG_EDIT(ProductGroups.LOOKUP2, FeatureFormats.PNG, FeatureGroups.LOOKUP2_EDIT),
	TARGA_PARSE(ProductGroups.LOOKUP2, FeatureFormats.TGA, FeatureGroups.LOOKUP2_PARSE),
	TARGA_EDIT(ProductGroups.LOOKUP2, FeatureFormats.TGA, FeatureGroups.LOOKUP2_EDIT),
	TIFF_PARSE(ProductGroups.LOOKUP2, FeatureFormats.TIFF, FeatureGroups.LOOKUP2_PARSE),
	TIFF_EDIT(ProductGroups.LOOKUP2, FeatureFormats.TIFF, FeatureGroups.LOOKUP2_EDIT),
	WEBP_PARSE(ProductGroups.LOOKUP2, FeatureFormats.WEBP, FeatureGroups.LOOKUP2_PARSE),
	WEBP_EDIT(ProductGroups.LOOKUP2, FeatureFormats.WEBP, FeatureGroups.LOOKUP2_EDIT),

	AFP_VIEW(ProductGroups.LOOKUP2, FeatureFormats.AFP, FeatureGroups.LOOKUP2_VIEW, "AFP_MODCA_VIEW"),
	MMD_VIEW(ProductGroups.LOOKUP2, FeatureFormats.MMD, FeatureGroups.LOOKUP2_VIEW, "AFP_MIXED_VIEW"),

	HPGL_VIEW(ProductGroups.LOOKUP2, FeatureFormats.HPGL, FeatureGroups.LOOKUP2_VIEW),
	PCL5_VIEW(ProductGroups.LOOKUP2, FeatureFormats.PCL5, FeatureGroups.LOOKUP2_VIEW),
	PCL6_VIEW(ProductGroups.LOOKUP2, FeatureFormats.PCL6, FeatureGroups.LOOKUP2_VIEW),
	PCLXL_VIEW(ProductGroups.LOOKUP2, FeatureFormats.PCLXL, FeatureGroups.LOOKUP2_VIEW),
	PDF_VIEW(ProductGroups.LOOKUP2, FeatureFormats.PDF, FeatureGroups.LOOKUP2_VIEW),
	PS_VIEW(ProductGroups.LOOKUP2, FeatureFormats.PS, FeatureGroups.LOOKUP2_VIEW, "POS_VIEW"),
	SAP_VIEW(ProductGroups.LOOKUP2, FeatureFormats.SAP, FeatureGroups.LOOKUP2_VIEW),
	SVG_VIEW(ProductGroups.LOOKUP2, FeatureFormats.SVG, FeatureGroups.LOOKUP2_VIEW),
	XSLFO_VIEW(ProductGroups.LOOKUP2, FeatureFormats.XSLFO, FeatureGroups.LOOKUP2_VIEW),

	BMP_VIEW(ProductGroups.LOOKUP2, FeatureFormats.BMP, FeatureGroups.LOOKUP2_VIEW),
	GIF_VIEW(ProductGroups.LOOKUP2, FeatureFormats.GIF, FeatureGroups.LOOKUP2_VIEW),
	HEIC_VIEW(ProductGroups.LOOKUP2, FeatureFormats.HEIC, FeatureGroups.LOOKUP2_VIEW),
	HEIF_VIEW(ProductGroups.LOOKUP2, FeatureFormats.HEIF, FeatureGroups.LOOKUP2_VIEW),
	JBIG2_VIEW(ProductGroups.LOOKUP2, FeatureFormats.JBIG2, FeatureGroups.LOOKUP2_VIEW),
	JPEG_VIEW(ProductGroups.LOOKUP2, FeatureFormats.JPEG, FeatureGroups.LOOKUP2_VIEW),
	JPEG2000_VIEW(ProductGroups.LOOKUP2, FeatureFormats.JPEG2000, FeatureGroups.LOOKUP2_VIEW),
	JPEGXR_VIEW(ProductGroups.LOOKUP2, FeatureFormats.JPEGXR, FeatureGroups.LOOKUP2_VIEW),
	PCX_VIEW(ProductGroups.LOOKUP2, FeatureFormats.PCX, FeatureGroups.LOOKUP2_VIEW),
	PNG_VIEW(ProductGroups.LOOKUP2, FeatureFormats.PNG, FeatureGroups.LOOKUP2_VIEW),
	TARGA_VIEW(ProductGroups.LOOKUP2, FeatureFormats.TGA, FeatureGroups.LOOKUP2_VIEW),
	TIFF_VIEW(ProductGroups.LOOKUP2, FeatureFormats.TIFF, FeatureGroups.LOOKUP2_VIEW),
	/**
	 * The comma before the semicolon is legal Java and ends the constant list.
	 */
	WEBP_VIEW(ProductGroups.LOOKUP2, FeatureFormats.WEBP, FeatureGroups.LOOKUP2_VIEW),;

	private ProductGroups productGroup;
	/**
	 * Null for UNKNOWN, FILETREE and IMAGE_IN, so format filtering never returns them.
	 */
	private FeatureFormats featureFormat;
	private FeatureGroups featureGroup;
	/**
	 * When a constant passes no trailing arguments, varargs supplies an empty array rather than
	 * null.
	 */
	private String[] otherIdentifiers;

	/**
	 * The parameter featureType is stored in featureFormat.
	 */
	private Features(ProductGroups productGroup, FeatureFormats featureType, FeatureGroups featureGroup,
			final String... otherIdentifiers) {

		this.productGroup = productGroup;
		this.featureFormat = featureType;
		this.featureGroup = featureGroup;
		this.otherIdentifiers = otherIdentifiers;
	}

	/**
	 * Returns the product group the feature belongs to.
	 */
	public ProductGroups getBaseProduct() {
		return this.productGroup;
	}

	public FeatureFormats getFeatureFormat() {
		return this.featureFormat;
	}

	public FeatureGroups getFeatureGroup() {
		return this.featureGroup;
	}

	/**
	 * A null array returns null, whereas fromStringSet returns an empty set for null. Each entry
	 * may be a bare identifier or "key=value"; only the trimmed key is matched, and unrecognised
	 * keys add nothing. For example, " pcl = on " yields key "pcl", which adds PCL5_IN and
	 * PCL6_IN.
	 */
	public static Set<Features> fromStringArray(final String[] array) {
		if (array == null) {
			return null;
		}

		Set<Features> featureList = EnumSet.noneOf(Features.class);

		for (String entry : array) {

			// Only the part before '=' is used as the key
			int pos = entry.indexOf('=');
			String key = null;
			// The test is pos > 0, not pos >= 0, so an entry that starts with '=' is matched
			// whole. For example, "=x" stays "=x" and matches nothing.
			if (pos > 0) {
				key = entry.substring(0, pos).trim();
			} else {
				key = entry.trim();
			}

			for (Features f : Features.matching(key)) {
				featureList.add(f);
			}
		}

		return featureList;
	}

	/**
	 * Unlike fromStringArray, entries are neither trimmed nor split at '=', so "AFP=1" or " AFP"
	 * matches no feature.
	 */
	public static Set<Features> fromStringSet(Set<String> featuresSet) {

		Set<Features> featureList = EnumSet.noneOf(Features.class);

		if (featuresSet != null) {
			for (String e : featuresSet) {
				for (Features f : Features.matching(e)) {
					featureList.add(f);
				}
			}
		}

		return featureList;
	}

	/**
	 * Only the map keys are matched and the values are ignored. A null map gives null.
	 */
	public static Set<Features> fromStringMap(Map<String, String> featuresMap) {
		return featuresMap != null ? fromStringSet(featuresMap.keySet()) : null;
	}

	/**
	 * Scans every constant each call and checks both the name and every alias ignoring case, so
	 * aliases shared by several constants return all of them. No match, including a null
	 * identifier (equalsIgnoreCase returns false for null), gives an empty set.
	 */
	public static Set<Features> matching(final String identifier) {
		Set<Features> features = EnumSet.noneOf(Features.class);
		for (Features f : Features.values()) {
			if (f.name().equalsIgnoreCase(identifier)) {
				features.add(f);
			}
			if (f.otherIdentifiers != null) {
				for (String otherIdentifier : f.otherIdentifiers) {
					if (otherIdentifier.equalsIgnoreCase(identifier)) {
						features.add(f);
					}
				}
			}
		}

		return features;
	}

	/**
	 * Keeps the input order and any duplicates, and returns a new ArrayList. The comparisons use
	 * ==, which is exact for enum values. The format and group cannot both be null.
	 */
	public static List<Features> filter(List<Features> featureList, FeatureFormats format, FeatureGroups group) {
		if (format == null && group == null) {
			throw new IllegalArgumentException("At least 1 of the arguments must be not null.");
		}

		// Encodes which criteria apply: 0 matches the group only, 1 the format only, 2 both. For
		// example, format PDF with a null group gives option 1; over all values that yields
		// PDF_IN, PDF_PARSE, PDF_EDIT and PDF_VIEW. Adding group LOOKUP2_VIEW gives option 2 and
		// only PDF_VIEW.
		final int option = format == null ? 0 : group == null ? 1 : 2;

		ArrayList<Features> result = new ArrayList<>();

		for (Features feature : featureList) {
			switch (option) {
			case 0:
				// The group is non-null here, so constants with no group never match.
				if (feature.featureGroup == group) {
					result.add(feature);
				}
				break;
			case 1:
				if (feature.featureFormat == format) {
					result.add(feature);
				}
				break;
			case 2:
				if (feature.featureFormat == format && feature.featureGroup == group) {
					result.add(feature);
				}
				break;
			default:
				break;
			}
		}

		return result;
	}

	/**
	 * Searches all constants in declaration order, so the result follows the enum's order.
	 */
	public static List<Features> filter(FeatureFormats format, FeatureGroups group) {
		return filter(Arrays.asList(Features.values()), format, group);
	}

	/**
	 * Every feature with this format, whatever its group, including lookup entries such as PDF_IN.
	 */
	public static List<Features> filter(FeatureFormats format) {
		return filter(Arrays.asList(Features.values()), format, null);
	}

	/**
	 * Every feature in this group, whatever its format; constants with no group are excluded.
	 */
	public static List<Features> filter(FeatureGroups group) {
		return filter(Arrays.asList(Features.values()), null, group);
	}
}
