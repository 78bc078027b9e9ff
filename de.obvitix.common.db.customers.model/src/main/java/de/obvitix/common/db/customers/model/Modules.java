/*
 * Maps identifier strings to a set of product modules, each bundling a display name, a fixed array
 * of features and optional alias identifiers. The conversion methods for arrays, sets and map keys
 * all pass each string to matching, which compares it case-insensitively against every module's
 * constant name and aliases and collects the hits in an EnumSet. Matching walks a shared static
 * set of modules ordered by feature count, which is filled once when the class initializes.
 */
package de.obvitix.common.db.customers.model;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public enum Modules {
	// @formatter:off
	L2BASE("Lookup2 Basic Features", new Features[] {
			Features.PDF_VIEW, 
			Features.BMP_VIEW, 
			Features.GIF_VIEW, 
			Features.HEIC_VIEW, 
			Features.HEIF_VIEW, 
			Features.JBIG2_VIEW, 
			Features.JPEG_VIEW, 
			Features.JPEG2000_VIEW, 
			Features.JPEGXR_VIEW, 
			Features.PCX_VIEW, 
			Features.PNG_VIEW, 
			Features.TARGA_VIEW, 
			Features.TIFF_VIEW, 
			Features.WEBP_VIEW}, "BASE", "BASICS", "LOOKUP2_BASE"),
	DESKTOP("Desktop", new Features[] { Features.FILETREE, Features.XML_VIEW_DESKTOP, Features.XML_EDIT_DESKTOP, Features.XMP_VIEW_DESKTOP, Features.XMP_EDIT_DESKTOP, Features.TEXT_VIEW, Features.TEXT_EDIT, Features.HTML_VIEW }),
	AFP_PARSER("AFP MO:DCA Parser", new Features[] { Features.AFP_VIEW, Features.AFP_PARSE, Features.XML_VIEW, Features.XML_PARSE, Features.XMP_VIEW, Features.XMP_PARSE, Features.ICC_PARSE }, "EXCITINGAFP_PRO"),
	AFP_EDITOR("AFP MO:DCA Editor", new Features[] { Features.AFP_VIEW, Features.AFP_PARSE, Features.AFP_EDIT, Features.XML_VIEW, Features.XML_PARSE, Features.XML_EDIT, Features.XMP_VIEW, Features.XMP_PARSE, Features.XMP_EDIT, Features.ICC_PARSE, Features.ICC_EDIT }, "EXCITINGAFP_STUDIO"),
	AFP_MIXED_PARSER("AFP Mixed/Linemode Parser", new Features[] { Features.MMD_PARSE, Features.MMD_VIEW }), 
	AFP_MIXED_EDITOR("AFP Mixed/LineMode Editor", new Features[] { Features.MMD_PARSE, Features.MMD_EDIT, Features.MMD_VIEW }),
	PDF_PARSER("PDF Parser", new Features[] { Features.PDF_PARSE, Features.XML_VIEW, Features.XML_PARSE, Features.XMP_VIEW, Features.XMP_PARSE, Features.ICC_PARSE }),
	PDF_EDITOR("PDF Editor", new Features[] { Features.PDF_PARSE, Features.PDF_EDIT, Features.XML_VIEW, Features.XML_PARSE, Features.XML_EDIT, Features.XMP_VIEW, Features.XMP_PARSE, Features.XMP_EDIT, Features.ICC_PARSE, Features.ICC_EDIT }),
	PCL_VIEW("PCL5/6/XL && HPGL Viewer", new Features[] { Features.HPGL_VIEW, Features.PCL5_VIEW, Features.PCL6_VIEW, Features.PCLXL_VIEW });
	// @formatter:on

	private String name;

	private Features[] features;

	private String[] otherIdentifiers;

	/**
	 * The varargs aliases are an empty array when none are given, as for DESKTOP.
	 */
	private Modules(String name, Features[] features, String... otherIdentifiers) {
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

	public String[] getOtherIdentifiers() {
		return otherIdentifiers;
	}

	/**
	 * Each entry is trimmed before matching, so " base " finds L2BASE through its alias "BASE"; a
	 * null array yields null rather than an empty set.
	 */
	public static Set<Modules> fromStringArray(String[] array) {
		if (array == null) {
			return null;
		} else {
			Set<Modules> modules = EnumSet.noneOf(Modules.class);
			for (String identifier : array) {
				for (Modules m : matching(identifier.trim())) {
					modules.add(m);
				}
			}
			return modules;
		}
	}

	/**
	 * Entries are matched untrimmed; a null set yields an empty set, unlike the array and map
	 * variants.
	 */
	public static Set<Modules> fromStringSet(Set<String> modulesSet) {
		Set<Modules> modulesList = EnumSet.noneOf(Modules.class);
		if (modulesSet != null) {
			for (String e : modulesSet) {
				for (Modules m : matching(e)) {
					modulesList.add(m);
				}
			}
			return modulesList;
		} else {
			return modulesList;
		}
	}

	/**
	 * Only the map's keys are matched; its values are ignored.
	 */
	public static Set<Modules> fromStringMap(Map<String, String> modulesMap) {
		return modulesMap != null ? fromStringSet(modulesMap.keySet()) : null;
	}

	/**
	 * Compares the constant name, not the display name, so "afp_editor" and "EXCITINGAFP_STUDIO"
	 * both give AFP_EDITOR; an unknown identifier gives an empty set.
	 */
	public static Set<Modules> matching(String identifier) {
		Set<Modules> modules = EnumSet.noneOf(Modules.class);
		for (Modules m : modulesSortedInDescendingOrder) {
			if (m.name().equalsIgnoreCase(identifier))
				modules.add(m);
			if (m.otherIdentifiers != null) {
				for (String otherIdentifier : m.otherIdentifiers)
					if (otherIdentifier.equalsIgnoreCase(identifier))
						modules.add(m);
			}
		}
		return modules;
	}

	/**
	 * Equal feature counts compare as equal, so the set keeps only one module per count; each
	 * module must keep a distinct array length, as L2BASE with 14 and PDF_EDITOR with 10 do now.
	 */
	public static Set<Modules> modulesSortedInDescendingOrder = new TreeSet<>((o1, o2) -> o2.getFeatures().length - o1.getFeatures().length);
	static {
		// Runs after the field above is assigned, so the set exists before any module is added.
		modulesSortedInDescendingOrder.addAll(Set.of(values()));
	}
}
