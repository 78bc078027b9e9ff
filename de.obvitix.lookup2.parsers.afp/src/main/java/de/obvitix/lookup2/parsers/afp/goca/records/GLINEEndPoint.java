/*
 * Defines the end-point record for the given-position line; its label prefixes its title with its
 * one-based sibling position.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GLINEEndPoint extends RichRecord {
	public GLINEEndPoint(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public String getLabel() {
		// A record at sibling index zero is labelled "1. " followed by its title.
		return (getParent().getChildren().indexOf(this) + 1) + ". " + getTitle();
	}
}
