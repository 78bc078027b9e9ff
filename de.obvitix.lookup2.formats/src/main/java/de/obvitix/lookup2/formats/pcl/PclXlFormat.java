/*
 * Describes PCL XL as a singleton component with its own media type and .pxl glob; identity rests
 * on the full name "PCL 6 (Enhanced) / PCL XL".
 */
package de.obvitix.lookup2.formats.pcl;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class PclXlFormat implements L2Format {

    public static PclXlFormat INSTANCE = new PclXlFormat();

    @Override
    public String getName() {
        return "PCL 6 (Enhanced) / PCL XL";
    }

    public String[] getMediaTypes() {
        return new String[]{"application/vnd.hp-PCLXL"};
    }

    public String getDefaultGlob() {
        return "**/{*.pxl}";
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
        // Against "PCL 6 (Standard)" the first difference is at index 7: 'E' minus 'S' is 69 - 83
        // = -14, so this format sorts first.
        return this.getName().compareTo(o.getName());
    }
}
