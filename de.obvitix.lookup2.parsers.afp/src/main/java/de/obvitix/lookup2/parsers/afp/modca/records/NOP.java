/*
 * Holds a no-operation record's trimmed text and attaches it as a Comment to the most recent DOM
 * object when that object accepts comments. The position is ON_PAGE for a VariablePage and
 * IN_OBJECT for any other container. The text feeds both the label, shortened, and the searchable
 * string, in full. An optional original element label, set from outside through its setter,
 * appears in parentheses.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.UndfDataTpl;
import de.obvitix.lookup2.parsers.afp.objects.Comment;
import de.obvitix.lookup2.parsers.afp.objects.ICommentsContainer;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class NOP extends RichAFPRecord {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Stays empty when there is no data field or reading it fails.
	 */
	private String text = "";
	/**
	 * Empty until set; while empty, the parenthesised part of the label is left out.
	 */
	private String originalElementLabel = "";

	public NOP(final L2ParentElement parent, final RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();

		// When the superclass stops the read, neither the text nor the comment is set.
		if (!proceed) {
			return proceed;
		}

		// If no UndfData field is found, the text stays empty.
		final RichField nopData = (RichField) this.findDownTpl(UndfDataTpl.class);

		if (nopData != null) {
			try {
				this.text = nopData.getValue().toString().trim();
			}
			catch (final L2Exception e) {
				// The failure is logged and the record marked ERROR, but the comment is still
				// attached with empty text.
				LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(),
						this, e.getLocalizedMessage(), e);
				this.setMarker(Marker.ERROR);
			}
		}

		// null, or any object that is not an ICommentsContainer, means no comment is added.
		final L2DOMObject mostRecentObject = (L2DOMObject) this.getGlobalContextVariable("MOST_RECENT_OBJECT");

		if (mostRecentObject instanceof ICommentsContainer) {
			Comment.Position position = Comment.Position.IN_OBJECT;

			// VariablePage is the only case that changes the position; every other container gets
			// IN_OBJECT.
			if (mostRecentObject instanceof VariablePage) {
				position = Comment.Position.ON_PAGE;
			}

			final Comment comment = new Comment(mostRecentObject, this, position);

			((ICommentsContainer) mostRecentObject).addComment(comment);
		}

		return proceed;
	}

	@Override
	public String getLabel() {
		// The parenthesised part is built only for a non-empty original label, which is reduced
		// with a limit of 10.
		final String originalLabel = this.originalElementLabel.isEmpty() ? ""
				: " (" + this.reduceText(this.originalElementLabel, 10) + ")";

		// With an empty original label the result is the id, ": " and the text reduced with a
		// limit of 32.
		return this.getId() + originalLabel + ": " + this.reduceText(this.text, 32);
	}

	@Override
	public String searchableString() {
		// Uses the full text rather than the reduced one, so searches can match beyond the label
		// limit.
		return this.getId() + ": " + this.text;
	}

	public String getText() {
		return this.text;
	}

	public String getOriginalElementLabel() {
		return this.originalElementLabel;
	}

	/**
	 * Only stored here; getLabel reads it on each call.
	 */
	public void setOriginalElementLabel(final String originalElementLabel) {
		this.originalElementLabel = originalElementLabel;
	}

}
