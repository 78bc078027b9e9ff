/*
 * createDocumentContext takes seven strings and returns a context handle. The license queries read
 * that handle, closeHandle releases it, and INativeDocument.openDocument expects it as its second
 * argument.
 */
package ch.ixleno.jviewengine;

public interface INativeDocumentContext
{
    void closeHandle(int documentContextHandle) throws ViewEngineException;
    int createDocumentContext(String val1, String val2, String val3, String val4, String val5, String val6, String val7) throws ViewEngineException;
    String getLicenseHolder(int documentContextHandle)throws ViewEngineException;
    boolean isAnnotationsLicensed(int documentContextHandle)throws ViewEngineException;
    boolean isDownloadLicense(int documentContextHandle)throws ViewEngineException;
}
