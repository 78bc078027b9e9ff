/*
 * Tree object holding coded fonts, with a list getter and methods to add or remove one.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface ICodedFontsContainer extends L2DOMObject
{
   public List<CodedFont> getCodedFonts();

   public void addCodedFont(CodedFont cf);

   public void removeCodedFont(CodedFont cf);
}
