/*
 * Font mapping container giving code page mappings, as a list or one by local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface ICodePageMappingsContainer extends IFontMappingsContainer
{
   public List<CodePageMapping> getCodePageMappings();

   public CodePageMapping getCodePageMapping(long localIdentifier);
}
