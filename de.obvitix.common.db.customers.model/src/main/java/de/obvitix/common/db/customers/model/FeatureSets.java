/*
 * Groups Features into named product bundles and converts between bundle identifiers, bundle sets
 * and feature sets. Each constant holds a display name, a feature array and optional alias
 * identifiers. matching resolves one identifier case-insensitively against constant names and
 * aliases, and every string parser funnels through it. fromFeaturesList works the other way,
 * keeping each bundle whose resolved features all appear in the given set. The toString methods
 * emit constant names only, never aliases or display names.
 */
package de.obvitix.common.db.customers.model;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public enum FeatureSets {

	LOOKUP2_BASICS("Basic Features",
			new Features[] { Features.XML_EDIT, Features.TEXT_EDIT,
					Features.HTML_VIEW, Features.PDF_VIEW, Features.BMP_VIEW,
					Features.GIF_VIEW, Features.HEIC_VIEW, Features.HEIF_VIEW,
					Features.JBIG2_VIEW, Features.JPEG_VIEW,
					Features.JPEG2000_VIEW, Features.JPEGXR_VIEW,
					Features.PCX_VIEW, Features.PNG_VIEW, Features.TARGA_VIEW,
					Features.TIFF_VIEW, Features.WEBP_VIEW }),

	/**
	 * The extra argument is an alias, so matching("excitingafp_light") yields EXCITINGAFP_PRO.
	 */
	EXCITINGAFP_PRO("ExcitingAFP Professional",
			new Features[] { Features.AFP_PARSE, Features.XML_PARSE,
					Features.XMP_PARSE, Features.ICC_PARSE },
					"EXCITINGAFP_LIGHT"),

	EXCITINGAFP_STUDIO("ExcitingAFP Studio",
			new Features[] { Features.AFP_EDIT, Features.XML_EDIT,
					Features.XMP_EDIT, Features.ICC_EDIT }),

	EXCITINGAFP_PRO_PLUS("ExcitingAFP Professional Plus",
			new Features[] { Features.AFP_PARSE,
					Features.MMD_PARSE, Features.XML_PARSE,
					Features.XMP_PARSE, Features.ICC_PARSE }),

	EXCITINGAFP_STUDIO_PLUS("ExcitingAFP Studio Plus",
			new Features[] { Features.AFP_EDIT, Features.MMD_EDIT,
					Features.XML_EDIT, Features.XMP_EDIT, Features.ICC_EDIT }),

	;

	private String name;
	private Features[] features;
	/**
	 * Constants built without aliases get an empty varargs array here.
	 */
	private String[] otherIdentifiers;

	private FeatureSets(String name, Features[] features,
			String...otherIdentifiers) {
		this.name = name;
		this.features = features;
		this.otherIdentifiers = otherIdentifiers;
	}

	public String getName() {
		return name;
	}

	public Features[] getFeatures() {
		return features;
	}

	/**
	 * Unions what Features.matching returns for each listed feature's constant name, rather than
	 * using the array as is.
	 */
	public Set<Features> getFeaturesResolved() {
		Set<Features> resolved = EnumSet.noneOf(Features.class);
		for (Features f : features) {
			resolved.addAll(Features.matching(f.name()));
		}
		return resolved;
	}

	/**
	 * A bundle qualifies only when every one of its resolved features is in the input, so a
	 * superset input can yield several bundles; null input gives null.
	 */
	public static Set<FeatureSets> fromFeaturesList(Set<Features> featuresList) {
		if (featuresList == null) {
			return null;
		}
		Set<FeatureSets> featureSets = EnumSet.noneOf(FeatureSets.class);
		for (FeatureSets fs : values()) {
			boolean complete = true;
			Set<Features> fsFeatures = EnumSet.noneOf(Features.class);
			fsFeatures.addAll(fs.getFeaturesResolved());
			for (Features f : fsFeatures) {
				if (!featuresList.contains(f)) {
					complete = false;
					break;
				}
			}
			if (complete) {
				featureSets.add(fs);
			}
		}
		return featureSets;
	}


	public static Set<FeatureSets> fromString(String semicolonSeparatedList) {
		if (semicolonSeparatedList == null) {
			return null;
		}
		Set<FeatureSets> featureSets = EnumSet.noneOf(FeatureSets.class);
		// The -1 limit keeps trailing empty pieces; tokens are trimmed, and tokens that match
		// nothing are dropped silently.
		for (String f : semicolonSeparatedList.split(";",-1)) {
			for (FeatureSets fs : matching(f.trim())) {
				featureSets.add(fs);
			}
		}
		return featureSets;
	}

	/**
	 * Unlike fromString, null yields an empty set and entries are not trimmed.
	 */
	public static Set<FeatureSets> fromStringArray(String[] featureSets) {
		Set<FeatureSets> featureSetList = EnumSet.noneOf(FeatureSets.class);
		if (featureSets != null) {
			for (String f : featureSets) {
				for (FeatureSets fs : matching(f)) {
					featureSetList.add(fs);
				}
			}
		}
		return featureSetList;
	}

	public static Set<FeatureSets> fromStringSet(Set<String> featureSets) {
		Set<FeatureSets> featureSetList = EnumSet.noneOf(FeatureSets.class);
		if (featureSets != null) {
			for (String f : featureSets) {
				for (FeatureSets fs : matching(f)) {
					featureSetList.add(fs);
				}
			}
		}
		return featureSetList;
	}

	public static Set<FeatureSets> fromStringMap(
			Map<String, String> featureSets) {
		// Only the keys are matched; map values are ignored.
		return featureSets != null ? fromStringSet(featureSets.keySet()) : null;
	}

	/**
	 * Compares against the constant name and each alias, so one identifier may select several
	 * constants; a null or unknown identifier yields an empty set.
	 */
	public static Set<FeatureSets> matching(String identifier) {
		Set<FeatureSets> featureSets = EnumSet.noneOf(FeatureSets.class);
		for (FeatureSets fs : FeatureSets.values()) {
			if (fs.name().equalsIgnoreCase(identifier)) {
				featureSets.add(fs);
			}
			if (fs.otherIdentifiers != null) {
				for (String other : fs.otherIdentifiers) {
					if (other.equalsIgnoreCase(identifier)) {
						featureSets.add(fs);
					}
				}
			}
		}
		return featureSets;
	}

	/**
	 * Output joins constant names with semicolons, so fromString can read it back; order follows
	 * the set's iteration order.
	 */
	public static String toString(Set<FeatureSets> featureSetList) {
		if (featureSetList == null) {
			return null;
		}
		return featureSetList.stream().map(fs -> fs.name()).collect(
				Collectors.joining(";"));
	}

	/**
	 * Unlike toString, there is no null check here.
	 */
	public static List<String> toStringList(Set<FeatureSets> featureSets) {
		return featureSets.stream().map(fs -> fs.name()).collect(
				Collectors.toList());
	}

}
