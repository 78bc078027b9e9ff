/*
 * Templates the PPO Triplet Container, which has the longest list of accepted templates in this
 * package. It follows the shared pattern: the constructor sets name, icon and InnerLengthTpl
 * length handling and hides the template, constitute registers the accepted templates, and
 * instantiate builds TripletContainer objects that refer back to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T04Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T76Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T91Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T95Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.TFFTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class PPOTripletContainerTpl
  extends RichContainerTpl implements L2TripletContainerTpl
{
  /**
   * Created once, at class initialisation; the public constructor can still produce further,
   * independent templates.
   */
  public final static PPOTripletContainerTpl INSTANCE
          = new PPOTripletContainerTpl();
  
  
  public PPOTripletContainerTpl()
  {
    super("PPO Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(),
            InnerLengthTpl.INSTANCE);
    setVisible(false);
  }
  
  
  public void constitute()
  {
    // Eighteen templates are registered, each with the flag false. The list contains every entry
    // of the MPG container, plus T04Tpl, T10Tpl, T4BTpl, T4CTpl, T4EColorContainerTpl, T76Tpl,
    // T91Tpl, T95Tpl, T9ATpl, T9CTpl and TFFTpl.
    addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
    addElementTemplate(T01CCSIDTpl.INSTANCE, false);
    addElementTemplate(T02Tpl.INSTANCE, false);
    addElementTemplate(T02x84Tpl.INSTANCE, false);
    addElementTemplate(T02xBETpl.INSTANCE, false);
    addElementTemplate(T04Tpl.INSTANCE, false);
    addElementTemplate(T10Tpl.INSTANCE, false);
    addElementTemplate(T4BTpl.INSTANCE, false);
    addElementTemplate(T4CTpl.INSTANCE, false);
    // This is the one entry from this package rather than from the records package, which is why
    // it has no import.
    addElementTemplate(T4EColorContainerTpl.INSTANCE, false);
    addElementTemplate(T5ATpl.INSTANCE, false);
    addElementTemplate(T76Tpl.INSTANCE, false);
    addElementTemplate(T91Tpl.INSTANCE, false);
    addElementTemplate(T95Tpl.INSTANCE, false);
    addElementTemplate(T9ATpl.INSTANCE, false);
    addElementTemplate(T9CTpl.INSTANCE, false);
    // TFFTpl comes second to last, which leaves T65Tpl at the end as in the other containers.
    addElementTemplate(TFFTpl.INSTANCE, false);
    addElementTemplate(T65Tpl.INSTANCE, false);
  }


  @Override
  public RichContainer instantiate(L2ParentElement parent)
  {
    // Each call returns a new container for the given parent, holding this template.
    TripletContainer container = new TripletContainer(parent, this);
    
    return container;
  }
}
