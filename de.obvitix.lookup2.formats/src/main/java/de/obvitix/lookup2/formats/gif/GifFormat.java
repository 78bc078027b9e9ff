/*
 * Describes the GIF image format as a singleton component whose identity is its name, so any
 * L2Format named "GIF" is equal to it and hashes alike.
 */
package de.obvitix.lookup2.formats.gif;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class GifFormat implements L2Format {

    /**
     * A shared instance made at class load; any instance a container may create is a different
     * object but still compares equal by name.
     */
    public static GifFormat INSTANCE = new GifFormat();

    @Override
    public String getName() {
        return "GIF";
    }

    public String[] getMediaTypes() {
        return new String[]{"image/gif"};
    }

    public String getDefaultGlob() {
        return "**/{*.gif}";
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
