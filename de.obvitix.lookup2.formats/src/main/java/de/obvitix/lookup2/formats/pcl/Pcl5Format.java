/*
 * Describes PCL 5 as a singleton component; it shares its media type and .pcl glob with
 * Pcl6Format, so only the name "PCL 5" tells the two apart in equals, hashCode and compareTo.
 */
package de.obvitix.lookup2.formats.pcl;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class Pcl5Format implements L2Format {

    public static Pcl5Format INSTANCE = new Pcl5Format();

    @Override
    public String getName() {
        return "PCL 5";
    }

    public String[] getMediaTypes() {
        return new String[]{"application/vnd.hp-PCL"};
    }

    public String getDefaultGlob() {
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
        // Against "PCL 6 (Standard)", '5' minus '6' gives 53 - 54 = -1, so PCL 5 sorts first.
        return this.getName().compareTo(o.getName());
    }
}
