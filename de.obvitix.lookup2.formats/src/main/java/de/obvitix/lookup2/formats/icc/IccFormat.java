/*
 * Describes ICC colour profiles as a singleton L2Format component; the name contains a space, "ICC
 * Profile", and this whole string is what equals, hashCode and compareTo use.
 */
package de.obvitix.lookup2.formats.icc;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class IccFormat implements L2Format {

    public static IccFormat INSTANCE = new IccFormat();

    @Override
    public String getName() {
        return "ICC Profile";
    }

    public String[] getMediaTypes() {
        return new String[]{"vnd.iccprofile"};
    }

    public String getDefaultGlob() {
        // Matches .icc or .icm files at any depth.
        return "**/{*.icc,*.icm}";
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
        // Compared with "HTML", 'I' minus 'H' is 73 - 72 = 1, so ICC Profile sorts after HTML.
        return this.getName().compareTo(o.getName());
    }
}
