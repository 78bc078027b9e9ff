/*
 * Switches the window's perspective from the toolbar, allows each switch only when the license and
 * the loaded content support it, and keeps the toolbar buttons in sync. canExecute maps the target
 * perspective to a PerspectiveTypes value through its model tags and decides from that whether the
 * switch is enabled. execute applies the same check, switches, and then carries the current
 * position over: the objects perspective gets a DOM object found from the current parent element,
 * and the structure perspective gets the DOM object's start element. setButton reacts to a UI
 * event naming a perspective and a window, selects the matching button and shows that
 * perspective's toolbars.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.ToolbarUtils;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.impl.PerspectiveTypes;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.commands.MParameter;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * Selects a perspective from the app toolbar
 *
 */
public class PerspectiveSelectionHandler {

	@Execute
	public void execute(
			@Named("org.eclipse.ui.perspectives.showPerspective.perspectiveId") String perspectiveId,
			@Optional L2ParserConfig parserConfig,
			@Optional L2ViewerConfig viewerConfig,
			@Optional L2RootElement rootElement,
			EModelService modelService,
			EPartService partService,
			@Active MTrimmedWindow window,
			@Optional L2ParentElement parentElement,
			@Optional L2DOMObject domObject,
			License license) {

		// A click on the perspective that is already active does nothing, so the window context is
		// not rewritten.
		MPerspective activePerspective = modelService.getActivePerspective(window);
		if(activePerspective.getElementId().equals(perspectiveId)) {
			return;
		}
		// Re-applies the enablement rules of canExecute, so execute never opens a perspective
		// those rules reject.
		if(!canExecute(perspectiveId, parserConfig, viewerConfig, rootElement, modelService, window, license)) {
			return;
		}

		partService.switchPerspective(perspectiveId);

		//Restore the DOM object
		switch(PerspectiveTypes.from(perspectiveId)) {
		// The DOM object comes from the parent element's own context first and only then from a
		// search of its descendants; if neither yields one, the window context keeps its previous
		// DOM object.
		case OBJECTS: {
			if(parentElement != null) {
				L2DOMObject objectToSet = parentElement.getContext().getOfType(L2DOMObject.class, true);
				if(objectToSet == null) {
					objectToSet = findDownInternal(parentElement);
				}
				if(objectToSet != null) {
					window.getContext().set(L2DOMObject.class, objectToSet);
				}
			}
			break;
		}
		// The window's L2ParentElement becomes the element where the current DOM object starts;
		// without a DOM object or start element it stays unchanged.
		case STRUCTURE: {
			if(domObject != null && domObject.getStartElement() != null) {
				window.getContext().set(L2ParentElement.class, domObject.getStartElement());
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Depth-first, pre-order search below parentElement for the first DOM object held in a
	 * descendant's context, returning null when there is none. Only parent elements that are
	 * context providers are asked, and a child's subtree is entered only when the child itself
	 * yielded nothing. Example: children [leaf, A with no object whose child B holds X, C] skip
	 * the leaf, find X through A's subtree and never visit C.
	 */
	private L2DOMObject findDownInternal(L2ParentElement parentElement) {
		L2DOMObject domObject = null;
		for(L2Element child : parentElement.getChildren()) {
			// only parent elements are able to act as context provider
			if(!(child instanceof L2ParentElement)) {
				continue;
			}

			// first check current child
			if(child instanceof L2ContextProvider) {
				domObject = child.getContext().getOfType(L2DOMObject.class);
			}
			// do not check for parents of the current child
			// as we want to find the next one
			// walk down the tree
			if(domObject == null && ((L2ParentElement)child).hasChildren()) {
				domObject = findDownInternal((L2ParentElement)child);
			}

			// break as soon as the domObject was found
			if(domObject != null) {
				break;
			}
		}
		return domObject;
	}

	/**
	 * Enablement depends on the type tag of the target perspective, not on its id: EMPTY and
	 * untagged perspectives are always allowed, FILES needs a trial license or the FILETREE
	 * feature, OBJECTS and STRUCTURE need a parsed root element and a creatable parser config that
	 * has objects or structure respectively, and VIEWER needs a creatable viewer config.
	 */
	@CanExecute
	public boolean canExecute(@Named("org.eclipse.ui.perspectives.showPerspective.perspectiveId") String perspectiveId,
			@Optional L2ParserConfig parserConfig,
			@Optional L2ViewerConfig viewerConfig,
			@Optional L2RootElement rootElement,
			EModelService modelService,
			@Active MTrimmedWindow window,
			License license) {

		//test if the perspective is applicable
		MPerspective perspectiveForId = (MPerspective) modelService.find(perspectiveId, window);
		PerspectiveTypes perspectiveType = perspectiveTypeFromTag(perspectiveForId);

		boolean active = false;

		switch (perspectiveType) {
		case EMPTY: {
			active = true;
			break;
		}
		case FILES: {
			active = license.isTrial() || license.getFeatures().contains(Features.FILETREE);
			break;
		}
		case OBJECTS: {
			if(rootElement != null && parserConfig != null) {
				active = (parserConfig != null && parserConfig.hasObjects() && parserConfig.creatable());
			}
			break;
		}
		case STRUCTURE: {
			if(rootElement != null && parserConfig != null) {
				active = (parserConfig != null && parserConfig.hasStructure() && parserConfig.creatable());
			}
			break;
		}
		case VIEWER: {
			if(viewerConfig != null) {
				active = (viewerConfig != null && viewerConfig.creatable());
			}
			break;
		}
		// Any other type stays disabled.
		default:
			break;
		}

		return active;
	}

	/**
	 * Returns the type whose tag equals the first matching tag in the perspective's tag order; a
	 * perspective with no such tag counts as EMPTY and is therefore always enabled.
	 */
	private PerspectiveTypes perspectiveTypeFromTag(MPerspective perspective) {
		for(String typeTag : perspective.getTags()) {
			for(PerspectiveTypes pt : PerspectiveTypes.values()) {
				if(pt.getTypeTag().equals(typeTag)) {
					return pt;
				}
			}
		}
		return PerspectiveTypes.EMPTY;
	}

	/**
	 * Listener for the L2_SET_PERSPECTIVE_BUTTON_EVENT topic. The payload map is keyed by class:
	 * String gives the perspective id and MTrimmedWindow the window it targets. A null payload
	 * returns at once.
	 */
	@Inject
	@Optional
	public void setButton(@UIEventTopic("L2_SET_PERSPECTIVE_BUTTON_EVENT") Map<Class<?>, Object> values,
			EModelService modelService,
			@Active MTrimmedWindow window) {

		if(values == null) {
			return;
		}

		String perspectiveId = (String) values.get(String.class);
		MTrimmedWindow desiredWindow = (MTrimmedWindow) values.get(MTrimmedWindow.class);

		//Process the current window only
		if(window.equals(desiredWindow)) {
			// Only the window named in the payload is updated; any other window ignores the event.
			List<MHandledToolItem> buttons = modelService.findElements(window,
					null,
					MHandledToolItem.class,
					Arrays.asList("PerspectiveSelectionButtonGroup"));

			for(MHandledToolItem button : buttons) {
				for(MParameter parameter : button.getParameters()) {
					// A button counts as selected when a parameter value contains the perspective
					// id as a substring. Its icon is then taken from the persisted selectedIconURI
					// or unselectedIconURI entry.
					if(parameter.getValue().contains(perspectiveId)) {
						button.setSelected(true);
						button.setIconURI(button.getPersistedState().get("selectedIconURI"));
					} else {
						button.setSelected(false);
						button.setIconURI(button.getPersistedState().get("unselectedIconURI"));
					}
				}
			}

			ToolbarUtils.showPerspectiveToolbars(window, perspectiveId, true);
		}
	}
}
