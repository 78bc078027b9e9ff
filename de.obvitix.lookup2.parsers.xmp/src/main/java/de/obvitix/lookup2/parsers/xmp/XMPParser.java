/*
 * Turns an XML/XMP chunk into a browsable element tree. parse must run first: it stores the chunk,
 * scans its first 1000 bytes for DOCTYPE and schema markers to set dtdValidate and xsdValidate,
 * and builds a namespace-aware DOM into xmlDocument. load then wraps that document in a
 * DocumentNode child. If schema markers were found, load also validates the DOM and logs each
 * problem against the tree element holding the offending node. Parser and validator problems are
 * reported rather than rethrown.
 */
package de.obvitix.lookup2.parsers.xmp;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2FileDataStream;
import de.obvitix.lookup2.parsers.impl.AbstractParser;
import de.obvitix.lookup2.parsers.xmp.leafs.XmlElement;
import de.obvitix.lookup2.parsers.xmp.nodes.DocumentNode;
import de.obvitix.lookup2.parsers.xmp.nodes.XmlParentElement;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMPParser extends AbstractParser {
	/**
	 * All parse and validation messages go through this logger, keyed by the hash code of the
	 * window's context variable.
	 */
	private static final CdoLogger LOGGER = new CdoLogger(Constants.LOGGER_ORIGIN_XMP);
	
	// Identifiers for XSD and DTD
	private static final byte[][] DTD_IDENTIFIERS = {
		"<!DOCTYPE".getBytes(StandardCharsets.UTF_8),
		"<!DOCTYPE".getBytes(StandardCharsets.UTF_16BE)
	};
	/**
	 * Patterns are matched as raw bytes, so each marker is listed in UTF-8 and UTF-16BE only.
	 * "chemaLocation" matches both schemaLocation and noNamespaceSchemaLocation.
	 */
	private static final byte[][] XSD_IDENTIFIERS = {
		"chemaLocation".getBytes(StandardCharsets.UTF_8),
		"XMLSchema-instance".getBytes(StandardCharsets.UTF_8),
		"chemaLocation".getBytes(StandardCharsets.UTF_16BE),
		"XMLSchema-instance".getBytes(StandardCharsets.UTF_16BE)
	};
	
	private DocumentBuilderFactory dbf;
	/**
	 * Null until parse builds a document; load passes it to DocumentNode and to the validator.
	 */
	private Document xmlDocument = null;
	/**
	 * Self reference that the validator's error handler uses as the root of its element search.
	 */
	private XMPParser xmpParser = null;
	/**
	 * Both flags are set only by the marker scan in parse. dtdValidate switches on DTD validation
	 * in the builder, and xsdValidate makes load run schema validation.
	 */
	private boolean dtdValidate = false;
	private boolean xsdValidate = false;
	
	public XMPParser(L2ParentElement parentElement) {
		super(parentElement);
		
		xmpParser = this;
	}
	
	@Override
	public void postConstruct() {
	}
	
	@Override
	public boolean parse(L2Chunk parentChunk, L2SubMonitor subMonitor) throws L2Exception {
		// Must come first, because getChunk() is used below to check whether the stream comes from
		// a file.
		setChunk(parentChunk);
		
		// Only check on begin
		for (byte[] identifier : XSD_IDENTIFIERS) {
			// A result above -1 means the marker was found within 1000 bytes of offset 0,
			// including at index 0. The first hit ends the loop.
			if (parentChunk.find(0, identifier, 1000)>-1) {
				xsdValidate = true;
				break;
			}
		}
		
		for (byte[] identifier : DTD_IDENTIFIERS) {
			if (parentChunk.find(0, identifier, 1000)>-1) {
				dtdValidate = true;
				break;
			}
		}
		
		dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		// DTD validation is on only when a DOCTYPE was seen. Coalescing merges CDATA into text
		// nodes. Comments and whitespace are kept, so the DOM follows the source closely.
		dbf.setValidating(dtdValidate);
		dbf.setCoalescing(true);
		dbf.setExpandEntityReferences(true);
		dbf.setIgnoringComments(false);
		dbf.setIgnoringElementContentWhitespace(false);
		
		// Parser features, external entities disabled
		try {
			// Each feature has its own try, so an implementation that rejects one feature name
			// still receives the rest; rejections are silently ignored.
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
			// Combined with a handler that only logs, this lets parsing continue past fatal errors
			// where the implementation supports the feature.
			dbf.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true);
		} catch (ParserConfigurationException e) {
		}
		
		try {
			DocumentBuilder builder = dbf.newDocumentBuilder();
			// Warnings, errors and fatal errors are all logged with their line number and never
			// rethrown, so they do not abort parsing.
			builder.setErrorHandler(new org.xml.sax.ErrorHandler() {
				@Override
				public void warning(SAXParseException e) throws SAXException {
					allErrors(e);
				}
				
				@Override
				public void error(SAXParseException e) throws SAXException {
					allErrors(e);
				}
				
				@Override
				public void fatalError(SAXParseException e) throws SAXException {
					allErrors(e);
				}
				
				private void allErrors(SAXParseException spe) throws SAXException {
					LOGGER.warn(XMPParser.this.getContextVariable(MTrimmedWindow.class).hashCode(),
							XMPParser.this.getLabel(), XMPParser.this, "Line=" + spe.getLineNumber() + ": " + spe.getMessage());
				}
			});
			// Every external entity or DTD reference resolves to empty content, after its ids are
			// printed to standard output.
			builder.setEntityResolver((publicId, systemId) -> {
				System.out.println("EntityResolver: " + publicId + ", " + systemId);
				return new InputSource(new StringReader(""));
			});
			// For file streams, the system ID is the URI of the file's parent directory, so
			// relative references resolve against that folder; for example, a file in /data
			// resolves against /data.
			if (getChunk().getStream() instanceof L2FileDataStream)
				xmlDocument = builder.parse(parentChunk.asInputStream(), ((L2FileDataStream)getChunk().getStream())
						.getPath().getParent().toAbsolutePath().toUri().toString());
			else
				xmlDocument = builder.parse(parentChunk.asInputStream());
		} catch (ParserConfigurationException | SAXException | IOException e) {
			// On failure xmlDocument keeps its previous value, which is null on a first call, so
			// parse returns false.
			LOGGER.fatal(XMPParser.this.getContextVariable(MTrimmedWindow.class).hashCode(), getLabel(), null, e.getLocalizedMessage());
		}
		
		// On success the state is left unchanged; load later sets LOADING and then LOADED.
		if (xmlDocument!=null) {
			return true;
		}
		
		setState(State.LOADED);
		return false;
	}
	
	@Override
	public void load() throws L2Exception {
		// Relies on parse having filled xmlDocument; the DocumentNode child is added between the
		// LOADING and LOADED states.
		setState(State.LOADING);
		
		addChild(new DocumentNode(this, xmlDocument));
		
		setState(State.LOADED);
		
		// Runs after the tree is in place, so error nodes can be mapped to existing elements.
		if (xsdValidate) {
			try {
				SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
				// newSchema() with no sources gives a schema that validates against the
				// xsi:schemaLocation hints inside the document itself.
				Schema schema = schemaFactory.newSchema();
				Validator validator = schema.newValidator();
				validator.setErrorHandler(new ErrorHandler() {
					
					@Override
					public void warning(SAXParseException e) throws SAXException {
						allErrors(e);
					}
					
					@Override
					public void error(SAXParseException e) throws SAXException {
						allErrors(e);
					}
					
					@Override
					public void fatalError(SAXParseException e) throws SAXException {
						allErrors(e);
					}
					
					private void allErrors(SAXParseException spe) throws SAXException {
						Node node = (Node)validator
								.getProperty("http://apache.org/xml/properties/dom/current-element-node");
						// The search starts at the parser itself. If no element matches, the log
						// entry falls back to the parser's label and a null element.
						L2Element element = findElementforNode(node, xmpParser);
						
						LOGGER.warn(XMPParser.this.getContextVariable(MTrimmedWindow.class).hashCode(),
								element != null ? element.getTitle() : XMPParser.this.getLabel(), element,
								"Line=" + spe.getLineNumber() + ": " + spe.getMessage());
					}
					
					// Depth-first search: a parent matches when its DOM node equals the given
					// node; otherwise its children are loaded and searched in order, and the first
					// hit is returned. Loading children expands the tree as a side effect, and a
					// child whose load throws is skipped.
					private L2Element findElementforNode(Node node, L2Element element) {
						if (element instanceof L2ParentElement) {
							if (element instanceof XmlParentElement && ((XmlParentElement)element).getNode()!=null &&
									((XmlParentElement)element).getNode().equals(node))
								return element;
							
							List<L2Element> childs = ((L2ParentElement)element).getChildren();
							for (int i = 0; i < childs.size(); i++) {
								L2Element child = childs.get(i);
								try {
									child.load();
									L2Element found = findElementforNode(node, child);
									if (found==null) {
										continue;
									}
									return found;
								} catch (L2Exception e) {
								}
							}
						} else if (element instanceof XmlElement && ((XmlElement)element).getNode()!=null &&
								((XmlElement)element).getNode().equals(node)) {
							return element;
						}
						
						return null;
					}
				});
				
				// Uses the same directory base URI as parse, so relative schema locations resolve
				// against the file's folder.
				if (getChunk().getStream() instanceof L2FileDataStream)
					validator.validate(new DOMSource(xmlDocument, ((L2FileDataStream)getChunk().getStream())
							.getPath().getParent().toAbsolutePath().toUri().toString()));
				else
					validator.validate(new DOMSource(xmlDocument));
			} catch (IOException | SAXException e) {
				// Validation failures are only printed; load still finishes with the tree already
				// added and the state LOADED.
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public L2DOMRoot getRootObject() {
		return null;
	}
	
	@Override
	public void selectionChanged(L2ParentElement parent) {
	}
	
	@Override
	public void selectionChanged(L2DOMObject childObject) {
	}
	
	@Override
	public void viewerChanged(Properties viewerProperties) {
	}
	
	@Override
	public Image getImage() {
		return null;
	}
	
	@Override
	public String getTitle() {
		return getLabel();
	}
	
	@Override
	public String getLabel() {
		return "XMP Parser";
	}
	
	@Override
	public boolean isVisible() {
		return true;
	}
	
	@Override
	public L2Decorator getDecorator() {
		return null;
	}
	
}
