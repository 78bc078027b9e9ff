/*
 * Describes the HPGL format as a singleton component with a name, media type and a glob for .hpgl
 * files; all comparisons go through getName.
 */
package de.obvitix.lookup2.formats.hpgl;

import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.inject.Singleton;

import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class HpglFormat implements L2Format {

    public static HpglFormat INSTANCE = new HpglFormat();

    @Override
    public String getName() {
        return "HPGL";
    }

    public String[] getMediaTypes() {
        return new String[]{"application/vnd.hp-HPGL"};
    }

    public String getDefaultGlob() {
        return "**/{*.hpgl}";
    }

    @Override
    public int hashCode() {
        // Hashes the name so that formats equal by name land in the same hash bucket, keeping
        // equals and hashCode consistent.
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
