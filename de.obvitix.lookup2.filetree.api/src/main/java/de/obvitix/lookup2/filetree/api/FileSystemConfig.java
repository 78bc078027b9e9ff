/*
 * Describes a file system target by address and scheme, which can be loaded from and persisted to
 * OSGi preferences.
 */
package de.obvitix.lookup2.filetree.api;

import org.osgi.service.prefs.Preferences;

public interface FileSystemConfig {

    public String getAddress();
    
    public void setAddress(String sAddress);

    public String getScheme();
    
    public void loadFrom(Preferences p);
    
    public void persistTo(Preferences p);
    
}
