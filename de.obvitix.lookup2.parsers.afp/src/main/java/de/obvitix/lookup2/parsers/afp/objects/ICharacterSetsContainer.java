/*
 * Tree object holding character sets, with a list getter and methods to add or remove one.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface ICharacterSetsContainer extends L2DOMObject
{
   public List<CharacterSet> getCharacterSets();

   public void addCharacterSet(CharacterSet cs);

   public void removeCharacterSet(CharacterSet cs);
}
