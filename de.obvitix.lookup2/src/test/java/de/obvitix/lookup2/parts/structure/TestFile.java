/*
 * Defines a tiny record format and the parser, objects tree and module wiring that let the program
 * open it in tests. The template classes describe the bytes: REC records of two 2-byte fields
 * under the TEST parser template. Modules hands the window one parser config and one Factory for
 * any file path, and Factory makes a TestParser. After reading, TestParser.afterRead turns its
 * records into an Obj tree that the objects parts show. TestParser also records every selection it
 * is told of, and the thread it was told on, so tests can check what reached it.
 */
package de.obvitix.lookup2.parts.structure;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.objects.AbstractEmptyDOMObject;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A small file format made of the engine's template classes: a run of 4-byte records "REC", each holding two 2-byte
 * unsigned fields "A" and "B". After reading, the parser builds an objects tree: a root "Document" with an object
 * "Record at n" per record (n = start byte), each holding an object "Value v" per field; each object starts at its
 * record (the root at the parser) and shows its label as its properties.
 */
final class TestFile {

    /**
     * Eight bytes make two 4-byte records, starting at bytes 0 and 4; the tests check these start
     * bytes, and the save tests overwrite the first two bytes.
     */
    static final byte[] INPUT = { 0x00, 0x01, 0x00, 0x02, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF };

    static final class ValueTpl extends RichFieldTpl {
        ValueTpl(String id) {
            // The label becomes "Field A" or "Field B"; each field is 2 bytes read as an unsigned
            // binary integer, so two of them fill a 4-byte record exactly.
            super(id, "Field " + id, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
        }

        @Override
        public RichField instantiate(L2ParentElement parent) {
            // Each call makes a new field bound to its record and to this shared template.
            return new RichField(parent, this);
        }
    }

    static final class RecTpl extends RichRecordTpl {
        RecTpl() {
            // The id "REC" is what the structure search in the tests matches on.
            super("REC", "Record", null, FixedLengthTpl.LENGTH_4);
        }

        @Override
        public void constitute() {
            // A is added before B, so a record's first child, which the tests edit, is A at the
            // record's first two bytes.
            addElementTemplate(new ValueTpl("A"));
            addElementTemplate(new ValueTpl("B"));
        }

        @Override
        public RichRecord instantiate(L2ParentElement parent) {
            return new RichRecord(parent, this);
        }
    }

    /**
     * Static fields initialize in textual order, so REC is already set when PARSER is built below
     * and whenever its template reads REC.
     */
    static final RecTpl REC = new RecTpl();

    static final class ParserTpl extends AbstractRichParserTpl {
        ParserTpl() {
            super("TEST", "Test file", null);
        }

        @Override
        public void constitute() {
            addElementTemplate(REC, false);
        }

        @Override
        public L2PositionPattern getPositionPattern() {
            // The pattern wraps the REC template in mult; with the eight input bytes the tests
            // expect two records under the parser.
            return PositionPatternImpl.mult(PositionPatternImpl.templ(REC));
        }
    }

    static final ParserTpl PARSER = new ParserTpl();

    /**
     * An objects-tree node that registers itself with its parent when built, so constructing nodes
     * top-down is all it takes to build the tree; children keep the order of construction.
     */
    static class Obj extends AbstractEmptyDOMObject {
        private final String label;
        private final L2ParentElement start;
        private final List<L2DOMObject> children = new ArrayList<>();

        Obj(Obj parent, String label, L2ParentElement start) {
            super(parent, null);
            this.label = label;
            this.start = start;
            // Only the root has no parent and so is in no list.
            if (parent != null) {
                parent.children.add(this);
            }
        }

        @Override public String getLabel() { return label; }
        @Override public L2ParentElement getStartElement() { return start; }
        /**
         * Shows the label as a single Label; the tests read it as the first child of the
         * properties content.
         */
        @Override public void viewProperties(Composite composite) { new Label(composite, SWT.NONE).setText(label); }
        @Override public String getType() { return "TEST"; }
        /**
         * The objects search matches on the label, so "Record" finds "Record at 0" before "Record
         * at 4", and "Document" does not match.
         */
        @Override public String searchableString() { return label; }
        @Override public List<L2DOMObject> getChildren() { return children; }
        @Override public boolean hasChildren() { return !children.isEmpty(); }
        /**
         * The tree shows exactly the same list as the children, so hasTreeChildren only needs
         * hasChildren.
         */
        @Override public List<L2DOMObject> getTreeChildren() { return children; }
        @Override public boolean hasTreeChildren() { return hasChildren(); }
    }

    static final class DomRoot extends Obj implements L2DOMRoot {
        private final L2Parser parser;

        DomRoot(L2Parser parser) {
            // The root starts at the parser itself and has no parent.
            super(null, "Document", parser);
            this.parser = parser;
        }

        @Override public L2DOMRoot getRootObject() { return this; }
        @Override public L2Parser getParser() { return parser; }
    }

    static final class TestParser extends AbstractRichParser<ParserTpl> {
        /**
         * Null until afterRead has run; a failed read leaves it null.
         */
        private DomRoot rootObject;
        final List<Object> selected = new ArrayList<>();
        /**
         * Written on whatever thread calls selectionChanged and read by the test thread, hence
         * volatile; tests expect the UI thread here.
         */
        volatile Thread selectedOn;

        TestParser(L2ParentElement parent, ParserTpl template) {
            super(parent, template);
        }

        @Override
        public boolean afterRead() {
            // A new root is built on every read, so a reloaded file gets a tree distinct from the
            // old one.
            rootObject = new DomRoot(this);
            try {
                for (L2Element record : getChildren()) {
                    // Each record is a parent element whose start byte names the object, for
                    // example "Record at 4" for the second record.
                    Obj recordObject = new Obj(rootObject, "Record at " + record.getChunk().getStartByte(), (L2ParentElement) record);
                    for (L2Element field : ((L2ParentElement) record).getChildren()) {
                        // The field's value goes into the label, but the object starts at its
                        // record, not at the field.
                        new Obj(recordObject, "Value " + ((L2RichField<?>) field).getValue().asLong(), (L2ParentElement) record);
                    }
                }
            } catch (L2Exception e) {
                // A field value that cannot be read makes the read fail and skips super.afterRead.
                return false;
            }
            return super.afterRead();
        }

        @Override public void postConstruct() { }
        @Override public L2DOMRoot getRootObject() { return rootObject; }
        /**
         * Both overloads add to the same list, so the tests can check the last item whichever kind
         * was selected.
         */
        @Override public void selectionChanged(L2ParentElement selectedElement) { selected.add(selectedElement); selectedOn = Thread.currentThread(); }
        @Override public void selectionChanged(L2DOMObject selectedObject) { selected.add(selectedObject); selectedOn = Thread.currentThread(); }
        @Override public void viewerChanged(Properties properties) { }
    }

    static final class Config implements L2ParserConfig {
        @Override public boolean hasObjects() { return true; }
        @Override public boolean hasStructure() { return true; }
        /**
         * Accepts any data, so any file given to the window is parsed in this format.
         */
        @Override public boolean checkSuitability(L2DataStream dataStream, long dataLength) { return true; }
        @Override public L2Format getFormat() { return null; }
        @Override public boolean creatable() { return true; }
    }

    static final class Factory implements L2ParserFactory {
        @Override
        public L2Parser createParser(L2ParserConfig parserConfig, String name, L2ParentElement parent) {
            // Ignores the config and the name; each parser gets the shared PARSER template.
            return new TestParser(parent, PARSER);
        }
        @Override public void destroyParser(L2Parser parser) { }
        @Override public String getName() { return "Test"; }
        @Override public List<L2Config> getConfigs() { return List.of(); }
        @Override public void loadPreferences() { }
        @Override public void persistPreferences() { }
        @Override public void dispose() { }
    }

    /** Factories and file mappings come from OSGi services in the program; here the one test format. */
    static final class Modules extends ModulesHandler {
        /**
         * One factory and one config per handler, returned for every request, so every lookup sees
         * the same instances.
         */
        final Factory factory = new Factory();
        final Config config = new Config();

        @Override
        public L2Factory getFactory(L2Config config) {
            return factory;
        }

        @Override
        public List<Map<L2Config.L2ConfigType, L2Config>> getConfigSets(Path filePath) {
            // Every path gets a single config set holding only the parser config.
            return List.of(Map.of(L2Config.L2ConfigType.PARSER, config));
        }
    }

    private TestFile() {
    }
}
