/*
 * Describes PCL 6 Standard as a singleton component reusing the PCL 5 media type and glob; the
 * distinct name "PCL 6 (Standard)" keeps it unequal to Pcl5Format.
 */
package de.obvitix.lookup2.formats.pcl;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class Pcl6Format implements L2Format {

    public static Pcl6Format INSTANCE = new Pcl6Format();

    @Override
    public String getName() {
        return "PCL 6 (Standard)";
    }

    public String[] getMediaTypes() {
        return new String[]{"application/vnd.hp-PCL"};
    }

    public String getDefaultGlob() {
        // Any .pcl path this glob matches is matched equally by the PCL 5 glob, so the glob alone
        // cannot choose between the two formats.
        return "**/{*.pcl}";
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
