/*
 * Works out which viewer filter codes the injected license enables and caches the result on first
 * use. Because the class is a singleton, every caller shares the one cached set. Each licensed
 * feature is mapped to a three-letter code, and a trial license gets all ten codes at once.
 */
package de.obvitix.lookup2.viewers.multi;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.di.annotations.Optional;

@Creatable
@Singleton
public class MultiViewLicenseHandler {
	
	@Optional
	@Inject
	License license;
	
	/**
	 * Null until the first getActiveFilters call fills it; it is never rebuilt after that, so a
	 * license that changes later is not reflected.
	 */
	private Set<String> activeFilters = null;
	
	@PostConstruct
	public void init() {
		
	}
	
	/**
	 * Returns the cached field itself, not a copy: for a paid license it is a mutable HashSet that
	 * callers could alter, and for a trial it is an immutable Set.of that throws on modification.
	 */
	public Set<String> getActiveFilters() {
		if (activeFilters != null) {
			return activeFilters;
		}
		activeFilters = new HashSet<String>();
		// Paid licenses build the set feature by feature, so several features of one format
		// collapse into a single code, and features without a case add nothing.
		if (!license.isTrial()) {
			// For example, features AFP_VIEW, AFP_EDIT and PDF_PARSE give {"AFP", "PDF"}, since
			// the set keeps "AFP" only once.
			for (Features f : license.getFeatures()) {
				switch(f) {
				case AFP_PARSE:
				case AFP_EDIT:
				case AFP_VIEW:
					activeFilters.add("AFP");
					break;
					
				case HPGL_PARSE:
				case HPGL_EDIT:
				case PCL5_PARSE:
				case PCL5_EDIT:
				case HPGL_VIEW:
				case PCL5_VIEW:
					activeFilters.add("PCL");
					break;
					
				case PCL6_PARSE:
				case PCL6_EDIT:
				case PCLXL_PARSE:
				case PCLXL_EDIT:		
				case PCL6_VIEW:
				case PCLXL_VIEW:
					activeFilters.add("PXL");
					break;
	
				case PDF_PARSE:
				case PDF_EDIT:
				case PDF_VIEW:
					activeFilters.add("PDF");
					break;
					
				case PS_PARSE:
				case PS_EDIT:
				case PS_VIEW:
					activeFilters.add("POS");
					break;
	
				case SAP_PARSE:
				case SAP_EDIT:
				case SAP_VIEW:
					activeFilters.add("SAP");
					break;
	
				case SVG_PARSE:
				case SVG_EDIT:
				case SVG_VIEW:
					activeFilters.add("SVG");
					break;
	
				case XSLFO_PARSE:
				case XSLFO_EDIT:
				case XSLFO_VIEW:
					activeFilters.add("XFO");
					break;
	
				case BMP_PARSE:
				case BMP_EDIT:
				case GIF_PARSE:
				case GIF_EDIT:
				case HEIC_PARSE:
				case HEIC_EDIT:
				case HEIF_PARSE:
				case HEIF_EDIT:
				case JBIG2_PARSE:
				case JBIG2_EDIT:
				case JPEG_PARSE:
				case JPEG_EDIT:
				case JPEG2000_PARSE:
				case JPEG2000_EDIT:
				case JPEGXR_PARSE:
				case JPEGXR_EDIT:
				case PCX_PARSE:
				case PCX_EDIT:
				case PNG_PARSE:
				case PNG_EDIT:
				case TARGA_PARSE:
				case TARGA_EDIT:
				case TIFF_PARSE:
				case TIFF_EDIT:
				case WEBP_PARSE:
				case WEBP_EDIT:
				case BMP_VIEW:
				case GIF_VIEW:
				case HEIC_VIEW:
				case HEIF_VIEW:
				case JBIG2_VIEW:
				case JPEG_VIEW:
				case JPEG2000_VIEW:
				case JPEGXR_VIEW:
				case PCX_VIEW:
				case PNG_VIEW:
				case TARGA_VIEW:
				case TIFF_VIEW:
				case WEBP_VIEW:
					activeFilters.add("IFF");
					break;
					
				case MMD_VIEW:
					activeFilters.add("MMD");
					break;
				}
			}
		} else {
			// For trial license activate all filter
			activeFilters = Set.of("AFP", "MMD", "PDF", "SVG", "PCL", "PXL", "POS", "SAP", "XFO", "IFF");
		}
		// An empty feature list on a paid license yields an empty set, not null.
		return activeFilters;
		
	}

}
