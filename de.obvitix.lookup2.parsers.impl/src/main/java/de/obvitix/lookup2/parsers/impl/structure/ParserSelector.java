/*
 * Builds an L2Parser for a parent element. The configuration and factory are chosen by media type,
 * by probing a data chunk, or are passed in directly. Every public entry point ends in the private
 * four-argument createParser. That method rejects a missing factory or configuration, or one with
 * neither structure nor objects, then asks the factory for the parser. It stores the parser,
 * configuration, factory and ISO-8859-1 as context variables on the parser and then calls
 * postConstruct. Failures are logged against the hash code of the MTrimmedWindow in the parent's
 * context and answered with null.
 */
package de.obvitix.lookup2.parsers.impl.structure;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2Parser;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public final class ParserSelector
{
  private static final CdoLogger LOGGER = new CdoLogger("Structure");

  private ParserSelector()
  {
    /*
     * Kein Konstruktoraufruf.
     */
  }

  public static L2Parser createParser(String mediaType, L2ParentElement parentElement)
  {
    // The parent's context must hold a ModulesHandler and an MTrimmedWindow, since both are used
    // directly.
    ModulesHandler modulesHandler = (ModulesHandler) parentElement.getContextVariable(ModulesHandler.class);
    MTrimmedWindow window = (MTrimmedWindow) parentElement.getContextVariable(MTrimmedWindow.class);

    L2ParserConfig config = modulesHandler.getParserConfig(mediaType);
    L2ParserFactory factory = modulesHandler.getFactory(config);
    // This repeats the test of the private createParser, so that the fatal message can name the
    // rejected media type.
    if ((factory == null) || (config == null) || !(config.hasStructure() || config.hasObjects()))
    {
      LOGGER.fatal(window.hashCode(), "Parser", null, Messages.getString("ROOT_CONTAINER_NOT_CREATABLE_MEDIATYPE"),
          new String[] { mediaType });
      return null;
    }

    return createParser(factory, config, mediaType, parentElement);
  }

  public static L2Parser createParser(L2Chunk dataChunk, L2ParentElement parentElement)
  {
    ModulesHandler modulesHandler = (ModulesHandler) parentElement.getContextVariable(ModulesHandler.class);

    /*
     * Wir nehmen die erste gespeicherte L2ParserConfig, die sich für den Datenchunk eignet.
     */
    L2ParserConfig config = modulesHandler.getConfigs().parallelStream()
        .filter(p -> p instanceof L2ParserConfig)
        .map(p -> (L2ParserConfig) p)
        .filter(p -> p.checkSuitability(dataChunk.getStream(), dataChunk.getStartByte()))
        .findFirst().orElse(null);
    // config is null when no stored configuration suits the chunk; the private createParser then
    // logs at info level and returns null.
    L2ParserFactory factory = modulesHandler.getFactory(config);

    return createParser(factory, config, null, parentElement);
  }

  /**
   * Ein L2Parser kann auch über alle Parameter direkt erzeugt werden.
   */
  public static L2Parser createParser(L2ParserFactory factory, L2ParserConfig config, L2ParentElement parentElement)
  {
    // The factory receives no media type on this path.
    return createParser(factory, config, null, parentElement);
  }

  private static L2Parser createParser(L2ParserFactory factory, L2ParserConfig config, String mediaType,
      L2ParentElement parentElement)
  {
    if ((factory == null) || (config == null) || !(config.hasStructure() || config.hasObjects()))
    {
      LOGGER.info(((MTrimmedWindow) parentElement.getContextVariable(MTrimmedWindow.class)).hashCode(),
          Messages.getString("ROOT_CONTAINER_NOT_CREATABLE"));
      return null;
    }

    try
    {
      L2Parser parser = factory.createParser(config, mediaType, parentElement);
      if (parser != null)
      {
        parser.setContextVariable(L2Parser.class, parser);
        parser.setContextVariable(L2ParserConfig.class, config);
        parser.setContextVariable(L2ParserFactory.class, factory);
        // Every parser made here gets ISO-8859-1, which maps each byte to exactly one character.
        parser.setContextVariable(Charset.class, StandardCharsets.ISO_8859_1);
        // The context variables are set first so that postConstruct can already read them.
        parser.postConstruct();
        return parser;
      }
    }
    catch (L2Exception e)
    {
      // An L2Exception from the factory or from postConstruct is logged as an error, then falls
      // through to the info message and the null result.
      LOGGER.error(((MTrimmedWindow) parentElement.getContextVariable(MTrimmedWindow.class)).hashCode(),
          e.getLocalizedMessage(), e);
    }

    LOGGER.info(((MTrimmedWindow) parentElement.getContextVariable(MTrimmedWindow.class)).hashCode(),
        Messages.getString("ROOT_CONTAINER_NOT_CREATABLE"));
    return null;
  }
}
