/*
 * Abstract container that parses its byte chunk with a nested parser and adds that parser as its
 * single child. Subclasses supply ParserSettings, whose subtype chooses the parser.
 * MediaTypeParserSettings select by media type, FactoryConfigParserSettings by factory and config.
 * Any other settings type leaves the choice to detection from the chunk's content. Problems are
 * logged as fatal against the window's hash code rather than thrown.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.ParserSelector;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public abstract class RichObjectContainer extends AbstractRichContainer<RichObjectContainerTpl> {

 private static final CdoLogger LOGGER = new CdoLogger("Structure");

 /**
  * Base settings: only the chunk to parse; when used alone, the parser is chosen from that chunk's
  * content.
  */
 protected interface ParserSettings {

  L2Chunk getObjectChunk();
 }

 protected interface MediaTypeParserSettings extends ParserSettings {

  String getMediaType();
 }

 protected interface FactoryConfigParserSettings extends ParserSettings {

  L2ParserFactory getFactory();

  L2ParserConfig getConfig();
 }

 public RichObjectContainer(final L2ParentElement parentElement, final RichObjectContainerTpl template) {
  super(parentElement, template);
 }

 /**
  * Not cached: materialize calls it several times in one pass.
  */
 protected abstract ParserSettings getParserSettings();

 @Override
 protected void materialize(final boolean readNow, final L2SubMonitor subMonitor) throws L2Exception {
  if (readNow && getState().ordinal() < L2Element.State.LOADED.ordinal()) {
   setState(L2Element.State.LOADING);
   // Missing settings or chunk are logged and the method returns before the try, so the state
   // stays LOADING.
   if (getParserSettings() == null) {
    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("PARSER_SETTINGS_NOT_SET"));
    return;
   }
   final L2Chunk objectChunk = getParserSettings().getObjectChunk();
   if (objectChunk == null) {
    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
      Messages.getString("OBJECT_CHUNK_IN_PARSER_SETTINGS_NOT_SET"));
    return;
   }
   L2Parser parser = null;
   if (getParserSettings() instanceof MediaTypeParserSettings) {
    final String mediaType = ((MediaTypeParserSettings) getParserSettings()).getMediaType();
    // A null media type, or a null factory or config, leaves parser null. Nothing is parsed, yet
    // the state still becomes LOADED.
    if (mediaType != null) {
     parser = ParserSelector.createParser(mediaType, this);
    }
   }
   else if (getParserSettings() instanceof FactoryConfigParserSettings) {
    final L2ParserFactory factory = ((FactoryConfigParserSettings) getParserSettings()).getFactory();
    final L2ParserConfig config = ((FactoryConfigParserSettings) getParserSettings()).getConfig();
    if (factory != null && config != null) {
     parser = ParserSelector.createParser(factory, config, this);
    }
   }
   else {
    parser = ParserSelector.createParser(objectChunk, this);
   }
   try {
    if (parser != null) {
     // Added as a child before parsing, so the parser is already in the tree while it parses.
     addChild(parser);
     parser.parse(objectChunk, subMonitor);
    }
   }
   catch (final L2Exception e) {
    // A parse failure is logged; the finally block still sets LOADED, so the container is not read
    // again.
    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
    return;
   }
   finally {
    setState(L2Element.State.LOADED);
   }
  }
 }
}
