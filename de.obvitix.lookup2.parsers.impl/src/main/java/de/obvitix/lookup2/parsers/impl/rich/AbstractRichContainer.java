package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2Notification;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainer;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLength;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLength;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.parsers.impl.streams.ByteArrayDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import lombok.SneakyThrows;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.widgets.Composite;

/**
 * Base for elements whose content is a sequence of child elements, each picked by fingerprint from
 * the template's element templates and read one after another until the chunk is used up.
 */
public abstract class AbstractRichContainer<L2T extends AbstractRichContainerTpl<?>>
      extends AbstractRichParentElement<L2T>
      implements L2RichContainer<L2T> {

   /**
    * Offset of the next child relative to this container's chunk; grows by each child's full
    * length (offset, head, content and tail).
    */
   private long nextStartByte;
   /**
    * Remaining part of this container's chunk, starting at nextStartByte; the next child is
    * matched and read against it.
    */
   private L2Chunk subChunk;

   public AbstractRichContainer(L2ParentElement parentElement, L2T template) {
      super(parentElement, template);
   }

   @Override
   public boolean read(boolean lazy, L2Chunk parentChunk, long from, boolean optional, L2SubMonitor subMonitor) throws L2Exception {
      // The length is instantiated freshly on every read, so a re-read after unload never reuses
      // the old length.
      setLength(getTemplate().getLengthTpl().instantiate(this));
      setChunk(getLength().sliceChunk(parentChunk, from, optional));
      if (getLength() instanceof NoLength) {
         /* A container without length may have an empty chunk here */
      } else if (getChunk().getExtent() < 1) {
         return false;
      }
      // Late-binding lengths force an immediate read even when lazy, because the real length is
      // only known after the children are parsed.
      materialize(!lazy || getLength().getTemplate().isLateBinding(), subMonitor);
      /* Fetches the real length and fixes the chunk size, if necessary. */
      if (getLength().getTemplate().isLateBinding()) {
         setChunk(getLength().refine(getChunk()));
         if (!optional && !(getLength() instanceof NoLength)) {
            // An empty refined chunk is an error only for mandatory sized containers; optional
            // ones accept it.
            if (getChunk().getExtent() < 1) {
               throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
            }
         }
      }

      // Lazy reads always report success; eager reads succeed only if materialize reached LOADED.
      return lazy | (getState().ordinal() >= L2Element.State.LOADED.ordinal());
   }

   @Override
   protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception {
      /*
       * Nothing to do if the content is already loaded or reading is not requested.
       */
      if (!(getState().ordinal() < L2Element.State.LOADED.ordinal()) || !readNow) {
         return;
      }

      setState(L2Element.State.LOADING);

      boolean found  = true;
      boolean proceed = true;
      float bestResult = 0;
      Map.Entry<L2RichElementTpl<?>, L2RichAttributes> bestEntry = null;

      /*
       * Start the reading of the content.
       */
      nextStartByte = 0;
      // The first child is matched against the whole chunk from offset 0.
      subChunk = getChunk().subChunk(nextStartByte, getChunk().remaining(nextStartByte));

      try {
         do {
            /* Find the most similar template to instantiate the next element and read it's chunk. */
            found = false;
            // Reset per child so that a score from an earlier round cannot pick the template for
            // this one.
            bestResult = 0;
            bestEntry = null;

            for (Map.Entry<L2RichElementTpl<?>, L2RichAttributes> eTpl: getTemplate().getElementTemplates().entrySet()) {
               /* Determine the probability of a match.*/
               float result = eTpl.getKey().getFingerprint() == null ? 1.0f :
                  eTpl.getKey().getFingerprint().testMatch(subChunk, this);
               // Strictly greater, so on equal scores the earlier template in map order is kept.
               if (result > bestResult) {
                  bestResult = result;
                  bestEntry = eTpl;
               }
               /* If a template matches 100% the parser can stop searching. */
               if (result == 1.0) {
                  break;
               }
            }
            /* If a template had been found start the instantiation of an element.*/
            if (bestResult > 0) {
               found = true;
               // A null element stops reading but leaves found true; proceed=false still ends the
               // loop.
               L2RichElement<?> element = bestEntry.getKey().instantiate(this);
               /* Put the element in this container */
               if (element != null) {
                  addChild(element);
                  /* Let the element decide whether it may be read.*/
                  proceed = element.beforeRead();
                  /* If allowed, read the element's chunk.*/
                  if (proceed) {
                     // Each child reads from offset 0 of subChunk, which already starts at
                     // nextStartByte; optional is the inverse of the mandatory attribute.
                     proceed = element.read(bestEntry.getValue().isLazy(), subChunk, 0, !bestEntry.getValue().isMandatory(), subMonitor);
                     /* Let the element do its post-read work.*/
                     if (proceed) {
                        proceed = element.afterRead();
                     }
                  }

                  // Even when read or afterRead returned false, a child with length and chunk is
                  // kept and the offset advanced; proceed then ends the loop afterwards.
                  if (element.getLength() != null && element.getChunk() != null) {
                     /*
                      * Advance to the byte following the element.
                      */
                     long elementLength = element.getLength().offsetLength() +
                           element.getLength().headLength() +
                           element.getChunk().getExtent() +
                           element.getLength().tailLength();
                     // Example: offset 0, head 2, content 10, tail 1 advance the start by 13. A
                     // zero total would loop forever on the same bytes, so it stops reading.
                     if (elementLength > 0) {
                        nextStartByte += elementLength;
                        subChunk = getChunk().subChunk(nextStartByte);
                     } else if ((element.getLength() instanceof LengthFieldLength)) {
                        LengthFieldLength length = (LengthFieldLength) element.getLength();
                        // A zero-sized length field child is validated before reading stops, so
                        // its stored length gets checked.
                        length.validateOriginalLength(true);
                        proceed = false;
                     } else {
                        proceed = false;
                     }
                  } else {
                     /* Remove child if no length or chunk is valid */
                     proceed = false;
                     removeChild(element);
                  }

               } else {
                  proceed = false;
               }
            }
         } while (found && proceed && (getChunk().remaining(nextStartByte) > 0));
      } finally {
         // LOADED is set even after an exception, so a failed read is not retried by a later
         // materialize.
         setState(L2Element.State.LOADED);
      }
   }

   @Override
   public void viewProperties(Composite rowLayoutComposite) {
   }

   @Override
   public void showContent(Composite parentComposite) {
   }

   /**
    * Updates the container containing Structured Fields by
    * <ol>
    * <li>creating a new input chunk representing the sources container bytes</li>
    * <li>splitting the input chunk into pieces</li>
    * <li>wrapping the pieces with required structured field header and tail (for SFs including correlating bytes (e.g. record id))</li>
    * <li>parsing back the temporary chunk</li>
    * <li>notifying the editing domain of the replace event</li>
    * <li>cleaning up</li>
    * </ol>
    *
    * @param eventType
    *           the edit event type
    * @param sourceContainerClass
    *           the class of the source container that should be split into several target clauses
    * @param targetContainer
    *           the target container to be updated
    * @param maxSFLength
    *           the max length of a structured field
    * @param headerBytesFunction
    *           the function to provide the header bytes for a given structured field length
    * @param recordId
    *           the record id placed in front of each structured field content
    * @param tailBytes
    *           the bytes appended to each structured field
    * @param logger
    *           the logger
    * @return true for undo events, otherwise false
    */
   @SneakyThrows
   protected <T extends L2RichParentElement<?>> boolean updateContainerSFs(L2EditingDomain.EVENT_TYPE eventType,
                                                                           Class<T> sourceContainerClass,
                                                                           L2RichParentElement<?> targetContainer,
                                                                           int maxSFLength,
                                                                           Function<Integer, byte[]> headerBytesFunction,
                                                                           byte[] recordId,
                                                                           byte[] tailBytes,
                                                                           CdoLogger logger) {
      /* Undo events need no re-splitting */
      if (eventType == L2EditingDomain.EVENT_TYPE.UNDO_EVENT) {
         return true;
      }

      /* The introducer, the original children and length */
      byte[] introducer = MiscUtils.flattenBytes(recordId, new byte[3]);
      // Copies are taken because the live child list is unloaded and refilled below.
      ArrayList<L2Element> oldTargetContainerChildren = new ArrayList<>(targetContainer.getChildren());
      L2RichLength<?> oldTargetContainerLength = targetContainer.getLength();
      boolean targetUnloaded = false;

      try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
         /* prepare the structured field content */
         T sourceContainer = findDown(sourceContainerClass);
         ByteBuffer buffer = ByteBuffer.wrap(sourceContainer.getAllBytes());
         while(buffer.hasRemaining()) {
            // Each piece is at most maxSFLength bytes including the 2-byte length and introducer.
            // Example: maxSFLength 100, introducer 5 bytes gives up to 93 content bytes; the last
            // piece takes what remains. An empty source writes nothing.
            byte[] nextContent = new byte[Math.min(maxSFLength - (2 + introducer.length), buffer.remaining())];
            buffer.get(nextContent);
            // The length field counts itself, the introducer and content, but not header or tail
            // bytes.
            int sfLen = 2 + introducer.length + nextContent.length;
            baos.write(headerBytesFunction.apply(sfLen));
            baos.write(ValueHelper.longToBytes(sfLen, 2));
            baos.write(introducer);
            baos.write(nextContent);
            baos.write(tailBytes);
         }
         /* create a new input chunk suiting the structured fields */
         L2DataStream newStream = new ByteArrayDataStream(baos.toByteArray());
         newStream.open();
         L2Chunk ptxChunk = Chunk.create(newStream);

         /* Now we have the new chunk and can start the re-reading */
         targetContainer.unload();
         targetUnloaded = true;
         // Re-reading lazily from the new stream builds the new children in place; the subMonitor
         // is null here.
         targetContainer.read(true, ptxChunk, 0, false, null);
         // Refine fixes the chunk size for late-binding lengths, matching what read does.
         targetContainer.getLength().refine(targetContainer.getChunk());

         /* Fetch this for the notification later on */
         ArrayList<L2Element> newChildren = new ArrayList<>(targetContainer.getChildren());
         L2RichLength<?> newLength = targetContainer.getLength();

         /* reset original children to enable replace/undo */
         for (L2Element child: newChildren) {
            targetContainer.removeChild(child);
         }
         for (L2Element child: oldTargetContainerChildren) {
            targetContainer.addChild(child);
         }
         targetContainer.setLength(oldTargetContainerLength);

         /* create the edit message and post it to editingDomain for updates */
         notifyReplaceAllElements(targetContainer, oldTargetContainerChildren, oldTargetContainerLength, newChildren, newLength, logger);
      } catch (IOException | L2Exception e) {
         // Parse or write failures are logged and the state forced to LOADED; the old children and
         // length are put back if the target was already unloaded.
         if (targetUnloaded) {
            for (L2Element child: new ArrayList<L2Element>(targetContainer.getChildren())) {
               targetContainer.removeChild(child);
            }
            for (L2Element child: oldTargetContainerChildren) {
               targetContainer.addChild(child);
            }
            targetContainer.setLength(oldTargetContainerLength);
         }
         logger.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
         setState(L2Element.State.LOADED);
      }
      return false;
   }

   /**
    * Notification about a replacement of all children.
    *
    * @param targetContainer
    *           the container that is updated
    * @param oldChildrenList
    *           the old children list before the replacement
    * @param oldLength
    *           the old length before the replacement
    * @param newChildrenList
    *           the new children list after the replacement
    * @param newLength
    *           the new length after the replacement
    * @param logger
    *           a logger (used if the new children list is empty or the new length is <code>null</code>)
    */
   protected void notifyReplaceAllElements(L2RichParentElement<?> targetContainer,
                                           List<L2Element> oldChildrenList,
                                           L2RichLength<?> oldLength,
                                           List<L2Element> newChildrenList,
                                           L2RichLength<?> newLength,
                                           CdoLogger logger) {
      // An empty result or missing length is not posted as a change; only an error is logged.
      if (!newChildrenList.isEmpty() && newLength != null) {
         L2EditingDomain editingDomain = getContextVariable(L2EditingDomain.class);
         L2Notification notification =
            editingDomain.createNotification(targetContainer,
                                             L2EditingDomain.NotificationType.REPLACE_MANY,
                                             oldChildrenList,
                                             new Object[] {oldLength},
                                             newChildrenList,
                                             new Object[] {newLength});
         editingDomain.addToNotificationQueue(notification);
      } else {
         logger.error(getContextVariable(MTrimmedWindow.class).hashCode(),
                      getId(),
                      this,
                      String.format("The new content of '%s' could not be parsed correctly! No changes have been made in '%s' (%s).",
                                    getLabel(),
                                    targetContainer.getLabel(),
                                    targetContainer.getVisibleParent().getLabel()));
      }
   }
}
