package de.obvitix.lookup2;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.lookup2.parsers.api.L2RootElement;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.e4.ui.workbench.modeling.IWindowCloseHandler;

/**
 * Saves dirty parts, releases the file of the closing window, and when this is the last window
 * shuts down global services and the workbench.
 */
public class WindowCloseHandler implements IWindowCloseHandler
{
	public boolean close(MWindow window)
	{
		if (!(window instanceof MTrimmedWindow))
			return true;
		
		//-- get the Eclipse Context
		IEclipseContext windowContext = window.getContext();
		//-- retrieve the needed services from the context
		MApplication application = windowContext.get(MApplication.class);
		IWorkbench workbench = windowContext.get(IWorkbench.class);
		EPartService partService = windowContext.get(EPartService.class);
		EModelService modelService = windowContext.get(EModelService.class);
		L2RootElement rootElement = windowContext.get(L2RootElement.class);
		GlobalAppManager globalAppManager = application.getContext().get(GlobalAppManager.class);
		LicenseHandler licenseHandler = windowContext.get(LicenseHandler.class);
		License license = windowContext.get(License.class);
		
		if (rootElement != null)
		{
			// Any running job is cancelled before the save prompts, so the parts are no longer
			// being changed while they are saved.
			rootElement.cancelJob();
		}

		//-- check the window's parts (they sit inside its perspectives and shared elements)
		for (MPart part : modelService.findElements(window, null, MPart.class, null)) 
		{
			// savePart with confirm true asks the user. A false result means the user
			// cancelled, so the window stays open.
			if (part.isDirty() && !partService.savePart(part, true)) 
			{
				//-- cancel pressed
				return false;
			}
		}
		
		if (rootElement != null)
		{
			rootElement.closeFile();
		}
		
		
		//-- check if this is the last remaining window
		if (application.getChildren().size() == 2)
		{
			if (rootElement != null)
			{
				globalAppManager.closeFile((MTrimmedWindow)window, true);
				// In two-step close mode the first close only releases the file, and the window
				// stays open until a later close.
				if (globalAppManager.getTwoStepCloseMode())
					return false;
			}
			
			//-- Persist Window position
			LifeCycle.persistWindowPosition(window);
			
			//-- stop global asynch controls
			globalAppManager.dispose();
			
			//-- deactivate license if required
			if (license != null)
			{
				LicenseTypes licenseType = license.getLicenseType();
                // Only user-based licenses are deactivated on exit. Other license types are left
                // active.
                if (LicenseTypes.USER_BASED_PURCHASE == licenseType
                	|| LicenseTypes.USER_BASED_SUBSCRIPTION == licenseType)
                {
                	licenseHandler.deactivateLicense(new Object[] {Boolean.FALSE});
                }
			}
			
			//-- close the application (workbench)
			return workbench.close();
		}
		
		//-- otherwise other windows remain, so only this window is closed
		return true;
	}
}
