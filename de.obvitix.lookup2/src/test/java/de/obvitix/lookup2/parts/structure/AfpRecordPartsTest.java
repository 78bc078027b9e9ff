package de.obvitix.lookup2.parts.structure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.obvitix.common.bundles.cpmff.ProfileTypes;
import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.ProfilesManager;
import de.obvitix.common.bundles.cpmff.universal.UniProfile;
import de.obvitix.common.bundles.license.License;
import de.obvitix.lookup2.Constants;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2RootElementCreator;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.parts.TestWindow;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ST;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * A record of an AFP file (5A framing: 5A, 2-byte length, then the structured field) selected in the structure tree of a
 * window as the program opens it, shown in the hex view and the properties part and edited in both.
 */
// drives the SWT event loop: a test that does not end within the time fails instead of blocking the build
@Timeout(value = 2, unit = TimeUnit.MINUTES)
class AfpRecordPartsTest {

    /** BDT DOC00001, EDT DOC00001: 17 bytes each. */
    static final byte[] AFP = HexFormat.of().parseHex("5A0010D3A8A8000000C4D6C3F0F0F0F0F1" + "5A0010D3A9A8000000C4D6C3F0F0F0F0F1");

    @TempDir
    Path folder;

    private final TestWindow w = new TestWindow();
    private HexViewPart hexView;
    private Composite properties;
    private L2RootElement root;
    private L2ParentElement edt;

    @BeforeEach
    void openFileAndSelectTheSecondRecord() throws Exception {
        // a trial licence (AFP parser, editable hex view), the document view's default profiles, the OSGi services' formats
        w.context.set(License.class, (License) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { License.class },
                (proxy, method, args) -> switch (method.getName()) {
                    case "isTrial", "isValid" -> true;
                    case "getFeatures" -> Set.of();
                    default -> null;
                }));
        // Created once, so every lookup hands out the same profile instances.
        Map<ProfileTypes, UniProfile> profiles = new ProfilesManager().createUniversal();
        // Answers getActiveUniProfile with the first profile of the asked class (args[0]) and null
        // when none matches; every other method answers null.
        w.context.set(ProfilesHandler.class, (ProfilesHandler) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ProfilesHandler.class },
                (proxy, method, args) -> method.getName().equals("getActiveUniProfile")
                        ? profiles.values().stream().filter(((Class<?>) args[0])::isInstance).findFirst().orElse(null) : null));
        ModulesHandler modulesHandler = new ModulesHandler();
        // Injected from the window context before it is put there, so the handler already has its
        // services when the parts look it up.
        ContextInjectionFactory.inject(modulesHandler, w.context);
        w.context.set(ModulesHandler.class, modulesHandler);
        // Both parts exist before the file is put into the context, so they can only learn of it
        // through context changes.
        w.part(Constants.STRUCTURE_PROPERTIES_PART, StructurePropertiesPart.class);
        hexView = w.part(Constants.STRUCTURE_HEXVIEW_PART, HexViewPart.class);
        w.shell.open();
        // the file opened as GlobalAppManager.openInWindow opens it (its instance is the test JVM's singleton, bound to
        // the first test window's context)
        Path file = Files.write(folder.resolve("doc.afp"), AFP);
        // The second argument marks the file writable, which the edits below need.
        FileData fileData = new FileData(file, true);
        w.context.set(L2FileData.class, fileData);
        // The file is parsed with the first parser configuration the modules offer for it.
        root = OsgiRuntime.service(L2RootElementCreator.class).createRootElement(fileData,
                (L2ParserConfig) modulesHandler.getParserConfigs(file).get(0), w.context);
        // Parsing runs in jobs, so the children are read only once every job has ended.
        w.waitUntil(() -> Job.getJobManager().isIdle());
        // The first child of the parser groups both records: index 0 is the BDT, index 1 the EDT.
        L2ParentElement group = (L2ParentElement) ((L2ParentElement) root.getRootParser()).getChildren().get(0);
        edt = (L2ParentElement) group.getChildren().get(1);
        // as the structure tree part puts the element selected in it into the window
        w.context.set(L2ParentElement.class, edt);
        properties = w.parts.get(Constants.STRUCTURE_PROPERTIES_PART).getContext().get(Composite.class);
        // The first bytes shown are the BDT's, so the view shows the file from byte 0; the EDT
        // label shows that the properties part has taken the selection.
        w.waitUntil(() -> hexView.getHexText().getText().startsWith("5A 00 10 D3 A8 A8")
                && TestWindow.find(properties, c -> c instanceof Label l && l.getText().equals("EDT")) != null);
    }

    @AfterEach
    void close() {
        w.dispose();
    }

    @Test
    void theRecordIsShownFromItsFirstByte() {
        // its bytes and its start byte from its 5A on (file offset 17), all 17 of its bytes marked
        assertEquals(0, hexView.getStartByte());
        // The mark belongs to the selected EDT, not to the start of the view.
        ExtStyleRange marked = hexView.getRanges().stream().filter(r -> r.element == edt).findFirst().orElseThrow();
        // The EDT follows the 17 bytes of the BDT, so both its start and its length are 17.
        assertEquals(17, marked.start);
        assertEquals(17, marked.length);
        // The start offset 17 is shown in hex as 0x11.
        assertNotNull(TestWindow.find(properties, c -> c instanceof Label l && l.getText().equals("0x00000011")));
    }

    @Test
    void theRecordIsEditedInThePropertiesAndTheHexView() throws Exception {
        // a property field being edited tells what is wrong in the line below the properties
        StyledText docName = (StyledText) TestWindow.find(properties, c -> c instanceof StyledText t && t.getText().equals("DOC00001"));
        // The only CLabel in the properties part is the info line below the fields.
        CLabel infoLabel = (CLabel) TestWindow.find(properties, c -> c instanceof CLabel);
        docName.notifyListeners(SWT.FocusIn, new Event());
        // One character longer than the 8 characters of the stored name, so the field reports an
        // error in dark red.
        docName.setText("DOC000019");
        assertEquals(AbstractRichField.DARK_RED, infoLabel.getForeground());
        assertFalse(infoLabel.getText().isEmpty());
        // The old text is restored before the focus leaves, so nothing is applied and the name
        // stays DOC00001 for the hex edit below.
        docName.setText("DOC00001");
        docName.notifyListeners(SWT.FocusOut, new Event());

        // a byte typed in the hex view, one digit after the other: the first leaves a blank for the second
        StyledText hexText = hexView.getHexText();
        // The name starts at byte 9 of the second record, so at file byte 17 + 9 = 26; each byte
        // takes 3 characters ("XX "), so its text starts at 78.
        int firstNameByte = (17 + 9) * 3;
        // Selecting the byte's two digits makes the typed digits replace them.
        hexText.setSelection(firstNameByte, firstNameByte + 2);
        hexText.insert("C");
        // After the first digit, the second stays blank until it is typed.
        assertEquals("C  D6", hexText.getText().substring(firstNameByte, firstNameByte + 5));
        hexText.insert("5");
        assertEquals("C5 D6", hexText.getText().substring(firstNameByte, firstNameByte + 5));
        // The name is the last child of the EDT; the typed byte has changed it in the model, not
        // only in the view.
        assertEquals("EOC00001", ((L2RichField<?>) edt.getChildren().get(edt.getChildren().size() - 1)).getValue().asString());
        Path saved = folder.resolve("saved.afp");
        // The serializer comes from the parser's context and writes the whole file anew.
        root.getRootParser().getContextVariable(L2Serializer.class).serialize(new FileData(saved, true), root.getRootParser(), null);
        byte[] expected = AFP.clone();
        // Only byte 26 may differ from the original file.
        expected[17 + 9] = (byte) 0xC5;
        assertArrayEquals(expected, Files.readAllBytes(saved));
    }

    @Test
    void returnAppliesAPropertyAndEscapeRestoresIt() throws Exception {
        // the document name, alone in its record: Escape drops the typed name, also when the focus moves on later
        StyledText docName = (StyledText) TestWindow.find(properties, c -> c instanceof StyledText t && t.getText().equals("DOC00001"));
        // Held before the key presses, so the assertions read the model field rather than the
        // widget.
        L2RichField<?> name = (L2RichField<?>) edt.getChildren().get(edt.getChildren().size() - 1);
        docName.forceFocus();
        docName.setText("DOCESC01");
        // Escape is sent as a verify key event, the way StyledText hands keys to its listeners.
        pressKey(docName, SWT.ESC);
        // Moving the focus away must not apply the name that Escape dropped.
        hexView.getHexText().forceFocus();
        assertEquals("DOC00001", docName.getText());
        assertEquals("DOC00001", name.getValue().asString());

        // Return applies the typed name
        docName.forceFocus();
        docName.setText("DOCRET01");
        // Return applies the name while the field still has the focus.
        pressKey(docName, SWT.CR);
        assertEquals("DOCRET01", name.getValue().asString());
    }

    /** A key pressed in the text field, as StyledText hands it to the verify key listeners. */
    private static void pressKey(StyledText text, int keyCode) {
        Event key = new Event();
        key.keyCode = keyCode;
        // The event carries no character, only the key code that the listeners check.
        text.notifyListeners(ST.VerifyKey, key);
    }
}
