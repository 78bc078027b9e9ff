/*
 * Describes JPEG 2000 as a singleton component with three media types and nine extensions; equals,
 * hashCode and compareTo use the name "JPEG 2000", so it is never equal to JPEG.
 */
package de.obvitix.lookup2.formats.jpeg2000;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class Jpeg2000Format implements L2Format {

    public static Jpeg2000Format INSTANCE = new Jpeg2000Format();

    @Override
    public String getName() {
        return "JPEG 2000";
    }

    public String[] getMediaTypes() {
        return new String[]{"image/jp2", "image/jpm", "image/jpx"};
    }

    public String getDefaultGlob() {
        // Lists nine extensions in one brace group, each matched at any depth.
        return "**/{*.jp2,*.j2k,*.j2c,*.jpf,*.jpg2,*.jpx,*.jpm,*.mj2,*.mjp2}";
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
        // Against "JPEG XR" the first difference is at index 5: '2' minus 'X' is 50 - 88 = -38.
        return this.getName().compareTo(o.getName());
    }
}
