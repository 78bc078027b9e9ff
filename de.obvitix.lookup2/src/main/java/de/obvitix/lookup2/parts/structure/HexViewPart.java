/*
 * Shows the bytes of the element selected in the structure tree as three synchronized columns
 * (file address, hex digits and decoded characters), padded with up to eight rows of neighbouring
 * bytes on each side and coloured by nesting level. An injected L2ParentElement triggers showHex,
 * which on the UI thread builds the coloured ranges via addRangesHierarchy, reads the bytes via
 * getBytesWithAncestorBytesWrap, converts each range's file offset into an offset in byteArray,
 * and renders all columns with presentBytes. The fields byteArray, ranges, startByte, lineWidth
 * and workElementInputStream are shared with HexViewPartEditingListener through the
 * package-private accessors. An info label reports changed or incorrect length bytes of the
 * selected element.
 */
package de.obvitix.lookup2.parts.structure;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.SingleByteCharsets;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainer;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.BufferedTreeInputStream;
import de.obvitix.lookup2.parsers.impl.StructureTreeSettings;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.impl.FileData;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.Persist;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class HexViewPart {
    /**
     * Used only to log a decoding failure in the encoded column.
     */
    private static final CdoLogger LOGGER = new CdoLogger("HexViewer");

    /**
     * The index of each digit equals its nibble value, so a nibble can be used directly as an
     * index into HEX_CHARS.
     */
    public static final String HEX_CHARS_STRING = "0123456789ABCDEF";
    /**
     * Appended to the hex text when the element stream still has unread bytes. Its length is also
     * subtracted from the limit passed when scaling style ranges.
     */
    private static final String SUFFIX_MAX_LENGTH = ">>>";

    public static final char[] HEX_CHARS = HEX_CHARS_STRING.toCharArray();

    private static final int COL_GAP = 10;

    private static final int MARGIN = 5;

    /**
     * Upper bound on the element bytes read at once and on the window kept by shiftBytes. Style
     * ranges starting at or beyond it are not applied but reported on stderr.
     */
    public static final int MAX_LENGTH = 16384;

    /**
     * Each byte becomes two hex digits and a space. This factor converts byte offsets into offsets
     * in the hex text.
     */
    public static final int FACTOR_BYTE_TO_HEX = 3;

    /**
     * Used when the parser config supplies no colours. addRangesHierarchy cycles through them, one
     * per nesting level, so with four colours a fifth level gets blue again.
     */
    private static final Color[] DEFAULT_COLORS = new Color[] {
        Display.getDefault().getSystemColor(SWT.COLOR_BLUE),
        Display.getDefault().getSystemColor(SWT.COLOR_RED),
        Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN),
        Display.getDefault().getSystemColor(SWT.COLOR_DARK_YELLOW)
    };

    /**
     * Foreground of the range covering a whole element including head and tail.
     */
    private static final Color DARK_GRAY = Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY);
    /**
     * Background behind length bytes that were changed or are incorrect.
     */
    private static final Color YELLOW = Display.getDefault().getSystemColor(SWT.COLOR_YELLOW);
    private static final Color WHITE = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
    private static final Color ORANGE = new Color(255, 175, 0);
    public static final Color DARK_RED = new Color(122, 0, 0);
    public static final Color BLACK = new Color(0, 0, 0);

    /**
     * Alpha 10 makes this an almost transparent background for the info label.
     */
    public static final Color TRANSPARENT_COLOR_10 = new Color(255, 255, 255, 10);

    @Inject
    IEclipseContext context;

    @Inject
    UISynchronize synchronizer;

    @Inject
    Display display;

    @Inject
    IEventBroker eventBroker;

    @Inject
    MTrimmedWindow window;

    @Inject
    GlobalAppManager globalAppManager;

    @Inject
    MPart hexPart;

    /**
     * May be null when nothing is selected; refreshHexText redraws from this field.
     */
    @Optional
    @Inject
    L2ParentElement parentElement;

    /**
     * Replaced in changeEncoding by the charset actually used. While it is null, showHex publishes
     * a charset taken from the parser, or ISO-8859-1 when the parser gives none.
     */
    @Optional
    @Inject
    Charset encoding;

    @Inject
    License license;

    @Inject
    ESelectionService selectionService;

    @Inject
    StructureTreeSettings settings;

    @Inject @Translation
    Messages messages;

    /**
     * Builds exactly three characters per byte, leaving a trailing space; callers trim when they
     * need a compact form. Example: {0x0A, (byte) 0xFF} gives "0A FF ". Null or empty input yields
     * "".
     */
    public static String bytesToHexString(final byte[] bytes) {
        if (bytes == null || bytes.length == 0) return "";
        final char[] hexChars = new char[bytes.length * FACTOR_BYTE_TO_HEX];
        for (int i = 0; i < bytes.length; i++) {
            final int j = i * FACTOR_BYTE_TO_HEX;
            // Masking with 0xFF turns negative bytes (0x80 and above) into 128..255, so the shift
            // below stays in 0..15.
            final int v = bytes[i] & 0xFF;
            hexChars[j] = HEX_CHARS[v >>> 4];
            hexChars[j + 1] = HEX_CHARS[v & 0x0F];
            hexChars[j + 2] = ' ';
        }
        return new String(hexChars);
    }

    private Composite parent;
    private ScrolledComposite scrollable;
    /**
     * Layout data for the scroll area, which fills the parent above the info label.
     */
    private GridData scrollableGridData = new GridData(GridData.FILL_BOTH);
    private Composite composite;
    private StyledText addrText;
    /**
     * Each of these column layouts is set on both the wrapper composite and its text widget. The
     * resize listener sets their minimumWidth from lineWidth.
     */
    private GridData addrLayout = new GridData(SWT.LEFT, SWT.FILL, true,
            true);
    private StyledText hexText;
    private GridData hexLayout = new GridData(SWT.LEFT,
            SWT.FILL, true,
            true);
    private StyledText encText;
    private GridData encLayout = new GridData(SWT.LEFT,
            SWT.FILL, true,
            true);

    /**
     * Average pixel width of one character of the bold text font, measured once in createControls.
     * All column widths are derived from it.
     */
    private int charWidth;
    private CLabel infoLabel;
    private GridData infoLabelGridData = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_END);

    /**
     * Custom text contents for the hex and encoded columns. Each is given the current lineWidth
     * before its text is replaced.
     */
    private FixedLineWidthHexValuesContentProvider fixedLineWidthHexValuesContent = new FixedLineWidthHexValuesContentProvider();
    private FixedLineWidthEncodedContentProvider fixedLineWidthEncodedContent = new FixedLineWidthEncodedContentProvider();

    private HexViewPartEditingListener hexTextListener;
    /**
     * Rebuilt on every showHex. addRangesHierarchy inserts at index 0, so the selected element's
     * coloured range ends up last and the outermost ancestor's ranges first. Because StyledText
     * lets later style ranges overwrite earlier ones, inner elements are drawn over their
     * ancestors.
     */
    private List<ExtStyleRange> ranges = new LinkedList<ExtStyleRange>();
    /**
     * Bytes shown per row. The initial value of 20 is replaced by the resize listener once the
     * scroll area has a width.
     */
    private int lineWidth = 20;
    private CharsetDecoder decoder;
    private CharsetEncoder encoder;
    /**
     * File offset of byteArray[0]. It labels the rows in the address column and turns each range's
     * absolute startByte into an offset into byteArray.
     */
    private long startByte;

    // Die Bytes von bytesWithAncestorWrap hintereinander, ggf. auf ganze Zeilen gekürzt
    // bzw. verschoben (siehe shiftBytes)
    private byte[] byteArray;

    // zum Aktuellen Element ([1]) gehören die umliegenden byte[][0] und byte[][2] bytes, die den gesamten
    // Container enthalten.
    // bytesWithAncestorWrap [0] enthält den Teil der Bytes, welche vor dem Beginn von Container liegen
    // bytesWithAncestorWrap [1] enthält die Container-Bytes
    // bytesWithAncestorWrap [2] enthält den Teil der Bytes, welche nach dem Ende von Container liegen
    private byte[][] bytesWithAncestorWrap;
    /**
     * Created by getElementBytes over the displayed element. shiftBytes continues reading from it,
     * and its hasNext decides whether the ">>>" suffix is shown.
     */
    private BufferedTreeInputStream workElementInputStream;
    /**
     * Toggled by a double-click on the address column.
     */
    private boolean encodeAdressInHex;

    @PostConstruct
    public void postConstruct(final Composite parent) {
        // Injected methods that ran before this assignment returned early because parent was still
        // null. They are therefore replayed here in order: changeEncoding first builds the decoder
        // and encoder, then the element selected at creation is shown.
        this.parent = parent;
        createControls();
        changeEncoding(encoding);

        // this is necessary for already selected parentElement when the HexViewPart is created
        if (parentElement != null) {
            showHex(parentElement);
        }
    }

    /**
     * Reacts to the refresh event only in the active window, and redraws the element from the
     * injected field rather than from the event.
     */
    @Inject
    @Optional
    public void refreshHexText(@UIEventTopic("L2_REFRESH_HEX_VIEW_EVENT") final MTrimmedWindow desiredWindow,
        @Active final MTrimmedWindow window) {
        if (window.equals(desiredWindow)) {
            showHex(parentElement);
        }
    }

    /**
     * Builds a one-column parent layout holding the scroll area and, below it, the info label. The
     * scroll area contains a three-column composite (address, hex, encoded), and each column's
     * text sits in a white wrapper with margins.
     */
    private void createControls() {
        GridLayout parentGridLayout = new GridLayout(1, true);
        parentGridLayout.marginWidth = 0;
        parentGridLayout.marginHeight = 0;
        parent.setLayout(parentGridLayout);
        parent.setBackground(display.getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

        scrollable = new ScrolledComposite(parent, SWT.V_SCROLL);
        scrollable.setLayoutData(scrollableGridData);

        scrollable.setAlwaysShowScrollBars(true);
        scrollable.setExpandHorizontal(true);
        scrollable.setExpandVertical(true);
        scrollable.setMinWidth(0);
        scrollable.setMinHeight(0);

        // Recomputes bytes per row from the client width. The space left after the eight-character
        // address column and the fixed pixel amounts is divided by four characters per byte: three
        // in the hex column and one in the encoded column. Example: width 1000 and charWidth 8
        // give 1000 - 64 - 50 = 886, and 886 / 32 = 27 bytes per row.
        scrollable.addControlListener(new ControlListener() {
            @Override
            public void controlResized(final ControlEvent e) {
                if (!composite.isDisposed()) {
                    int cpWidth = ((Composite) e.widget).getClientArea().width;
                    cpWidth -= (8 * charWidth);
                    cpWidth -= 20;
                    cpWidth -= 30;
                    final int lWidth = Math.max(1, cpWidth / (4 * charWidth));
                    // Widths and text are rebuilt only when the row width actually changes, so a
                    // resize within the same row count costs nothing.
                    if (lWidth != lineWidth) {
                        lineWidth = lWidth;

                        addrLayout.minimumWidth = 8 * charWidth;
                        hexLayout.minimumWidth = lineWidth * 3 * charWidth;
                        encLayout.minimumWidth = lineWidth * 1 * charWidth;

                        composite.layout();
                        if (byteArray != null) {
                            // getRanges returns start/length pairs sorted by offset, so the entry
                            // two from the end is the start of the last style range in the encoded
                            // column. The view scrolls to two rows above it.
                            if (encText.getRanges().length > 1) {
                                presentBytes(lineWidth,
                                    Math.max(0, encText.getRanges()[encText.getRanges().length - 2] - (2 * lineWidth)));
                            } else {
                                presentBytes(lineWidth, 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void controlMoved(final ControlEvent e) {}
        });

        composite = new Composite(scrollable, SWT.NONE);

        GridLayout gl = new GridLayout(3, false);
        gl.horizontalSpacing = COL_GAP;
        gl.marginWidth = MARGIN;
        composite.setLayout(gl);

        Composite wrapper = createNewWrapperCompositeWithMargins(composite);
        wrapper.setLayoutData(addrLayout);
        addrText = new StyledText(wrapper, SWT.MULTI | SWT.READ_ONLY | SWT.LEFT);
        addrText.setLayoutData(addrLayout);
        addrText.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.TEXT_FONT));
        addrText.addMouseListener(new MouseListener() {
            @Override
            public void mouseUp(final MouseEvent e) {}

            @Override
            public void mouseDown(final MouseEvent e) {}

            @Override
            public void mouseDoubleClick(final MouseEvent e) {
                // Only the address column depends on this flag, so only that column is redrawn.
                encodeAdressInHex = !encodeAdressInHex;
                presentBytesAddressColumn(lineWidth);
            }
        });

        wrapper = createNewWrapperCompositeWithMargins(composite);
        wrapper.setLayoutData(hexLayout);
        // The hex and encoded columns are editable when the license is a trial or includes the
        // AFP_EDIT feature; otherwise both are read-only.
        boolean readOnly = !license.isTrial() && !license.getFeatures().contains(Features.AFP_EDIT);
        int readOnlyFlag = readOnly ? SWT.READ_ONLY : SWT.NONE;
        hexText = new StyledText(wrapper, SWT.MULTI | SWT.LEFT | readOnlyFlag);
        hexText.setLayoutData(hexLayout);
        hexText.setFont(JFaceResources.getTextFont());
        hexText.setContent(fixedLineWidthHexValuesContent);

        wrapper = createNewWrapperCompositeWithMargins(composite);
        wrapper.setLayoutData(encLayout);
        encText = new StyledText(wrapper, SWT.MULTI | SWT.LEFT | readOnlyFlag);
        encText.setLayoutData(encLayout);
        encText.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.TEXT_FONT));
        encText.setContent(fixedLineWidthEncodedContent);

        // One listener object handles the hex column, and its nested encTextListener handles the
        // encoded column. Focus events from both columns go to the outer listener.
        hexTextListener = new HexViewPartEditingListener(this, settings);
        hexText.addMouseListener(hexTextListener);
        hexText.addSelectionListener(hexTextListener);
        hexText.addKeyListener(hexTextListener);
        hexText.addVerifyListener(hexTextListener);
        hexText.addModifyListener(hexTextListener);
        hexText.addFocusListener(hexTextListener);

        encText.addMouseListener(hexTextListener.encTextListener);
        encText.addKeyListener(hexTextListener.encTextListener);
        encText.addSelectionListener(hexTextListener.encTextListener);
        encText.addVerifyListener(hexTextListener.encTextListener);
        encText.addModifyListener(hexTextListener.encTextListener);
        encText.addFocusListener(hexTextListener);

        infoLabel = new CLabel(parent, SWT.NONE);
        infoLabel.setLayoutData(infoLabelGridData);
        infoLabel.setBackground(TRANSPARENT_COLOR_10);
        infoLabel.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);

        // Measures five mixed-width characters in the bold address font and rounds their average
        // up. Example: an extent of 42 px gives ceil(8.4) = 9.
        GC gc = new GC(addrText);
        Point cw = gc.textExtent("0QWM8");
        charWidth = (int) Math.ceil(cw.x / 5d);
        gc.dispose();

        scrollable.setContent(composite);

        // Dropped files are not shown in this view. Each dropped path is opened in a new window,
        // marked writable according to Files.isWritable.
        DropTarget target = new DropTarget(composite, DND.DROP_COPY | DND.DROP_LINK | DND.DROP_MOVE);

        // Receive data in File format
        target.setTransfer(new Transfer[] {FileTransfer.getInstance()});

        target.addDropListener(new DropTargetListener() {
            @Override
            public void dropAccept(final DropTargetEvent event) {}

            @Override
            public void drop(final DropTargetEvent event) {
                // open each dropped file in a new window
                if (event.data instanceof String[]) {
                    String[] filenames = (String[]) event.data;

                    if (filenames.length > 0) {
                        for (int i = 0; i < filenames.length; i++) {
                            Path filePath = Paths.get(filenames[i]);
                            globalAppManager.openInNewWindow(new FileData(filePath, Files.isWritable(filePath)),
                                    true, SwitchPerspectiveTargetTypes.ANY);
                        }
                    }
                }
            }

            @Override
            public void dragOver(final DropTargetEvent event) {}

            @Override
            public void dragOperationChanged(final DropTargetEvent event) {}

            @Override
            public void dragLeave(final DropTargetEvent event) {}

            @Override
            public void dragEnter(final DropTargetEvent event) {}
        });

    }

    /**
     * The white background and MARGIN padding frame each column separately inside the grey part
     * background.
     */
    private Composite createNewWrapperCompositeWithMargins(final Composite parent) {
        Composite result = new Composite(parent, SWT.LEFT);
        GridLayout gl = new GridLayout(1, true);
        gl.marginHeight = MARGIN;
        gl.marginWidth = MARGIN;
        result.setLayout(gl);
        result.setBackground(WHITE);
        return result;
    }

    /**
     * Runs again through injection whenever the selected L2ParentElement in the context changes.
     * It returns before the controls exist and when the selection is cleared. The actual work is
     * queued on the UI thread with asyncExec.
     */
    @Inject
    public void showHex(@Optional final L2ParentElement parentElement) {
        if (parent == null) return;
        if (parentElement == null) return;

        synchronizer.asyncExec(() -> {
            L2ParentElement workElement = parentElement;
            // Elements marked as having no hex view, or having no chunk, hide all three columns
            // but keep the last shown bytes.
            if ((workElement instanceof L2NoHexViewMarker) || workElement.getChunk() == null) {
                composite.setVisible(false);
            } else {
                composite.setVisible(true);

                if (encoding == null) {
                    // Setting the charset in the context lets the injected changeEncoding pick it
                    // up, which builds the decoder before the bytes are rendered.
                    Charset newEncodingFromParser = workElement.getContextVariable(Charset.class);
                    if (newEncodingFromParser == null) {
                    	newEncodingFromParser = StandardCharsets.ISO_8859_1;
                    }

                    context.set(Charset.class, newEncodingFromParser);
                }

                final L2ParserConfig config = workElement.getContextVariable(L2ParserConfig.class);
                // The parser config's colours win when present; otherwise the defaults are used.
                final Color[] colors = config != null ? config.getHexWindowColors() != null
                    ? config.getHexWindowColors() : DEFAULT_COLORS : DEFAULT_COLORS;

                final L2DataStream stream = workElement.getChunk().getStream();
                // Ranges must be cleared before addRangesHierarchy adds new ones, because that
                // method uses an empty list to decide which ranges are underlined.
                ranges.clear();
                showHexUsingChunks(workElement, stream, colors);
            }
        });
    }

    /**
     * Rendering steps: mark the ancestors, read the bytes around the outermost marked element,
     * trim to whole rows, map range offsets, possibly shift the window, draw, then fill the info
     * label. selectedElement keeps the original selection because workElement is replaced by the
     * outermost visible marked ancestor.
     */
    private void showHexUsingChunks(L2ParentElement workElement, final L2DataStream stream, final Color[] colors) {
        L2ParentElement selectedElement = workElement;
        if (!(workElement instanceof L2RichContainer)) {
            workElement = addRangesHierarchy(workElement, colors);
        }
        // Up to eight rows of sibling bytes are read before and after the element, at the current
        // row width.
        bytesWithAncestorWrap = getBytesWithAncestorBytesWrap(workElement, 8 * lineWidth);
        byteArray = MiscUtils.flattenBytes(Arrays.asList(bytesWithAncestorWrap));

        // While internalChanges is true the texts are replaced by code rather than by the user.
        hexTextListener.reset();
        if (byteArray == null || byteArray.length==0) {
            hexTextListener.internalChanges = true;
            hexText.setText("");
            addrText.setText("");
            encText.setText("");
            hexTextListener.internalChanges = false;
            setInfoLabel("", false);
        } else {
            // byteArray auf ganze Zeilen kürzen, dabei höchstens die nachfolgenden Bytes abschneiden
            int remainder = byteArray.length % lineWidth;
            if (remainder != 0 && bytesWithAncestorWrap[2].length>=0) {
                byteArray = Arrays.copyOfRange(byteArray, 0, byteArray.length - Math.min(remainder, bytesWithAncestorWrap[2].length));
            }

            // Rich elements start their bytes at the data offset rather than at the chunk start.
            // Subtracting the prefix length gives the file offset of the first shown byte; for
            // example, container start 1000 and a 160-byte prefix give startByte 840.
            long containerStartByte = workElement.getChunk().getStartByte();
            if (workElement instanceof L2RichElement<?>) {
                L2RichElement<?> l2RichElement = (L2RichElement<?>)workElement;
                containerStartByte = l2RichElement.getDataOffsetStartByte();
            }
            startByte = containerStartByte - bytesWithAncestorWrap[0].length;
            if (!(workElement instanceof L2RichContainer)) {
                int minStart = MAX_LENGTH;
                int maxEnd = 0;
                // Converts each absolute range start to an offset in byteArray. Ranges of
                // MAX_LENGTH or more are left out of the span used to decide on shifting, because
                // they could never fit the window.
                for (ExtStyleRange styleRange : ranges) {
                    styleRange.start = (int) (styleRange.startByte - startByte);
                    if (styleRange.length < MAX_LENGTH) {
                        minStart = Math.min(minStart, styleRange.start);
                        maxEnd = Math.max(maxEnd, styleRange.start + styleRange.length);
                    }
                }
                // The window is shifted only when the highlights reach past MAX_LENGTH yet their
                // combined span would still fit inside it.
                if (maxEnd > MAX_LENGTH && maxEnd - minStart < MAX_LENGTH) {
                    shiftBytes(minStart, maxEnd);
                }
            } else {
                // A rich container gets a single range over its own bytes, placed right after the
                // prefix and coloured with the first colour.
                ranges.add(new ExtStyleRange(workElement, bytesWithAncestorWrap[0].length, bytesWithAncestorWrap[1].length, colors[0], null, containerStartByte));
            }

            // The last range belongs to the selected element in both branches, so the view scrolls
            // to two rows above it.
            presentBytes(lineWidth, Math.max(0, ranges.getLast().start - (2 * lineWidth)));

            // check the used lengths for info line
            L2RichLength length;
            // The lengths in the message exclude the head bytes that are not length bytes.
            // Example: a 6-byte head with 2 length bytes and an original full length of 100
            // reports 96.
            if (selectedElement instanceof L2RichParentElement<?> && (length = ((L2RichParentElement<?>)selectedElement).getLength()) instanceof L2RichLength) {
                final L2RichLength richLength = length;
                int headWithoutLengthBytesLength = richLength.headBytes().length - richLength.lengthBytes().length;
                long originalLength = richLength.getOriginalFullLength() - headWithoutLengthBytesLength;
                byte[] originalLengthBytes = richLength.originalLengthBytes();
                if (richLength.lengthBytesChanged()) {
                    long newLength = richLength.getFullLength() - headWithoutLengthBytesLength;
                    byte[] newLengthBytes = richLength.lengthBytes();
                    setInfoLabel(
                        String.format(messages.hexViewPart_LengthBytesChanged_5_args, bytesToHexString(originalLengthBytes).trim(), originalLength,
                            bytesToHexString(newLengthBytes).trim(), newLength, newLength - originalLength),
                        false);
                    // Set after setInfoLabel, because setInfoLabel resets the foreground to black.
                    infoLabel.setForeground(new Color(165, 110, 0));
                } else if (richLength.originalLengthBytesIncorrect()) {
                    // The corrected length is recalculated from the owner element and turned into
                    // bytes with ValueHelper.longToBytes, so both the old and the expected length
                    // bytes can be shown.
                    long newLength = richLength.getOwnerElementLength(true, true) - headWithoutLengthBytesLength;
                    byte[] newLengthBytes = ValueHelper.longToBytes(newLength);
                    setInfoLabel(
                        String.format(messages.hexViewPart_LengthBytesIncorrect_5_args, bytesToHexString(originalLengthBytes).trim(),
                            originalLength, bytesToHexString(newLengthBytes).trim(), newLength, newLength - originalLength),
                        false);
                } else {
                    setInfoLabel("", false);
                }
            } else {
                setInfoLabel("", false);
            }
        }
    }

    /**
     * "byteArray" wird verschoben, damit die Textlänge < MAX_LENGTH bleibt. Alle Höhepunkte bleiben am
     * konstanten Platz auf diese Weise, aber der ganze Fenster "wandert".
     */
    private void shiftBytes(final int minStart, final int maxEnd) {
        // Example: minStart 20000 and maxEnd 21000 give a span of 1000, a base shift of 4616, and
        // an ideal suffix of ceil(15384 / 2) = 7692. With a container length of 40000 the suffix
        // stays 7692, so the shift becomes 12308 and targetEnd 28692, which centres the highlights
        // in the window.
        int shift = maxEnd - MAX_LENGTH;
        final ExtStyleRange containerRange = ranges.getFirst();
        final int length = maxEnd - minStart;
        final int idealSuffixLength = Math.ceilDiv(MAX_LENGTH - length, 2);
        // Limits the suffix to the bytes left in the outermost range after the highlights, so the
        // window does not aim past that range.
        final int maxSuffixLength = containerRange.length - maxEnd;
        final int suffixLength = Math.min(maxSuffixLength, idealSuffixLength);
        shift += suffixLength;
        final int targetEnd = MAX_LENGTH + shift;

        byte[] currentWindow = bytesWithAncestorWrap[1];
        int currentWindowEnd = currentWindow.length;

        // Each pass appends the next buffer from the element stream and keeps the last MAX_LENGTH
        // bytes. Once targetEnd is reached, it keeps the MAX_LENGTH bytes ending exactly at
        // targetEnd instead. An empty read before that point throws.
        while (true) {
            try {
                final byte[] nextBytes = workElementInputStream.readNextBufferSizeManyBytes();
                if (nextBytes.length == 0) {
                    throw new RuntimeException("Internal Error: 304");
                }
                currentWindow = MiscUtils.flattenBytes(Arrays.asList(currentWindow, nextBytes));
                currentWindowEnd += nextBytes.length;
                final boolean notDoneYet = currentWindowEnd < targetEnd;

                final int diff = notDoneYet ? 0 : currentWindowEnd - targetEnd;
                currentWindow = Arrays.copyOfRange(currentWindow, currentWindow.length - MAX_LENGTH - diff, currentWindow.length - diff);

                if (!notDoneYet) {
                    break;
                }
            } catch (IOException e) {
                // On a read failure the method returns before touching byteArray, the ranges or
                // startByte.
                e.printStackTrace();
                return;
            }
        }

        byteArray = currentWindow;
        for (final ExtStyleRange styleRange: ranges) {
            // The prefix bytes are not part of the new window, so their length is removed from
            // each start along with the shift. Starts that would become negative are clamped to 0.
            styleRange.start = Math.max(styleRange.start - shift - bytesWithAncestorWrap[0].length, 0);
        }
        startByte += shift;
    }

    /**
     * @param workElement Das Element, für das der HexViewer die Bytes anzeigen soll
     * @param ancestorBytesWrapLength bis zu wieviel Bytes werden die Nachbarn der Elternknoten ausgelesen; aus diesen kann
     *          nur ein Wrap entstehen, das hier ausgewählte <code>workElement</code> soll aber im Zentrum stehen.
     * @return Liste der Bytes von Nachbarn der Elternknoten, das <code>workElement</code> selber, Bytes von Nachbarn.
     */
    private byte[][] getBytesWithAncestorBytesWrap(final L2ParentElement workElement, final int ancestorBytesWrapLength) {
        // Result layout: [0] prefix sibling bytes, [1] element bytes, [2] suffix sibling bytes.
        // showHexUsingChunks relies on index 0 and 2 to compute startByte and the trimming.
        final byte[] prefixSiblingBytes = getSiblingBytes(workElement, ancestorBytesWrapLength, true);
        final byte[] suffixSiblingBytes = getSiblingBytes(workElement, ancestorBytesWrapLength, false);

        final byte[] elementBytes = getElementBytes(workElement);

        // When the element read fills MAX_LENGTH, no suffix is added, so only element bytes follow
        // in the view.
        return new byte[][] { prefixSiblingBytes, elementBytes, elementBytes.length == MAX_LENGTH ? new byte[0] : suffixSiblingBytes };
    }

    private byte[] getElementBytes(final L2ParentElement workElement) {
        // Rich elements read their full length, capped at MAX_LENGTH; other elements read
        // MAX_LENGTH. readNBytes may return fewer bytes when the element is shorter.
        final int bufferSize = (int) Math.min(workElement instanceof L2RichElement<?> ? ((L2RichElement<?>) workElement).getLength().getFullLength() : MAX_LENGTH, MAX_LENGTH);
        try {
            // Kept open in the field so shiftBytes can read further and the hex column can test
            // hasNext.
            workElementInputStream = new BufferedTreeInputStream(workElement, new byte[bufferSize]);
            return workElementInputStream.readNBytes(bufferSize);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new byte[0];
    }

    /**
     * @param workElement Element, für das sein vorangehende oder nachfolgende Geschwister gefunden werden sollen
     * @param ancestorBytesWrapLength Bis zu wieviel Bytes vorangehende oder nachfolgende Geschwister ausgelesen werden sollen
     * @param prefix Gibt an, ob nach vorangehenden (prefix=true) oder nachfolgenden (prefix=false) Geschwistern gesucht werden soll
     * @return Eine Liste von bytes von nach vorangehenden (prefix=true) oder nachfolgenden (prefix=false) Geschwistern, bis zur Länge <code>ancestorBytesWrapLength</code>
     */
    private byte[] getSiblingBytes(final L2ParentElement workElement, final int ancestorBytesWrapLength, final boolean prefix) {
        // Collects the siblings of the element and of its ancestors on one side. The stream is
        // closed by try-with-resources, and an IOException yields an empty array.
        final List<L2Element> siblingsBeforeOrAfterWorkElement = workElement.getAllAncestorSiblings(prefix);
        try (BufferedTreeInputStream inputStream =
            new BufferedTreeInputStream(siblingsBeforeOrAfterWorkElement, new byte[ancestorBytesWrapLength], prefix)) {
            final byte[] siblingBytes = inputStream.readNBytes(ancestorBytesWrapLength);
            if (prefix) {
                // Prefix bytes are reversed in place before returning.
                BufferedTreeInputStream.reverseByteArray(siblingBytes);
            }
            return siblingBytes;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Sums the offset lengths from the given element upwards, including the first visible rich
     * container found. Example: ancestors with offsets 4 and 2 followed by a visible container
     * with offset 3 give 9. Without such a container the sum is discarded and 0 is returned.
     */
    private long getAncestorsOffsetLengthUntilFirstVisibleAncestorRichContainer(L2ParentElement parentElement) {
        int dataOffsetLength = 0;
        while (parentElement != null) {
            dataOffsetLength += (parentElement instanceof L2RichElement<?>) ? ((L2RichElement<?>)parentElement).getLength().offsetLength() : 0;
            if (parentElement instanceof L2RichContainer && parentElement.isVisible()) {
                return dataOffsetLength;
            }
            parentElement = parentElement.getParent();
        }
        // no visible RichContainer among the ancestors
        return 0;
    }

    /**
     * The first loop finds the outermost visible element that is neither a rich container nor a
     * marker. The second loop adds ranges for every such element from the selection upwards,
     * computing each start from that outermost element. It returns the outermost element, whose
     * bytes are then read.
     */
    private L2ParentElement addRangesHierarchy(L2ParentElement start, final Color[] colors) {
        int cIndex = 0;

        L2ParentElement lastParent = null;

        // lastParent is the outermost visible element that is neither a RichContainer nor a NoHexViewMarker
        L2ParentElement workElement = start;
        while (workElement != null) {
            if (!(workElement instanceof L2RichContainer || workElement instanceof L2NoHexViewMarker) && workElement.isVisible()) {
                lastParent = workElement;
            }
            workElement = workElement.getParent();
        }
        workElement = start;
        while (workElement != null) {
            if (!(workElement instanceof L2RichContainer) && !(workElement instanceof L2NoHexViewMarker) && workElement.isVisible()) {

                // where the data of the outermost element begins in the file as it is now
                long startByte = (lastParent instanceof L2RichElement<?> lastParentRichElement) ?
                    lastParentRichElement.getDataOffsetStartByte() + lastParentRichElement.getLength().dataOffset() : lastParent.getChunk().getStartByte();
                // For inner elements the start moves from the outer element's data to this
                // element: remove the outer offset, add the offsets of intervening ancestors, add
                // the full lengths of all preceding siblings up to the outer element, then add
                // this element's own offset.
                if (workElement != lastParent) {
                    startByte -= (lastParent instanceof L2RichElement<?> lastParentRichElement) ?
                        lastParentRichElement.getLength().offsetLength() : 0;
                    startByte += getAncestorsOffsetLengthUntilFirstVisibleAncestorRichContainer(workElement.getParent());
                    List<L2Element> siblingList = workElement.getAllAncestorSiblings(true, lastParent);
                    for (L2Element sibling : siblingList) {
                        startByte += (sibling instanceof L2RichElement<?> siblingRichElement) ?
                            siblingRichElement.getLength().getFullLength() : 0;
                    }
                    startByte += (workElement instanceof L2RichElement<?> workElementRichElement) ? workElementRichElement.getLength().offsetLength() : 0;
                } else {
                    // the element is marked from its head on, as its children are
                    startByte -= (lastParent instanceof L2RichElement<?> lastParentRichElement) ? lastParentRichElement.getLength().headLength() : 0;
                }
                // head, data and tail
                int actualExtent = (int) ((workElement instanceof L2RichElement<?> workElementRichElement) ?
                    workElementRichElement.getLength().getFullLength() - workElementRichElement.getLength().offsetLength() : 0);
                // Only the first element processed, which is the selection, adds its ranges to an
                // empty list, so only its ranges are underlined. getUnderlinedBytes reads them
                // back.
                boolean underlineFirst = ranges.isEmpty();
                // The start offset is set to 0 here and filled in later from startByte in
                // showHexUsingChunks.
                ranges.add(0, new ExtStyleRange(workElement, 0, actualExtent, colors[cIndex], null, startByte, underlineFirst));
                // Wraps the colour index so deeper hierarchies reuse the palette.
                if (++cIndex == colors.length) {
                    cIndex = 0;
                }

                // DARK_GRAY markiert das ganze Element samt Kopf und Ende,
                // YELLOW geänderte oder fehlerhafte Längenbytes
                L2RichLength length;
                if (workElement instanceof L2RichParentElement<?> && (length = ((L2RichParentElement<?>)workElement).getLength()) instanceof L2RichLength) {
                    final L2RichLength<?> length1 = (L2RichLength<?>)length;
                    // Only elements with a head offset or a tail get the grey whole-element range.
                    if (length1.offsetLength() + length1.tailLength() > 0) {
                        if (length1.lengthBytesChanged() || length1.originalLengthBytesIncorrect()) {
                            final int lengthBytesLength = length1.lengthBytes().length;
                            // The length bytes sit at the end of the head, so they start
                            // headLength minus their own length after the range start.
                            ranges.add(0, new ExtStyleRange(workElement, 0, lengthBytesLength, null, YELLOW, startByte + length1.headLength() - lengthBytesLength, underlineFirst));
                        }

                        ranges.add(0, new ExtStyleRange(workElement, 0, (int) length1.getFullLength(), DARK_GRAY, null, startByte - length1.offsetLength(), underlineFirst));
                    }
                }
            }
            workElement = workElement.getParent();
        }

        return lastParent;
    }

    /**
     * Order matters: the texts and styles are set and the layout is recomputed before the cursor
     * is placed, because getLocationAtOffset needs the laid-out text. The same offset is set in
     * both columns, clamped to MAX_LENGTH.
     */
    private void presentBytes(final int lineWidth, int cursorPosition) {
        presentBytesAddressColumn(lineWidth);
        presentBytesHexValuesColumn(lineWidth);
        presentBytesEncodedColumn(lineWidth);

        cursorPosition = Math.min(cursorPosition, MAX_LENGTH);

        composite.layout();
        // Sizing the content to the visible width with free height gives the scroll area its
        // vertical scroll range.
        scrollable.setMinSize(composite.computeSize(scrollable.getClientArea().width, SWT.DEFAULT));
        try {
            hexText.setSelection(cursorPosition);
            encText.setSelection(cursorPosition);
            scrollable.setOrigin(encText.getLocationAtOffset(cursorPosition));
        } catch (IllegalArgumentException e) {
            // cursor position lies outside the displayed text
            return;
        }
    }

    /**
     * One zero-padded eight-digit label per row, upper-cased. Example: startByte 840 with 20 bytes
     * per row in hex mode gives 00000348, 0000035C, and so on. trim drops the final line
     * separator.
     */
    private void presentBytesAddressColumn(final int lineWidth) {
        StringBuilder address = new StringBuilder();

        final String formatString = encodeAdressInHex ? "%08x" : "%08d";

        for (int addr = 0; addr < byteArray.length; addr+= lineWidth) {
            address.append(String.format(formatString, startByte + addr)).append(System.lineSeparator());
        }
        if (!addrText.isDisposed()) addrText.setText(address.toString().trim().toUpperCase());
    }

    private void presentBytesHexValuesColumn(final int lineWidth) {
        fixedLineWidthHexValuesContent.setLineWidth(lineWidth);

        if (!hexText.isDisposed()) {
            hexTextListener.internalChanges = true;
            // The ">>>" marker is appended when the element stream still has bytes beyond the
            // shown window.
            hexText.setText(bytesToHexString(byteArray) + (workElementInputStream.hasNext() ? SUFFIX_MAX_LENGTH : ""));
            hexTextListener.internalChanges = false;
            setStyleRanges(hexText, FACTOR_BYTE_TO_HEX);
        }
    }

    /**
     * Used for the encoded column, where one character stands for one byte.
     */
    protected void setStyleRanges(final StyledText styledText) {
        setStyleRanges(styledText, 1);
    }

    /**
     * Each range is scaled by the factor and limited to MAX_LENGTH minus the suffix length. Ranges
     * that StyledText rejects as lying past the text are skipped silently.
     */
    protected void setStyleRanges(final StyledText styledText, final int factor) {
        for (final ExtStyleRange esr : ranges) {
            if (esr.start < MAX_LENGTH) {
                try {
                    styledText.setStyleRange(esr.multiplyStartAndLength(factor, MAX_LENGTH - SUFFIX_MAX_LENGTH.length()));
                } catch (IllegalArgumentException e) {
                    // range lies beyond the displayed text
                }
            } else {
                System.err.println(String.format("Hex-View: StyleRange (start: %d, length: %d) with foreground color '%s' outside text length %d (max length: %d)!",
                    esr.start,
                    esr.length,
                    String.valueOf(esr.foreground),
                    styledText.getText().length(),
                    MAX_LENGTH));
            }
        }
    }

    /**
     * The decoder comes from changeEncoding and always uses a single-byte charset, so each byte
     * yields one character and style offsets need no scaling.
     */
    protected void presentBytesEncodedColumn(final int lineWidth) {
        try {
            fixedLineWidthEncodedContent.setLineWidth(lineWidth);

            if (!encText.isDisposed()) {
                hexTextListener.internalChanges = true;
                // Malformed or unmappable bytes are shown as ".", as configured in changeEncoding.
                encText.setText(decoder.decode(ByteBuffer.wrap(byteArray)).toString());
                hexTextListener.internalChanges = false;
                setStyleRanges(encText);
            }
        } catch (CharacterCodingException e) {
            // kann wahrsch. nie ausgelöst werden
            encText.setText("----");
            LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    @Persist
    public void persist() {
        // Called by the workbench on save; it only queries the part's dirty flag.
        hexPart.isDirty();
    }

    /**
     * Resets the foreground each time, so a caller wanting another colour must set it afterwards.
     */
    protected void setInfoLabel(final String message, final boolean isError) {
        infoLabel.setText(message);
        if (isError) {
            infoLabel.setForeground(DARK_RED);
        } else {
            infoLabel.setForeground(BLACK);
        }
    }

    /**
     * Runs again through injection whenever the context charset changes. It does nothing before
     * the controls exist or for a null charset.
     */
    @Inject
    public void changeEncoding(@Optional Charset newEncoding) {
        if (parent == null) return;
        if (newEncoding == null) return;

        // Multi-byte charsets are replaced by ISO-8859-1 so that every byte maps to one character.
        encoding = SingleByteCharsets.from(newEncoding) != null ? newEncoding : StandardCharsets.ISO_8859_1;
        decoder = encoding.newDecoder();
        decoder.onMalformedInput(CodingErrorAction.REPLACE);
        decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        decoder.replaceWith(".");

        // The encoder is not used here; it is exposed through getEncoder, and unencodable input
        // becomes the byte '.'.
        encoder = encoding.newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPLACE);
        encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
        encoder.replaceWith(new byte[] {'.'});

        // Only the encoded column depends on the charset, so only that column is redrawn.
        if (byteArray != null) {
            presentBytesEncodedColumn(lineWidth);
        }
    }

    /**
     * The package-private accessors let HexViewPartEditingListener, which receives this part, read
     * and change the shared view state.
     */
    ScrolledComposite getScrollable() {
        return scrollable;
    }

    long getStartByte() {
        return startByte;
    }

    StyledText getHexText() {
        return hexText;
    }

    StyledText getEncText() {
        return encText;
    }

    CharsetEncoder getEncoder() {
        return encoder;
    }

    /**
     * Returns the live list; getStyledRanges returns a copy.
     */
    List<ExtStyleRange> getRanges() {
        return ranges;
    }

    int getLineWidth() {
        return lineWidth;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    /**
     * Replaces the shown bytes without redrawing any column.
     */
    void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    Composite getParent() {
        return parent;
    }

    void setDirty(boolean isDirty) {
        hexPart.setDirty(isDirty);
    }

    public L2ParentElement getParentElement() {
        return parentElement;
    }

    /**
     * Returns the bytes of the first underlined range that lies fully inside byteArray. These are
     * the selected element's ranges, so the selection's bytes are returned, or an empty array when
     * none fits.
     */
    public byte[] getUnderlinedBytes() {
        for (final ExtStyleRange extStyleRange : ranges) {
            int end = extStyleRange.start + extStyleRange.length;
            if (extStyleRange.underline && end <= byteArray.length) {
                return Arrays.copyOfRange(byteArray, extStyleRange.start, end);
            }
        }
        return new byte[0];
    }

    /**
     * True only once the controls exist and the columns are not hidden by showHex.
     */
    public boolean isVisible() {
        if (composite != null && composite.isVisible()) {
            return true;
        }
        return false;
    }

    public boolean isEncodingAddressesInHex() {
        return encodeAdressInHex;
    }

    /**
     * A copy, so callers cannot change the list used for styling.
     */
    public List<ExtStyleRange> getStyledRanges() {
        return new ArrayList<>(ranges);
    };
}
