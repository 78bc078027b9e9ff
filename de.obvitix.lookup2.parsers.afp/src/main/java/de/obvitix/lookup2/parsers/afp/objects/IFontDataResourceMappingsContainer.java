/*
 * Font mappings container narrowed to FontDataResourceMapping entries, returned as a list or found
 * by a long local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface IFontDataResourceMappingsContainer extends IFontMappingsContainer {

    List<FontDataResourceMapping> getFontDataResourceMappings();

    FontDataResourceMapping getFontDataResourceMapping(long localIdentifier);

}
