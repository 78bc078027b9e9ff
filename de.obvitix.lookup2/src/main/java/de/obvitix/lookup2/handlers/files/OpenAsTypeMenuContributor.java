/*
 * Builds the "open as" menu entries just before the menu is shown. It adds one direct menu item
 * per creatable format, sorted, labelled with the format name and bound to OpenAsTypeHandler
 * through a bundleclass URI. The flag set in the constructor decides whether the entries carry the
 * tag that makes the handler open a new window.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import java.util.List;

import org.eclipse.e4.ui.di.AboutToShow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuElement;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.osgi.framework.FrameworkUtil;

public class OpenAsTypeMenuContributor {

   /**
    * These URIs come from the bundle that contains this class.
    */
   private final String bundleName = FrameworkUtil.getBundle(getClass()).getSymbolicName();
   private final String oatHandler = OpenAsTypeHandler.class.getCanonicalName();
   private final String contributorID = "platform:/plugin/" + bundleName;
   private final String contributionID = "bundleclass://" + bundleName + "/" + oatHandler;
   private final boolean openInNewWindow;

   public OpenAsTypeMenuContributor() {
      openInNewWindow = false;
   }

   public OpenAsTypeMenuContributor(boolean openInNewWindow) {
      this.openInNewWindow = openInNewWindow;
   }

   @AboutToShow
   public void aboutToShow(List<MMenuElement> items, ModulesHandler modulesHandler) {
      // Only formats that the modules handler reports as creatable are listed, in their natural
      // sort order.
      modulesHandler.getFormats().stream().filter(f -> modulesHandler.creatable(f)).sorted().forEach(f -> {
         MDirectMenuItem menuEntry = MMenuFactory.INSTANCE.createDirectMenuItem();
         // The label must stay the format name, because OpenAsTypeHandler passes it to getFormat
         // to find the format again.
         menuEntry.setLabel(f.getName());
         menuEntry.setContributorURI(contributorID);
         menuEntry.setContributionURI(contributionID);
         if (openInNewWindow) {
            menuEntry.getTags().add("openInNewWindow");
         }
         items.add(menuEntry);
      });
   }
}
