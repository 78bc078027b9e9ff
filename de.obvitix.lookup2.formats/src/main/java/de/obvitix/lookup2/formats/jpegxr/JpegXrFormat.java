/*
 * Describes JPEG XR as a singleton component with the image/vnd.ms-photo media type and three
 * extensions; identity rests on the name "JPEG XR".
 */
package de.obvitix.lookup2.formats.jpegxr;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class JpegXrFormat implements L2Format {

    public static JpegXrFormat INSTANCE = new JpegXrFormat();

    @Override
    public String getName() {
        return "JPEG XR";
    }

    public String[] getMediaTypes() {
        return new String[]{"image/vnd.ms-photo"};
    }

    public String getDefaultGlob() {
        // Matches .jxr, .hdp or .wdp files at any depth.
        return "**/{*.jxr,*.hdp,*.wdp}";
    }

    @Override
    public int hashCode() {
        // The name hash keeps hashCode in step with equals, which also compares only names.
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
        return this.getName().compareTo(o.getName());
    }
}
