/*
 * Font mapping container giving coded font mappings, as a list or one by local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface ICodedFontMappingsContainer extends IFontMappingsContainer
{
   public List<CodedFontMapping> getCodedFontMappings();

   public CodedFontMapping getCodedFontMapping(long localIdentifier);
}
