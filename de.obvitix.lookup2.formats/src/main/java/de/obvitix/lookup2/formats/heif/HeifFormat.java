/*
 * Describes the HEIF image format as a singleton component, kept apart from HEIC in the same
 * package with its own name, media type and .heif glob, so the two are never equal.
 */
package de.obvitix.lookup2.formats.heif;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class HeifFormat implements L2Format {

    public static HeifFormat INSTANCE = new HeifFormat();

    @Override
    public String getName() {
        return "HEIF";
    }

    public String[] getMediaTypes() {
        return new String[]{"image/heif"};
    }

    public String getDefaultGlob() {
        return "**/{*.heif}";
    }

    @Override
    public int hashCode() {
        return this.getName().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Returns false for null or any non-L2Format object, because instanceof fails for both.
        if (o instanceof L2Format) {
            return this.getName().equals(((L2Format)o).getName());
        } else {
            return false;
        }
    }

    @Override
    public int compareTo(L2Format o) {
        return this.getName().compareTo(o.getName());
    }
}
