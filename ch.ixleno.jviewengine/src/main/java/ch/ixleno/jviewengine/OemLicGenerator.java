/*
 * Declares one native static method that builds a string from an OEM id, two keys and a licence
 * string.
 */
package ch.ixleno.jviewengine;

public class OemLicGenerator
{
    public static native String getOemLic(String oemId,
            String key_f, String key_e, String oem_lic);
}
