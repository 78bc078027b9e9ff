/*
 * Loads the native ViewEngine library, which must happen before any native method from it is
 * called, or the call throws UnsatisfiedLinkError.
 */
package ch.ixleno.jviewengine;

public class OemLicLibrary
{
    public static void load()
    {
        System.loadLibrary("ViewEngine");
    }
}
