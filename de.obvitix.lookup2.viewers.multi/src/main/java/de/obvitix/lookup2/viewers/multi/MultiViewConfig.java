/*
 * Holds the fixed settings for one document format of the viewer: the format, its document type
 * and subtype, whether a FormDefProcessor is available, and an optional license handler.
 * creatable() combines the document type with the handler's active filters to decide whether this
 * format is currently allowed.
 */
package de.obvitix.lookup2.viewers.multi;

import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;

/**
 * Viewer configuration for one document format of this plugin
 */
public class MultiViewConfig implements L2ViewerConfig
{

    protected final L2Format format;
    protected final String docType;
    protected final String docSubType;
    protected final boolean fdpAvailable;
    /**
     * May be null, which turns off the license check in creatable().
     */
    protected final MultiViewLicenseHandler licenseHandler;

    public MultiViewConfig( final L2Format format, final String docType, final String docSubType, final boolean fdpAvailable, final MultiViewLicenseHandler licenseHandler)
    {
        this.format = format;
        this.docType = docType;
        this.docSubType = docSubType;
        this.fdpAvailable = fdpAvailable;
        this.licenseHandler = licenseHandler;
    }

    @Override
    public L2Format getFormat()
    {
        return format;
    }

    public String getDocType()
    {
        return docType;
    }

    public String getDocSubType()
    {
        return docSubType;
    }

    /**
     * Indicates, whether a FormDefProcessor is available
     */
    public boolean isFormDefProcessorAvailable()
    {
        return this.fdpAvailable;
    }


    /**
     * Without a license handler every type is creatable, otherwise only licensed types.
     */
    public boolean creatable()
    {
        // A null handler means no licensing applies, so every type counts as creatable.
        if(licenseHandler == null)
            return true;
        // Exact match of the document type against the handler's active filters, which are fetched
        // again on every call and not cached here; a type missing from that collection is reported
        // as not creatable.
        return licenseHandler.getActiveFilters().contains(getDocType());
    }
}
