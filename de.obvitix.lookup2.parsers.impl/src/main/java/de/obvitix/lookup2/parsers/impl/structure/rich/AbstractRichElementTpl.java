/*
 * Base template for rich elements, holding an id, an optional title, a length template, a
 * visibility flag and a fingerprint built from added checks. Its ordering decides where the
 * template sits in a container's sorted template map, and so the order in which candidates are
 * tried.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichCheck;
import de.obvitix.lookup2.parsers.api.structure.L2RichElement;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.structure.L2RichFingerprint;
import de.obvitix.lookup2.parsers.api.structure.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.structure.rich.checks.Fingerprint;

import java.util.Objects;

public abstract class AbstractRichElementTpl<L2E extends L2RichElement<?>> implements L2RichElementTpl<L2E>
{
  private final String id;
  private final String title;
  private final L2RichLengthTpl<?> length;
  private L2RichFingerprint fingerprint;
  private boolean visible = true;

  public AbstractRichElementTpl(String id, String title, L2RichLengthTpl<?> length)
  {
    // id and length are required, and null throws NullPointerException with the given message;
    // title may be null.
    Objects.requireNonNull(id, "ID of a RichElement is not allowed to be null!");
    Objects.requireNonNull(length, "Length of a RichElement is not allowed to be null!");
    this.id = id;
    this.title = title;
    this.length = length;
  }

  @Override
  public final String getId()
  {
    return id;
  }

  @Override
  public String getTitle()
  {
    // Without a title, the id serves as title.
    return (title != null) ? title : id;
  }

  @Override
  public L2RichLengthTpl<?> getLengthTpl()
  {
    return length;
  }

  @Override
  public boolean isVisible()
  {
    return visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
  }

  @Override
  public L2RichFingerprint getFingerprint()
  {
    return fingerprint;
  }

  public void addCheck(L2RichCheck check)
  {
    // The fingerprint exists only once a check is added. A template without checks keeps null,
    // which AbstractRichContainer scores as a full match of 1.
    if (fingerprint == null)
    {
      fingerprint = new Fingerprint();
    }
    fingerprint.addCheck(check);
  }

  /**
   * A null argument gives 1. Two templates without fingerprints give 0. Without a fingerprint
   * against one with gives 1, and the reverse gives -1, so fingerprinted templates sort first. Two
   * fingerprinted templates defer to the fingerprints' own compareTo.
   */
  @Override
  public int compareTo(L2RichElementTpl<?> o)
  {
    // Am Anfang mit Fingerprint, am Ende ohne, ansonsten gewichten wir nach Fingerprint.
    return (o == null)                    ? 1 : //
           (fingerprint == null)          ? (o.getFingerprint() == null ? 0 : 1) : //
           (o.getFingerprint() == null)   ? -1 : //
            fingerprint.compareTo(o.getFingerprint());
  }
}
