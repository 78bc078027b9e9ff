/*
 * Describes HTML as a singleton L2Format component reporting the text/html media type and
 * identified only by the name "HTML" in equals, hashCode and compareTo.
 */
package de.obvitix.lookup2.formats.html;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class HtmlFormat implements L2Format {

    public static HtmlFormat INSTANCE = new HtmlFormat();

    @Override
    public String getName() {
        return "HTML";
    }

    /**
     * Builds a fresh array on each call, so a caller changing it does not affect later results.
     */
    public String[] getMediaTypes() {
        return new String[]{"text/html"};
    }

    public String getDefaultGlob() {
        // Matches both the .html and .htm extensions at any directory depth.
        return "**/{*.html,*.htm}";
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
