package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Object types of the MO:DCA registry, identified by their registered ASN.1 object identifier
 * (OID 1.3.18.0.4.1.1.&lt;component id&gt;, encoded X'06072B12000401 01&lt;id&gt;' and zero-padded to
 * the sixteen bytes of the RegObjId field), each with a file extension used for export, a
 * description and the media type through which its content is parsed.
 */
public enum RegisteredObjectTypes implements L2RichValueEntity {
	/**
	 * The IOCA entries share one wildcard media type and the extension "ica". Only the OID value
	 * tells them apart, and every component id in this list is distinct.
	 */
	IOCA_FS10(oid(5), "ica", "IOCA FS10", "application/vnd.afpc.ioca*"),
	IOCA_FS11(oid(11), "ica", "IOCA FS11", "application/vnd.afpc.ioca*"),
	IOCA_FS45(oid(12), "ica", "IOCA FS45", "application/vnd.afpc.ioca*"),
	EPS(oid(13), "eps", "Encapsulated PostScript", "application/postscript"),
	STIFF_TRANS(oid(14), "tif", "TIFF", "image/tiff"),
	PCX(oid(19), "pcx", "Paint Brush Picture File Format (PCX)", "image/vnd.zbrush.pcx"),
	CMT(oid(20), "cmt", "Color Mapping Table (CMT)", "application/vnd.afpc.modca-cmtable"),
	GIF(oid(22), "gif", "Graphics Interchange Format (GIF)", "image/gif"),
	JFIF(oid(23), "jpg", "AFPC JPEG Subset (JFIF)", "image/jpeg"),
	SPDF(oid(25), "pdf", "PDF Single-page Object", "application/pdf"),
	PDF_RES(oid(26), "pdf", "PDF Resource Object", "application/pdf"),
	PCL(oid(34), "pcl", "PCL Page Object", "application/vnd.hp-PCL"),
	IOCA_FS42(oid(45), "ica", "IOCA FS42", "application/vnd.afpc.ioca*"),
	IOCA_TILE_RESOURCE(oid(47), "ica", "IOCA Tile Resource", "application/vnd.afpc.ioca*"),
	EPS_TRANS(oid(48), "eps", "EPS with Transparency", "application/postscript"),
	SPDF_TRANS(oid(49), "pdf", "PDF with Transparency", "application/pdf"),
	TTF(oid(51), "ttf", "TrueType/OpenType Font", "font/ttf"),
	TTC(oid(53), "ttc", "TrueType/OpenType Font Collection", "font/collection"),
	RAT(oid(54), "rat", "Resource Access Table (RAT)", "application/vnd.afpc.rat*"),
	IOCA_FS40(oid(55), "ica", "IOCA FS40", "application/vnd.afpc.ioca*"),
	CMR(oid(57), "cmr", "Color Management Resource (CMR)", "application/vnd.afpc.cmoca-cmresource"),
	JPEG2000(oid(58), "jp2", "JPEG2000 (JP2) File Format", "image/jp2"),
	STIFF(oid(60), "tif", "TIFF without Transparency", "image/tiff"),
	MTIFF_TRANS(oid(61), "tif", "TIFF Multiple Image File", "image/tiff"),
	MTIFF(oid(62), "tif", "TIFF Multiple Image - without Transparency", "image/tiff"),
	MPDF(oid(63), "pdf", "PDF Multiple Page File", "application/pdf"),
	MPDF_TRANS(oid(64), "pdf", "PDF Multiple Page - with Transparency", "application/pdf"),
	AFPC_PNG(oid(65), "png", "AFPC PNG Subset", "image/png"),
	AFPC_TIFF(oid(66), "tif", "AFPC TIFF Subset", "image/tiff"),
	AFPC_SVG(oid(68), "svg", "AFPC SVG Subset", "image/svg+xml");

	/**
	 * Built once in each constant's initializer, and getValue returns this same instance to every
	 * caller.
	 */
	private final L2RichValue<?> value;
	private final String fileExtension;
	private final String description;
	private final String mediaType;

	private RegisteredObjectTypes(L2RichValue<?> value, String fileExtension, String description, String mediaType) {
		this.value = value;
		this.fileExtension = fileExtension;
		this.description = description;
		this.mediaType = mediaType;
	}

	/**
	 * The sixteen-byte registered object identifier of a component id.
	 */
	private static L2RichValue<?> oid(int componentId) {
		// The cast keeps a component id up to 255 in one byte. The nine identifier bytes plus
		// seven zeros make the sixteen bytes of the field.
		return ValueFactory.createValue(new byte[] {0x06, 0x07, 0x2B, 0x12, 0x00, 0x04, 0x01, 0x01, (byte) componentId,
				0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00});
	}

	public L2RichValue<?> getValue() {
		return value;
	}

	/**
	 * Several constants share an extension, for example every PDF kind gives "pdf", so an exported
	 * file cannot be mapped back to a constant by its extension.
	 */
	public String getFileExtension() {
		return fileExtension;
	}

	public String getDescription() {
		return description;
	}

	public String getMediaType() {
		return mediaType;
	}

	public String printValue() {
		// Prints the component id, the last significant byte of the OID, e.g. x'39' - Color Management Resource (CMR).
		return ValueHelper.longToHexString(value.asArray()[8] & 0xFF, 1, null, "x'", "'") + " - " + description;
	}
}
