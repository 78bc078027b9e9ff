package de.obvitix.lookup2.parts.structure;

/**
 * Content of the hex values column: three characters ("XX ") per byte, {@link #setLineWidth} bytes per line.
 */
public class FixedLineWidthHexValuesContentProvider extends AbstractFixedLineWidthContent {

    public FixedLineWidthHexValuesContentProvider() {
        // Must match the three characters bytesToHexString writes for each byte.
        super(HexViewPart.FACTOR_BYTE_TO_HEX);
    }
}
