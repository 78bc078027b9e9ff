/*
 * Lists supported data, page description and image formats, each constant carrying a
 * human-readable label fixed at declaration and read through getName().
 */
package de.obvitix.common.db.customers.model;

public enum FeatureFormats 
{
    // ==========    Common Data Formats     ==========
    FILETREE("File Tree"),
    ICC     ("ICC"),
    HTML    ("HTML"),
    XML     ("XML"),
    XMP     ("XMP"),
    TEXT    ("Text"),
    
    //  ==========    Page Description Language  ==========
    AFP     ("AFP MO:DCA"),
    MMD     ("AFP Mixed/LineMode"),
    HPGL    ("HPGL"),
    PCL5    ("PCL 5"),
    PCL6    ("PCL 6"),
    PCLXL   ("PCL XL"),
    PDF     ("PDF"),
    PS      ("PostScript"),
    SAP     ("SAP GOF/ALF"),
    SVG     ("SVG"),
    XSLFO   ("XSL:FO"),
    
    //  ==========    Image Data Formats  ==========
    BMP     ("BMP"),
    GIF     ("GIF"),
    HEIC    ("HEIC"),
    HEIF    ("HEIF"),
    JBIG2   ("JBIG2"),
    JPEG    ("JPEG"),
    JPEG2000("JPEG 2000"),
    JPEGXR  ("JPEG XR"),
    PCX     ("PCX"),
    PNG     ("PNG"),
    TGA     ("Targa"),
    TIFF    ("TIFF"),
    WEBP    ("WebP");
    
    
    
    
    /**
     * Holds the display label, which is separate from the identifier returned by name(). For
     * example, PCL5 gives "PCL 5".
     */
    private String name;
    
    
    private FeatureFormats(String name)
    {
        this.name = name;
    }
    /**
     * Returns the label, not the constant identifier. For example, TGA yields "Targa".
     */
    public String getName()
    {
        return name;
    }
}
