/*
 * Parses a chunk of XML into a DOM document and hangs it under this parser as a DocumentNode tree,
 * logging parse and validation problems. parse scans the chunk for DOCTYPE and schema-instance
 * markers, and these set the flags for DTD validation and a later XSD pass. It then configures a
 * DocumentBuilderFactory, parses with a resolver that reads only readable local files, and calls
 * load. load builds the tree and, when a schema marker was seen, validates the DOM against its
 * schema hints. Each reported error is logged against the tree element whose DOM node matches.
 */
package de.obvitix.lookup2.parsers.xml;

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
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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

/*
 * Parser for XML data.
 */
public class XMLParser extends AbstractParser {

    private static final CdoLogger LOGGER = new CdoLogger(Constants.LOGGER_ORIGIN_XML);

    /**
     * The DOCTYPE marker is held in both UTF-8 and UTF-16BE bytes so that documents in either
     * encoding are detected by a plain byte search.
     */
    private static final byte[][] DTD_IDENTIFIERS = {
            "<!DOCTYPE".getBytes(StandardCharsets.UTF_8)
            , "<!DOCTYPE".getBytes(StandardCharsets.UTF_16BE)
            };

    /**
     * The fragment chemaLocation matches both schemaLocation and noNamespaceSchemaLocation, again
     * in UTF-8 and UTF-16BE bytes.
     */
    private static final byte[][] XSD_IDENTIFIERS = {
            "chemaLocation".getBytes(StandardCharsets.UTF_8)
          , "XMLSchema-instance".getBytes(StandardCharsets.UTF_8)
          , "chemaLocation".getBytes(StandardCharsets.UTF_16BE)
          , "XMLSchema-instance".getBytes(StandardCharsets.UTF_16BE)
          };
	
	/**
	 * Kept as a field because the builder's error handler reads isValidating from it after parse
	 * has set it up.
	 */
	private DocumentBuilderFactory dbf;
	private Document xmlDocument = null;
	/**
	 * Holds this parser so the validator's error handler can start its element search from the
	 * parser itself.
	 */
	private XMLParser xmlParser = null;
	
	private boolean dtdValidate = false;
	private boolean xsdValidate = false;
	
	public XMLParser(L2ParentElement parentElement) {
		super(parentElement);
		
		xmlParser = this;
	}

	@Override
	public void postConstruct() {
	}
	
	@Override
	public boolean parse(L2Chunk parentChunk, L2SubMonitor subMonitor) throws L2Exception {
		setChunk(parentChunk);
		
		// 1. check if the XSD should be applied to validate the XML
		for (byte[] identifier : XSD_IDENTIFIERS) {
		    // A find result above -1 counts as a hit; one matching identifier is enough, so the
		    // loop stops at the first.
		    if (parentChunk.find(0, identifier, 1000) > -1) {
		        xsdValidate = true;
		        break;
		    }
		}
		
		// 2. check if the DTD should be applied to validate the XML
        for (byte[] identifier : DTD_IDENTIFIERS) {
            if (parentChunk.find(0, identifier, 1000) > -1) {
                dtdValidate = true;
                break;
            }
        }
        
		// A new factory is made on each parse, so it picks up the flags just computed from the
		// chunk.
		dbf = DocumentBuilderFactory.newInstance();
		
		//	do not use namespaceless
		dbf.setNamespaceAware(true);
		
		// 	validate against the DTD if one is declared
		dbf.setValidating(dtdValidate);
		
		//	if set true - CDATA nodes will be converted into text nodes - else not
		dbf.setCoalescing(true);
		
		//	Expand entity should always be true
		dbf.setExpandEntityReferences(true);
		
		//	keep comments
		dbf.setIgnoringComments(false);
		
		//	keep all white-spaces
		dbf.setIgnoringElementContentWhitespace(false);
		
		// Each feature sits in its own try, so a factory that rejects one still gets the rest; a
		// rejected feature keeps its default.
		try {
			dbf.setFeature("http://apache.org/xml/features/validation/unparsed-entity-checking", false);
		} catch (ParserConfigurationException e) {}

		try {
			dbf.setFeature("http://apache.org/xml/features/warn-on-duplicate-entitydef", true);
		} catch (ParserConfigurationException e) {}

        try {
            // With these two features off, external general and parameter entities are not
            // included in the parsed tree.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (ParserConfigurationException e) {}

        try {
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {}

		try {
			dbf.setFeature("http://apache.org/xml/features/warn-on-duplicate-entitydef", true);
		} catch (ParserConfigurationException e) {}

        try {
            // Lets the parser keep going and reporting after a fatal error instead of stopping at
            // the first one.
            dbf.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true);
        } catch (ParserConfigurationException e) {}

		DocumentBuilder builder;

		try {
			builder = dbf.newDocumentBuilder();
            // The handler never rethrows, so each warning, error or fatal error is logged and
            // parsing carries on as far as the parser allows.
            builder.setErrorHandler(new ErrorHandler() {
                
                @Override
                public void warning(SAXParseException spe) throws SAXException {
                    allErrors(spe);
                }
                
                @Override
                public void error(SAXParseException spe) throws SAXException {
                    // a document whose DTD was not read (see the resolver) is not validated against it
                    if (dtdValidate || !dbf.isValidating()) {
                        // For example, a DOCTYPE in the chunk makes the factory validating, and an
                        // http system id is then replaced by the resolver, which clears
                        // dtdValidate; validity errors are dropped from then on.
                        allErrors(spe);
                    }
                }
                
                @Override
                public void fatalError(SAXParseException spe) throws SAXException {
                    allErrors(spe);
                }
                
                private void allErrors(SAXParseException spe) throws SAXException {
                    // Each message carries the line number reported by the parser and names this
                    // parser as its source.
                    LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(), getLabel(), XMLParser.this, "Line=" + spe.getLineNumber() + ": " + spe.getMessage());
                }
            });
            // The resolver runs before the DTD is read, so the flag it clears is already false
            // when validity errors come in.
            builder.setEntityResolver((publicId, systemId) -> {
                System.out.println("EntityResolver: " + publicId + ", " + systemId);
                // a DTD in a local file (e.g. next to the XML) is read; nothing is fetched from the network
                if (systemId != null && systemId.startsWith("file:") && Files.isReadable(Path.of(URI.create(systemId)))) {
                    // Returning null makes the parser resolve the system id itself, so the local
                    // file is read as usual.
                    return null;
                }
                dtdValidate = false;
                // Any other external entity or DTD is read as empty text, and validation against
                // it is switched off.
                return new InputSource(new StringReader(""));
                
            });
			
			if (getChunk().getStream() instanceof L2FileDataStream) {
			    // The directory of the file is passed as the base system id, so a relative DTD
			    // path becomes a file: URI next to the XML and passes the resolver's check.
			    xmlDocument = builder.parse(parentChunk.asInputStream(), ((L2FileDataStream)(getChunk().getStream())).getPath().getParent().toAbsolutePath().toUri().toString());
			} else {
			    xmlDocument = builder.parse(parentChunk.asInputStream());
			}
		} catch (ParserConfigurationException | SAXException | IOException e) {
		    // On failure xmlDocument is not assigned here, and the message is logged without an
		    // element.
		    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getLabel(), null, e.getLocalizedMessage());
		}
		
		if (xmlDocument != null) {
			load();
		} else {
			// The state still ends at LOADED, and false tells the caller that no tree was built.
			setState(State.LOADED);
			
			return false;
		}
		return true;
	}
	
	@Override
	public void load() throws L2Exception {
		// The DocumentNode wraps the whole DOM document and is attached to this parser before its
		// own load is called.
		setState(State.LOADING);
		
		// 1. add a document node
		DocumentNode rootNode = new DocumentNode(this, xmlDocument);
		
		addChild(rootNode);
		
        rootNode.load();
                
		// The XSD pass runs only after the tree is attached and loaded, so its error handler can
		// map DOM nodes to tree elements.
		setState(State.LOADED);
		
		// 2. check if an extra XSD check should occur
		if (xsdValidate) {
		    try {
                // newSchema without arguments gives a schema that takes its grammar from the
                // schemaLocation hints inside the document being validated.
                Schema schema = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema").newSchema();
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
                        // While a DOMSource is validated, this property yields the DOM node that
                        // the validator is currently at.
                        Node node = (Node)validator.getProperty("http://apache.org/xml/properties/dom/current-element-node");
                        L2Element element = findElementforNode(node, xmlParser);
                        
                        // If no tree element matches the node, the message falls back to the
                        // parser label and has no element attached.
                        LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(), (element != null ? element.getTitle() : getLabel()), element, "Line=" + spe.getLineNumber() + ": " + spe.getMessage());
                    }
                    
                    // Depth-first search: a parent element whose node equals the target is
                    // returned at once, otherwise its children are loaded and searched in order
                    // until one yields a match; a plain XmlElement matches only on its own node;
                    // anything else yields null.
                    private L2Element findElementforNode(Node node, L2Element element) {
                        L2Element el = null;
                        L2Element ch = null;
                        
                        if (element instanceof L2ParentElement) {
                            if (((element instanceof XmlParentElement) && ((XmlParentElement)element).getNode() != null && ((XmlParentElement)element).getNode().equals(node))) {
                                el = element;
                            } else {
                                List<L2Element> childs = ((L2ParentElement)element).getChildren();
                                for (int i = 0; i < childs.size(); i++) {
                                    ch = childs.get(i);
                                    
                                    try {
                                        // Children are loaded before the search goes into them; a
                                        // child that fails to load is skipped and the next one is
                                        // tried.
                                        ch.load();
                                        if (((el = findElementforNode(node, ch)) != null)) {
                                            break;
                                        }
                                    } catch (L2Exception e) {
                                        // ignore can not load target object
                                    }
                                }
                            }
                        } else if ((element instanceof XmlElement) && ((XmlElement)element).getNode() != null && ((XmlElement)element).getNode().equals(node)) {
                            el = element;
                        }
                        return el;
                    }
                });
                
                if (getChunk().getStream() instanceof L2FileDataStream) {
                    // The same base directory as in parse lets relative schema locations resolve
                    // next to the file.
                    validator.validate(new DOMSource(xmlDocument, ((L2FileDataStream)(getChunk().getStream())).getPath().getParent().toAbsolutePath().toUri().toString()));
                } else {
                    validator.validate(new DOMSource(xmlDocument));
                }
                
            } catch (IOException | SAXException e) {
                // Validation failures outside the handler are only printed, and the loaded tree
                // stays as it is.
                e.printStackTrace();
            }
		}
	}
	
	@Override
	public String getLabel() {
		// The label doubles as the title and as the log source name when no element matched.
		return "XML Parser";
	}
	
	@Override
    public String getTitle() {
	    return getLabel();
	}
	
	@Override
	public Image getImage() {
		// No image, decorator or DOM root is supplied; callers receive null for each.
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
	public L2DOMRoot getRootObject() {
		return null;
	}
	
	@Override
	public void selectionChanged(L2ParentElement element) {
	}
	
	@Override
	public void selectionChanged(L2DOMObject object) {
	}
	
	@Override
	public void viewerChanged(Properties viewerProperties) {
	}
}
