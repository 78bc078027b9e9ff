package de.obvitix.lookup2;

import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MToolBar;
import org.eclipse.e4.ui.model.application.ui.menu.MToolBarElement;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.IWindowCloseHandler;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Listens for model changes and, when a trimmed window is set, installs per-window services and
 * fixes toolbar icons.
 */
public class WindowCreationObserver implements EventHandler 
{
	private EModelService modelService;
	
	WindowCreationObserver(EModelService modelService) 
	{
		this.modelService = modelService;
	}
	
	public void handleEvent(Event event) 
	{
		//-- was something set
		if(!UIEvents.isSET(event))
			return;
		
		//-- here we check for the e4 MWindow Model class
		if(event.getProperty(UIEvents.EventTags.ELEMENT) instanceof MTrimmedWindow) 
		{
			//-- retrieve the affected object
			MTrimmedWindow window = (MTrimmedWindow) event.getProperty(UIEvents.EventTags.ELEMENT);
			//-- get the Context of the affected object
			IEclipseContext wContext = window.getContext();
			//-- register the window close handler
			wContext.set(IWindowCloseHandler.class, new WindowCloseHandler());
			// set log sink
			wContext.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, wContext));
			// set progress monitor
			wContext.set(L2ProgressMonitor.class, ContextInjectionFactory.make(GlobalProgressMonitor.class, wContext));
			// Toolbars are handled twice: the window's own toolbars are found by search, and each
			// part's toolbar is handled separately.
			manipulateIcons(modelService, window);
		}
	}
	
	private void manipulateIcons(EModelService modelService, MTrimmedWindow window)
	{
		List<MToolBar> toolBars = modelService.findElements(window, null, MToolBar.class, null);
		for (MToolBar toolBar : toolBars)
		{
			manipulateToolBarIcons(toolBar);
		}
		
		List<MPart> parts = modelService.findElements(window, null, MPart.class, null);
		for (MPart part : parts)
		{
			manipulateToolBarIcons(part.getToolbar());
		}
	}
	
	// copy the disabled icon URI from the persisted state into the transient data of each toolbar element
	private void manipulateToolBarIcons(MToolBar toolBar)
	{
		if (toolBar != null)
		{
			for (MToolBarElement toolBarElement : toolBar.getChildren())
			{
				if (toolBarElement.getPersistedState().containsKey("disabledIconURI"))
				{
					// The persisted "disabledIconURI" value is copied under the transient key that
					// the e4 renderer reads for the disabled icon image.
					toolBarElement.getTransientData().put("e4_disabled_icon_image_key", toolBarElement.getPersistedState().get("disabledIconURI"));
				}
			}
		}
	}
}
