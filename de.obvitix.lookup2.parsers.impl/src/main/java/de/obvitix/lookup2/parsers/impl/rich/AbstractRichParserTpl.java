/*
 * Template for rich parsers that fixes the length template to the shared RemainingLengthTpl
 * instance and keeps link target container templates by id.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLinkTargetContainerTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParserTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractRichParserTpl extends AbstractRichContainerTpl<AbstractRichParser<?>> implements L2RichParserTpl<AbstractRichParser<?>> {

	/**
	 * Created on the first registration; registering an id again replaces the earlier template.
	 */
	private Map<Comparable<?>, L2RichLinkTargetContainerTpl<?>> linkTargets;
	
	public AbstractRichParserTpl(String id, String title, Image image) {
		super(id, title, image, RemainingLengthTpl.INSTANCE);
	}

	public void registerLinkTarget(Comparable<?> id, L2RichLinkTargetContainerTpl<?> template) {
		if (linkTargets == null) {
			linkTargets = new HashMap<>();
		}
		
		linkTargets.put(id, template);
	}

	@Override
	public L2RichLinkTargetContainerTpl<?> getTargetContainerTemplate(Comparable<?> id) {
		// Null when nothing was registered or the id is unknown.
		return linkTargets != null ? linkTargets.get(id) : null;
	}

	@Override
	public AbstractRichParser<?> instantiate(L2ParentElement parentElement) {
		// Parsers are never created through this template; every call throws.
		throw new UnsupportedOperationException("Please create Parsers via ParserSelector!");
	}

}
