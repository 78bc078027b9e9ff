package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.structure.L2RichContainer;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.structure.rich.lengths.NoLength;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.widgets.Composite;

/**
 * Container holding an unknown number of child elements, read one after another from its chunk by
 * picking the best-matching template each time.
 */
public abstract class AbstractRichContainer<L2T extends AbstractRichContainerTpl<?>> extends AbstractRichParentElement<L2T>
    implements L2RichContainer<L2T>
{
  private long nextStartByte;
  private L2Chunk subChunk;

  public AbstractRichContainer(L2ParentElement parentElement, L2T template)
  {
    super(parentElement, template);
  }

  @Override
  public boolean read(boolean lazy, L2Chunk parentChunk, long from, boolean optional, L2SubMonitor subMonitor) throws L2Exception
  {
    /*
     * Als Erstes erzeugen wir eine Length, die für uns zuständig sein wird.
     */
    setLength(getTemplate().getLengthTpl().instantiate(this));

    /*
     * Mit der Length können wir uns jetzt ein passendes Chunk aus dem ParentChunk rausschneiden.
     */
    setChunk(getLength().sliceChunk(parentChunk, from, optional));

    /*
     * Bei einem leeren Chunk springen wir ab, außer bei NoLength. Das passiert zB für optionale Sub-Container, die nur
     * bei Bedarf reagieren.
     */
    if (!(getLength() instanceof NoLength) && (getChunk().getExtend() < 1))
    {
      // Returning false tells the caller nothing was read here, so an optional container simply
      // drops out.
      return false;
    }

    // Late-binding lengths force a full read even when lazy, because the final length is only
    // known after the children have been read.
    materialize(!lazy || getLength().getTemplate().isLateBinding(), subMonitor);

    if (getLength().getTemplate().isLateBinding())
    {
      // The length is narrowed to what the children actually used; a non-optional container
      // refined down to zero bytes is an error.
      setChunk(getLength().refine(getChunk()));
      if (!optional && !(getLength() instanceof NoLength) && getChunk().getExtend() < 1)
      {
        throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
      }
    }

    /*
     * Im lazy-Zustand geht es auch ohne Laden weiter, sonst nur, wenn tatsächlich geladen wurde.
     */
    return lazy | (getState().ordinal() >= State.LOADED.ordinal());
  }

  @Override
  protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception
  {
    if ((getState().ordinal() < State.LOADED.ordinal()) && readNow)
    {
      setState(State.LOADING);
      boolean found = true;
      boolean proceed = true;
      nextStartByte = 0;
      Set<L2RichElementTpl<?>> tried = new HashSet<L2RichElementTpl<?>>();
      // The children are read only from the data part of the chunk.
      subChunk = getChunk().subChunk(nextStartByte, getLength().dataLength());

      try
      {
        /*
         * Es gibt eine unbekannte Anzahl von Elementen plus die Unklarheit, welche Art von Elementen am Anfang steht. Wir
         * lesen weiter, solange Elemente erkannt und gelesen werden und noch Daten übrig sind.
         */
        for (;;)
        {
          found = false;

          // Zero acts as the threshold, so a template scoring 0 is never tried.
          float bestResult = 0;
          Map.Entry<L2RichElementTpl<?>, L2RichAttributes> bestEntry = null;

          /*
           * Wir schauen, wie gut die einzelnen Elements in dem verbleibenden Chunk liegen. Nur wenn ein positives Ergebnis ermittelt
           * wurde, setzen wir eine Probe an.
           */
          for (Map.Entry<L2RichElementTpl<?>, L2RichAttributes> eTpl : getTemplate().getElementTemplates().entrySet())
          {
            if (tried.contains(eTpl.getKey()))
            {
              continue;
            }
            // Templates are visited in TreeMap order, which puts fingerprinted templates first, so
            // a fingerprintless template scoring 1 only wins once no earlier one has fully
            // matched.
            float result = (eTpl.getKey().getFingerprint() == null) ? //
                1 // Ohne Fingerprint passt das Template immer.
                : eTpl.getKey().getFingerprint().testMatch(subChunk, this);
            if (result > bestResult)
            {
              bestResult = result;
              bestEntry = eTpl;
            }

            // Schneller Abbruch bei einem vollständigen Treffer.
            if (result == 1)
            {
              break;
            }
          }

          if (bestResult > 0)
          { // Ein bekanntes Element wurde gefunden! Versuchen wir als nächstes, ein passendes Element zu erstellen.
            found = true;
            L2RichElement<?> element = bestEntry.getKey().instantiate(this);

            if (element != null)
            { // Hat es geklappt?
              // The child is added before reading so it can reach its parent while reading; it is
              // removed again if reading leaves no length or chunk, or leaves an optional child empty.
              addChild(element);

              proceed = element.beforeRead();
              if (proceed)
              {
                // Each child reads from offset 0 of the remaining sub-chunk; optional means the
                // template is not mandatory.
                proceed = element.read(bestEntry.getValue().isLazy(), subChunk, 0, !bestEntry.getValue().isMandatory(),
                    subMonitor);
                if (proceed)
                {
                  proceed = element.afterRead();
                }
              }

              if (!proceed && !bestEntry.getValue().isMandatory() && (element.getChunk() != null)
                  && (element.getChunk().getExtend() < 1))
              {
                removeChild(element);
                tried.add(bestEntry.getKey());
                proceed = true;
                continue;
              }

              /*
               * Wenn wir die Länge haben, können wir halbwegs sicher sein, dass das Lesen korrekt verlaufen ist. Wenn wir nicht mal
               * das haben, dann macht das ganze Element keinen Sinn.
               */
              if ((element.getLength() == null) || (element.getChunk() == null))
              {
                proceed = false;
                removeChild(element);
                break;
              }
              // Total bytes used, such as a 2-byte header, 10 data bytes and a 1-byte tail making
              // 13, which moves the next child's start 13 bytes further.
              long elementLength = element.getLength().dataOffset() + element.getChunk().getExtend()
                  + element.getLength().tailLength();
              if (elementLength > 0)
              {
                nextStartByte += elementLength;
                tried.clear();
                subChunk = getChunk().subChunk(nextStartByte);
              } else
              { // Was auch immer passiert ist, wir brechen hier ab, da es gravierende Fehlersituationen geben muss.
                // A zero or negative length would never advance, so the loop stops instead of
                // reading the same bytes forever.
                proceed = false;
              }
            } else
            { // Sonst...geht es erst mal nicht weiter.
              proceed = false;
            }
          }

          if (!found || !proceed || (getChunk().remaining(nextStartByte) <= 0))
          { // Außerdem brechen wir ab, wenn wir fertig sind.
            break;
          }
        }
      }
      finally
      {
        // The state is set to LOADED even after an exception, so a failed read is not retried on
        // the next materialize.
        setState(State.LOADED);
      }
    }
  }

  @Override
  public void viewProperties(Composite rowLayoutComposite)
  {
  }

  @Override
  public void showContent(Composite parentComposite)
  {
  }

}
