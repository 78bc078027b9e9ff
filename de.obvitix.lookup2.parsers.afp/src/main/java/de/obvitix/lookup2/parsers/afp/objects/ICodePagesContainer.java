/*
 * Tree object holding code pages, with a list getter and methods to add or remove one.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;

public interface ICodePagesContainer extends L2DOMObject
{
   public List<CodePage> getCodePages();

   public void addCodePage(CodePage cp);

   public void removeCodePage(CodePage cp);
}
