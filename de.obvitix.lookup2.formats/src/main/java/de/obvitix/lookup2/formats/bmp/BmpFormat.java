/*
 * Describes the BMP image format as a singleton component with a name, media type and default file
 * glob; equals, hashCode and compareTo all use getName alone.
 */
package de.obvitix.lookup2.formats.bmp;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class BmpFormat implements L2Format {

    public static BmpFormat INSTANCE = new BmpFormat();

    @Override
    public String getName() {
        return "BMP";
    }

    public String[] getMediaTypes() {
        return new String[]{"image/bmp"};
    }

    public String getDefaultGlob() {
        // Brace alternatives match .bmp or .dib files at any directory depth.
        return "**/{*.bmp,*.dib}";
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
        // Uses String ordering: "BMP" against "GIF" gives 66 - 71 = -5.
        return this.getName().compareTo(o.getName());
    }
}
