package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

/**
 * A template that creates elements and carries the checks and fingerprint used to recognise them.
 */
public interface L2RichElementTpl<L2E extends L2RichElement<?>> extends Comparable<L2RichElementTpl<?>> {

	/**
	 * Templates are Comparable with each other, so they can be sorted or kept in sorted
	 * collections.
	 */
	public String getId();
	public boolean isVisible();
	public String getTitle();
	/**
	 * The length template gives each element its own length instance.
	 */
	public L2RichLengthTpl<?> getLengthTpl();

	
	/**
	 * Creates a new element under the given parent.
	 */
	public L2E instantiate(final L2ParentElement parent);
	
	
	public void addCheck(final L2RichCheck check);
	public L2RichFingerprint getFingerprint();

	/**
	 * Whether elements of this template may be edited; templates that forbid it override this.
	 */
	public default boolean isEditable() {
		return true;
	}
}
