/*
 * Creates a native document context from path, licence, text-processing, preview and printer
 * setting strings. It returns an int handle from which the other methods read licence details, and
 * closeHandle releases that handle.
 */
package ch.ixleno.jviewengine;

class NativeDocumentContext implements INativeDocumentContext {
    @Override
    public native int createDocumentContext(String pdfiumPath,
            String licenseKey, String textliner_language_table,
            String textliner_barcoding_settings,
            String preview_resolution, String licenseHolder,
            String printer_settings) throws ViewEngineException;

    @Override
    public native void closeHandle(int iveHandle) throws ViewEngineException;

    
    @Override
    public native String getLicenseHolder(int iveHandle) throws ViewEngineException;

    @Override
    public native boolean isAnnotationsLicensed(int iveHandle) throws ViewEngineException;

    @Override
    public native boolean isDownloadLicense(int iveHandle) throws ViewEngineException;
}
