/*
 * Mappings container with a separate list of font mappings, each exposing a Charset, and its own
 * add and remove operations.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IFontMappingsContainer extends IMappingsContainer {
    
    List<IFontMapping<?>> getFontMappings();
    
    void addFontMapping(IFontMapping<?> fontMapping);
    void removeFontMapping(IFontMapping<?> fontMapping);
    
}
