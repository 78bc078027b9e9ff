/*
 * Font mapping container giving character set mappings, as a list or one by local identifier.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface ICharacterSetMappingsContainer extends IFontMappingsContainer
{
   public List<CharacterSetMapping> getCharacterSetMappings();

   public CharacterSetMapping getCharacterSetMapping(long localIdentifier);
}
