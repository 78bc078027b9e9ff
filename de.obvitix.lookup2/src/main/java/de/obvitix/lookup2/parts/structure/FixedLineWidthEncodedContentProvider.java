package de.obvitix.lookup2.parts.structure;

/**
 * Content of the encoded column: one character per byte, {@link #setLineWidth} bytes per line.
 */
public class FixedLineWidthEncodedContentProvider extends AbstractFixedLineWidthContent {

    public FixedLineWidthEncodedContentProvider() {
        // One character per byte, so text offsets equal byte indices.
        super(1);
    }
}
