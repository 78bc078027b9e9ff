/*
 * Abstract container whose content is parsed by a sub-parser chosen from the settings that
 * subclasses return from getParserSettings. materialize picks the parser in one of three ways: by
 * media type, by an explicit factory and config, or by detection from the object chunk. The parser
 * is added as a child and then parses the object chunk. If the settings or the chunk are missing,
 * this is logged as fatal and the state stays LOADING. A parse failure is logged, and the state
 * still becomes LOADED.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2Parser;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.ParserSelector;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public abstract class RichObjectContainer
        extends AbstractRichContainer<RichObjectContainerTpl> {

	private final static CdoLogger LOGGER = new CdoLogger("Structure");
	
    /**
     * Base settings type, which supplies the chunk the sub-parser reads.
     */
    protected static interface ParserSettings {
    	L2Chunk getObjectChunk();
    }

    /**
     * Settings that select the parser by media type.
     */
    protected static interface MediaTypeParserSettings extends ParserSettings {
    	String getMediaType();
    }

    /**
     * Settings that give the parser factory and config directly.
     */
    protected static interface FactoryConfigParserSettings extends ParserSettings {
    	L2ParserFactory getFactory();
    	L2ParserConfig  getConfig();
    }

    
    public RichObjectContainer(final L2ParentElement parentElement,
        final RichObjectContainerTpl template) {
        super(parentElement, template);
    }

    /**
     * materialize calls this several times. A null result stops loading.
     */
    protected abstract ParserSettings getParserSettings();
    
    @Override
    protected void materialize(boolean readNow, L2SubMonitor subMonitor)
            throws L2Exception {
        if (!readNow || getState().ordinal() >= L2Element.State.LOADED.ordinal()) {
            return;
        }
        setState(L2Element.State.LOADING);
        // missing settings leave the element in LOADING state
        if (getParserSettings() == null) {
        	// Fatal entries carry the hash code of the window held in the context, this element's
        	// id and the element itself.
        	LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), 
        				 getId(),
        				 this,
        				 Messages.getString("PARSER_SETTINGS_NOT_SET"));
        	return; 
        }
        L2Chunk objectChunk = getParserSettings().getObjectChunk();
        if (objectChunk == null) {
        	LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), 
        			     getId(),
        			     this,
        				 Messages.getString("OBJECT_CHUNK_IN_PARSER_SETTINGS_NOT_SET"));
        	return; 
        }
        	
        L2Parser parser = null;
        // A media type of null, or a factory or config of null, leaves the parser null. Only
        // settings of neither subtype fall back to detection from the chunk.
        if (getParserSettings() instanceof MediaTypeParserSettings) {
        	String mediaType = ((MediaTypeParserSettings)getParserSettings()).getMediaType();
        	if (mediaType != null) {
                parser = ParserSelector.createParser(mediaType, this);
        	}
        } else if ((getParserSettings() instanceof FactoryConfigParserSettings)) {
        	L2ParserFactory factory = ((FactoryConfigParserSettings)getParserSettings()).getFactory();
        	L2ParserConfig  config = ((FactoryConfigParserSettings)getParserSettings()).getConfig();
        	if ((factory != null) && (config != null)) {
                parser = ParserSelector.createParser(factory, config, this);
        	}
		} else {
            parser = ParserSelector.createParser(objectChunk, this);
		}
        try {
            // With no parser, no child is added, yet the state still becomes LOADED and the
            // container stays empty.
            if (parser != null) {
                // The parser is added before parse runs, so it remains a child even if parse
                // throws.
                addChild(parser);
                parser.parse(objectChunk, subMonitor);
            } 
        } catch (L2Exception e) {
        	LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), 
       			         getId(),
       			         this,
       			         e.getLocalizedMessage(),
       			         e);
        } finally {
            setState(L2Element.State.LOADED);
        }
    }

}
