/*
 * Describes the HEIC image format as a singleton component giving its name, the image/heic media
 * type and a glob for .heic files; equality, hashing and ordering rely on the name.
 */
package de.obvitix.lookup2.formats.heif;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class HeicFormat implements L2Format {

    public static HeicFormat INSTANCE = new HeicFormat();

    @Override
    public String getName() {
        return "HEIC";
    }

    public String[] getMediaTypes() {
        return new String[]{"image/heic"};
    }

    public String getDefaultGlob() {
        return "**/{*.heic}";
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
        // Sorts just before HEIF, since "HEIC" and "HEIF" first differ at the fourth character: 67
        // - 70 = -3.
        return this.getName().compareTo(o.getName());
    }
}
