/*
 * Holds the fixed identity of an element template (id, title, length template), a mutable
 * visibility flag and an optional fingerprint built from added checks. compareTo orders templates
 * by their fingerprints.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichCheck;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichFingerprint;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.Fingerprint;

import java.util.Objects;

public abstract class AbstractRichElementTpl<L2E extends L2RichElement<?>>
      implements L2RichElementTpl<L2E> {

   private final String            id;
   private final String            title;
   private final L2RichLengthTpl<?> lengthTpl;
   private L2RichFingerprint       fingerprint;
   private boolean                 visible;

   public AbstractRichElementTpl(String id, String title, L2RichLengthTpl<?> lengthTpl) {
      super();
      // Id and length template must be non-null. The title may be null, in which case getTitle
      // falls back to the id.
      Objects.requireNonNull(id, "ID of a RichElement is not allowed to be null!");
      Objects.requireNonNull(lengthTpl, "Length of a RichElement is not allowed to be null!");
      this.visible = true;
      this.id = id;
      this.title = title;
      this.lengthTpl = lengthTpl;
   }

   /**
    * Gets the immutable id of this element.
    */
   @Override
   public final String getId() {
      return id;
   }

   @Override
   public String getTitle() {
      return title != null ? title : id;
   }

   @Override
   public L2RichLengthTpl<?> getLengthTpl() {
      return lengthTpl;
   }

   @Override
   public boolean isVisible() {
      return visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   @Override
   public L2RichFingerprint getFingerprint() {
      return fingerprint;
   }

   public void addCheck(L2RichCheck check) {
      // The fingerprint is created on the first check. A template with no checks keeps a null
      // fingerprint, which the container's reader scores as a full 1.0 match.
      if (fingerprint == null) {
         fingerprint = new Fingerprint();
      }

      fingerprint.addCheck(check);
   }

   @Override
   public int compareTo(L2RichElementTpl<?> o) {
      // A null argument sorts first. Between this and a template without a fingerprint, the one
      // with a fingerprint sorts first, and two templates without one compare equal; otherwise the
      // fingerprints decide. For example, a template with checks returns -1 against one without.
      if (o == null) {
         return 1;
      }
      if (fingerprint == null) {
         return (o.getFingerprint() == null ? 0 : 1);
      }
      return (o.getFingerprint() == null ? -1 : fingerprint.compareTo(o.getFingerprint()));
   }

   /**
    * Checks if a descendant is contained in the children tree of the current template.
    *
    * @param template
    *           the template to search for
    * @return true if the searched template is a descendant in the current tree
    */
   public boolean containsDescendant(L2RichElementTpl<?> template) {
      // At this level only the template itself counts as a descendant.
      if (this == template) {
         return true;
      }
      return false;
   }
}
