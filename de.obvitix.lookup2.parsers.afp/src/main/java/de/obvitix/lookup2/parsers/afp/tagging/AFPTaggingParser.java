/*
 * Reads an XML tagging document from a chunk into a DOM tree and shows that tree as a child of
 * this parser element. It validates against a DTD or an XML Schema when the document's opening
 * bytes show one. parse scans the chunk for DOCTYPE or schema-instance markers and builds the DOM,
 * with DTD validation on only when a DOCTYPE was seen, and keeps the result in a field. load must
 * run after a successful parse: it wraps the stored document in a DocumentNode, then, if schema
 * markers were found, validates the DOM and reports each problem against the matching tree
 * element. Parser and validator messages are logged rather than rethrown.
 */
package de.obvitix.lookup2.parsers.afp.tagging;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.tagging.leafs.XmlElement;
import de.obvitix.lookup2.parsers.afp.tagging.nodes.DocumentNode;
import de.obvitix.lookup2.parsers.afp.tagging.nodes.XmlParentElement;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2FileDataStream;
import de.obvitix.lookup2.parsers.impl.AbstractParser;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.graphics.Image;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser for XML based AFP tagging documents
 *
 */
public class AFPTaggingParser extends AbstractParser {

	public AFPTaggingParser(L2ParentElement parent) {
		super(parent);
	}
	/**
	 * Logger
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Byte patterns for a DOCTYPE declaration in UTF-8 and UTF-16BE. The UTF-8 form is plain
	 * ASCII, so it also matches other ASCII-compatible encodings in a raw byte search.
	 */
	private static final byte[][] DTD_IDENTIFIERS = new byte[][] { "<!DOCTYPE".getBytes(StandardCharsets.UTF_8),
			"<!DOCTYPE".getBytes(StandardCharsets.UTF_16BE) };
	/**
	 * Byte patterns that signal an XML Schema instance. "chemaLocation" lacks its first letter so
	 * it matches both schemaLocation and noNamespaceSchemaLocation, and "XMLSchema-instance"
	 * matches the xsi namespace URI; each comes in UTF-8 and UTF-16BE.
	 */
	private static final byte[][] XSD_IDENTIFIERS = new byte[][] { "chemaLocation".getBytes(StandardCharsets.UTF_8),
			"XMLSchema-instance".getBytes(StandardCharsets.UTF_8),
			"chemaLocation".getBytes(StandardCharsets.UTF_16BE),
			"XMLSchema-instance".getBytes(StandardCharsets.UTF_16BE) };

	// Creating a DocumentBuilderFactory instance
	private DocumentBuilderFactory dbf;
	/**
	 * Set by parse and read by load to build the tree; stays null until a parse succeeds.
	 */
	private Document xmlDocument = null;
	/**
	 * Set by parse when a DOCTYPE marker is found; switches the builder to DTD validation.
	 */
	private boolean dtdValidate = false;
	/**
	 * Set by parse when a schema marker is found; makes load run XML Schema validation after the
	 * tree is built.
	 */
	private boolean xsdValidate = false;

	/**
	 * Nothing to prepare here; the builder factory is created inside each parse call.
	 */
	@Override
	public void postConstruct() {
	}

	/**
	 * Returns true when a DOM was built and leaves the state for load to advance. On failure it
	 * marks the element LOADED and returns false.
	 */
	@Override
	public boolean parse(L2Chunk chunk, L2SubMonitor monitor) throws L2Exception {
		setChunk(chunk);

		// Chose validator
		for (final byte[] identifyer : XSD_IDENTIFIERS) {
			// Calls find from offset 0 with the value 1000; any result above -1 counts as a hit
			// and ends the scan.
			if (chunk.find(0, identifyer, 1000) > -1) {
				xsdValidate = true;
				break;
			}
		}
		// Checked independently of the schema markers, so a document with both a DOCTYPE and
		// schema hints gets both DTD and XML Schema validation.
		for (final byte[] identifyer : DTD_IDENTIFIERS) {
			if (chunk.find(0, identifyer, 1000) > -1) {
				dtdValidate = true;
				break;
			}
		}

		// A new factory per parse, so the validating setting below reflects this chunk's DOCTYPE
		// check.
		dbf = DocumentBuilderFactory.newInstance();

// Using the DocumentBuilderFactory instance to set namespace aware to true
		dbf.setNamespaceAware(true);
		// Without a DOCTYPE there is no grammar, so validation stays off.
		dbf.setValidating(dtdValidate);
		// CDATA sections are merged into adjacent text, and entity references are replaced by
		// their text. Comments and whitespace-only text stay in the DOM; TextNode hides the
		// whitespace-only ones in the tree.
		dbf.setCoalescing(true);
		dbf.setExpandEntityReferences(true);
		dbf.setIgnoringComments(false);
		dbf.setIgnoringElementContentWhitespace(false);

// disable external entities
		try {
			// Each feature is set in its own try, so a factory that rejects one still receives the
			// rest; a rejected feature keeps its default.
			dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (ParserConfigurationException e) {
		}
		try {
			dbf.setFeature("http://apache.org/xml/features/validation/unparsed-entity-checking", false);
		} catch (ParserConfigurationException e) {
		}
		try {
			dbf.setFeature("http://apache.org/xml/features/warn-on-duplicate-entitydef", true);
		} catch (ParserConfigurationException e) {
		}
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		} catch (ParserConfigurationException e) {
		}
		try {
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
		}
		try {
			dbf.setFeature("http://apache.org/xml/features/warn-on-duplicate-entitydef", true);
		} catch (ParserConfigurationException e) {
		}
		try {
			// Lets Xerces keep going after a fatal error, so the handler below can log several
			// well-formedness errors instead of only the first.
			dbf.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true);
		} catch (ParserConfigurationException e) {
		}
// using an instance of the DocumentBuilderFactory to create a new DocumentBuilder
		try {
			final DocumentBuilder documentBuilder = dbf.newDocumentBuilder();
			// The handler only logs the line number and message and never rethrows, so warnings
			// and DTD validation errors don't stop the parse.
			documentBuilder.setErrorHandler(new ErrorHandler() {
				@Override
				public void warning(SAXParseException spe) throws SAXException {
					allErrors(spe);
				}

				@Override
				public void error(SAXParseException spe) throws SAXException {
					allErrors(spe);
				}

				@Override
				public void fatalError(SAXParseException spe) throws SAXException {
					allErrors(spe);
				}

				private void allErrors(SAXParseException spe) throws SAXException {
					LOGGER.warn(getLabel(), this, "Line=" + spe.getLineNumber() + ": " + spe.getMessage());
				}
			});
			// Returning null makes the builder open the entity by its system ID in the normal way;
			// the IDs are only printed to standard output.
			documentBuilder.setEntityResolver((publicId, systemId) -> {
				System.out.println("EntityResolver: " + publicId + ", " + systemId);
				return null;
			});
			// For file streams the URI of the file's parent folder is passed as the system ID, so
			// relative DTD and entity paths resolve next to the file; other streams get no base.
			if (getChunk().getStream() instanceof L2FileDataStream)
				xmlDocument = documentBuilder.parse(chunk.asInputStream(),
						((L2FileDataStream) getChunk().getStream()).getPath().getParent().toAbsolutePath().toUri()
								.toString());
			else
				xmlDocument = documentBuilder.parse(chunk.asInputStream());
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// The error is logged and xmlDocument is not assigned by this call.
			LOGGER.fatal(getLabel(), null, e.getLocalizedMessage());
		}
		// Success leaves the state unchanged; load later sets LOADING and then LOADED.
		if (xmlDocument != null)
			return true;
		setState(L2Element.State.LOADED);
		return false;
	}

	/**
	 * Must follow a successful parse, since it wraps the stored xmlDocument.
	 */
	@Override
	public void load() throws L2Exception {
		setState(L2Element.State.LOADING);
		// The DocumentNode child must exist before validation, since the error handler searches
		// this element's children for the node that failed.
		addChild(new DocumentNode(this, xmlDocument));
		setState(L2Element.State.LOADED);
		if (xsdValidate) {
			// create a SchemaFactory
			SchemaFactory schemaFactory;
			// load a WXS schema, represented by a Schema instance
			Schema schema;
			try {
				schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
				try {
					schemaFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
				} catch (SAXException e) {
				}

				// With no arguments, newSchema builds a schema that takes its grammar from the xsi
				// location hints inside the validated document.
				schema = schemaFactory.newSchema();

				// create a Validator instance, which can be used to validate an instance document
				Validator validator = schema.newValidator();
				validator.setErrorHandler(new ErrorHandler() {
					@Override
					public void warning(SAXParseException spe) throws SAXException {
						allErrors(spe);
					}

					@Override
					public void error(SAXParseException spe) throws SAXException {
						allErrors(spe);
					}

					@Override
					public void fatalError(SAXParseException spe) throws SAXException {
						allErrors(spe);
					}

					private void allErrors(SAXParseException spe) throws SAXException {
						// Xerces exposes the DOM node under validation through this property. It
						// is mapped back to its tree element so the message can carry that
						// element.
						final Node node = (Node) validator
								.getProperty("http://apache.org/xml/properties/dom/current-element-node");
						final L2Element element = findElementforNode(node, AFPTaggingParser.this);
						// When no element matches, the parser label is used as the title and the
						// element argument is null.
						LOGGER.fatal(AFPTaggingParser.this.getContextVariable(MTrimmedWindow.class).hashCode(),
								element != null ? element.getTitle() : getLabel(), element,
								"Line=" + spe.getLineNumber() + ": " + spe.getMessage());
					}

					// Depth-first search. A parent element matches by its own node before any
					// child is visited. Each child is loaded before it is searched, so the path
					// down to a match is built; a child whose load throws is skipped. A leaf
					// XmlElement matches by its node; anything else gives null.
					private L2Element findElementforNode(Node node, L2Element element) {
						if (element instanceof L2ParentElement) {
							if (element instanceof XmlParentElement && ((XmlParentElement) element).getNode() != null
									&& ((XmlParentElement) element).getNode().equals(node))
								return element;
							for (final L2Element child : ((L2ParentElement) element).getChildren())
								try {
									child.load();
									final L2Element found = findElementforNode(node, child);
									if (found != null)
										return found;
								} catch (L2Exception e) {
								}
							return null;
						} else if (element instanceof XmlElement && ((XmlElement) element).getNode() != null
								&& ((XmlElement) element).getNode().equals(node))
							return element;
						return null;
					}
				});
				// Same base-URI choice as in parse, so relative schema locations resolve against
				// the file's folder.
				if (getChunk().getStream() instanceof L2FileDataStream)
					validator.validate(new DOMSource(xmlDocument, ((L2FileDataStream) getChunk().getStream()).getPath()
							.getParent().toAbsolutePath().toUri().toString()));
				else
					validator.validate(new DOMSource(xmlDocument));
			} catch (IOException | SAXException e) {
				// A validation that aborts is printed to the error stream; the tree added above
				// stays in place.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Also used as the logger source and as the fallback title in validation messages.
	 */
	@Override
	public String getLabel() {
		return "AFP Tagging Parser";
	}

	@Override
	public String getTitle() {
		return getLabel();
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public L2Decorator getDecorator() {
		return null;
	}

	@Override
	public void selectionChanged(L2ParentElement panelElement) {
	}

	@Override
	public void selectionChanged(L2DOMObject domObject) {
	}

	@Override
	public void viewerChanged(Properties viewerProperties) {
	}

	/**
	 * No DOM root object is offered; the content is the DocumentNode child added by load.
	 */
	@Override
	public L2DOMRoot getRootObject() {
		return null;
	}

}
