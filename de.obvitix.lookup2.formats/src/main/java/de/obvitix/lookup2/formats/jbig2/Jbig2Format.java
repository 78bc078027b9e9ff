/*
 * Describes the JBIG2 format as a singleton component offering two media types and two extensions;
 * equality, hashing and ordering use only the name "JBIG2".
 */
package de.obvitix.lookup2.formats.jbig2;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class Jbig2Format implements L2Format {

    public static Jbig2Format INSTANCE = new Jbig2Format();

    @Override
    public String getName() {
        return "JBIG2";
    }

    public String[] getMediaTypes() {
        // Both media types are returned, so callers cannot assume the array has a single entry.
        return new String[]{"image/x-jbig2","image/x-jb2"};
    }

    public String getDefaultGlob() {
        // Matches .jbig2 and .jb2 files at any depth.
        return "**/{*.jbig2,*.jb2}";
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
        return this.getName().compareTo(o.getName());
    }
}
