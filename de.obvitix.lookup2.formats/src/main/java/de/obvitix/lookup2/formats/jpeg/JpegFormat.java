/*
 * Describes the JPEG image format as a singleton component with one media type but six file
 * extensions; identity rests on the name "JPEG".
 */
package de.obvitix.lookup2.formats.jpeg;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class JpegFormat implements L2Format {

    public static JpegFormat INSTANCE = new JpegFormat();

    @Override
    public String getName() {
        return "JPEG";
    }

    public String[] getMediaTypes() {
        return new String[]{"image/jpeg"};
    }

    public String getDefaultGlob() {
        // Matches .jpeg, .jpg, .jpe, .jif, .jfif or .jfi files at any directory depth.
        return "**/{*.jpeg,*.jpg,*.jpe,*.jif,*.jfif,*.jfi}";
    }

    @Override
    public int hashCode() {
        return this.getName().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof L2Format) {
            return this.getName().equals(((L2Format)o).getName());
        } else {
            return false;
        }
    }

    @Override
    public int compareTo(L2Format o) {
        // "JPEG" is a prefix of "JPEG 2000", so compareTo returns the length difference 4 - 9 =
        // -5.
        return this.getName().compareTo(o.getName());
    }
}
