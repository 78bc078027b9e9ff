/*
 * Record class for BGR. Its name field template is BSF_GdoNameTpl, and after the base read it
 * passes itself to Graphics.create.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.modca.fields.BSF_GdoNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.Graphics;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class BGR extends BeginRecordFQN {
  
  public BGR(final L2ParentElement parentElement, final RichRecordTpl template) {
    super(parentElement, template);
  }
  
  @Override
  protected Class<? extends RichFieldTpl> getNameFieldClass() {
    return BSF_GdoNameTpl.class;
  }
  
  @Override
  public boolean afterRead() {
    // The base afterRead has to finish before Graphics.create runs; the returned flag comes from
    // the base alone.
    boolean isOK = super.afterRead();
    Graphics.create(this); //Begin graphics parsing
    return isOK;
  }
    
}
