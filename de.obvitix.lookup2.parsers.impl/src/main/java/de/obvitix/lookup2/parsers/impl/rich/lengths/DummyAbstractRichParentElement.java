/*
 * A parent element whose only working method is read, which builds a length from its template and
 * makes that length's slice of the parent chunk its own chunk. getChildren and getLabel return
 * null, and materialize, unload and showContent have empty bodies.
 */
package de.obvitix.lookup2.parsers.impl.rich.lengths;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElementTpl;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParentElement;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class DummyAbstractRichParentElement extends AbstractRichParentElement<L2RichParentElementTpl<?>> {

	public DummyAbstractRichParentElement(L2ParentElement parentElement, DummyAbstractRichParentElementTpl template) {
		super(parentElement, template);
	}

	@Override
	public List<L2Element> getChildren() {
		return null;
	}

	@Override
	protected void materialize(boolean readNow, L2SubMonitor subMonitor) throws L2Exception {
	}

	@Override
	public void unload() {
	}

	@Override
	public String getLabel() {
		return null;
	}

	@Override
	public void showContent(Composite parentComposite) {
	}

	@Override
	public boolean read(boolean lazy, L2Chunk parentChunk, long from, boolean optional, L2SubMonitor subMonitor) throws L2Exception {
		// The length must be set before getLength() is called on the next line. read returns true
		// whatever the slice came out as, so failures reach the caller only as an L2Exception from
		// sliceChunk.
		setLength(getTemplate().getLengthTpl().instantiate((L2RichElement<?>) this));
		setChunk(getLength().sliceChunk(parentChunk, from, optional));
		return true;
	}
}
