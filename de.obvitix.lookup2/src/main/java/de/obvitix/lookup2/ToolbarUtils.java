/*
 * Shows and hides viewer toolbars and main-menu items so that only those contributed by the active
 * viewer's or parser factory's OSGi bundle are visible, leaving this bundle's own contributions
 * alone. Public methods turn a viewer or factory into its bundle's symbolic name. They pass that
 * name to private workers, which set each model element's visibility by whether its contributor
 * URI ends with it. With show false every matching element is hidden whatever the name, which is
 * how the hide methods work. Perspective toolbars are matched by a persisted perspective id
 * instead.
 */
package de.obvitix.lookup2;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;

import java.util.stream.Stream;

import org.eclipse.e4.ui.model.application.ui.MElementContainer;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MMenu;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.FrameworkUtil;

public class ToolbarUtils 
{
	public static void hideViewerToolbars(MTrimmedWindow window)
	{
		((Shell)window.getWidget()).setRedraw(false);
		
		showViewerToolbars(window, "ANonNullDummyViewerBundleName", false);
		
		((Shell)window.getWidget()).setRedraw(true);
	}
	
	/**
	 * Redraw of the shell is suspended around the update so it repaints once afterwards; the
	 * window's widget must already be a Shell for the casts to succeed.
	 */
	public static void showViewerToolbars(MTrimmedWindow window, L2Viewer viewer)
	{
		((Shell)window.getWidget()).setRedraw(false);
		showViewerToolbars(window, viewer, true);
		((Shell)window.getWidget()).setRedraw(true);
	}
	
	/**
	 * A null viewer hides all viewer toolbars; otherwise the viewer's class is mapped to the
	 * symbolic name of the bundle that loaded it, and that name decides which elements stay
	 * visible.
	 */
	private static void showViewerToolbars(MTrimmedWindow window, L2Viewer viewer, boolean show)
	{
		if (viewer != null)
		{
			String bundleName = FrameworkUtil.getBundle(viewer.getClass()).getSymbolicName();
			showViewerToolbars(window, bundleName, show);
		}
		else	// set all toolbar to hidden, if we have no viewer
		{
			showViewerToolbars(window, "ANonNullDummyViewerBundleName", false);
		}
	}
	
	
	/**
	 * Only the trim bar with id de.obvitix.lookup2.trimbar.viewers is walked, and only rendered
	 * elements with a contributor URI from another bundle are touched. With show true and a viewer
	 * from bundle x.hex, an element whose URI ends in x.hex is shown and one ending in x.text is
	 * hidden.
	 */
	private static void showViewerToolbars(MTrimmedWindow window, String bundleName, boolean show)
	{
		String thisBundleName = FrameworkUtil.getBundle(ToolbarUtils.class).getSymbolicName();
		
		window.getTrimBars().stream()
		.filter(tb -> tb.getElementId().equals("de.obvitix.lookup2.trimbar.viewers"))
		.flatMap(tb -> tb.getChildren().stream())
		.filter(te -> (te.getContributorURI() != null && !te.getContributorURI().endsWith(thisBundleName)))
		.flatMap(te -> Stream.of(te))
		.filter(te -> te.isToBeRendered())
		.forEach(te -> te.setVisible(show ? te.getContributorURI().endsWith(bundleName) : false));	
	}
	
	
	public static void hidePerspectiveToolbars(MTrimmedWindow window)
	{
		((Shell)window.getWidget()).setRedraw(false);
		
		showPerspectiveToolbars(window, "ANonNullDummyPerspectiveId", false);
		
		((Shell)window.getWidget()).setRedraw(true);
	}
	
	/**
	 * Elements here are picked by the RelatedToPerspective tag in the main trim bar and shown only
	 * when their persisted perspectiveId equals the given id; contributors are not checked, and
	 * this method does not suspend redraw itself.
	 */
	public static void showPerspectiveToolbars(MTrimmedWindow window, String perspectiveId, boolean show)
	{
		window.getTrimBars().stream()
		.filter(tb -> tb.getElementId().equals("de.obvitix.lookup2.trimbar.main"))
		.flatMap(tb -> tb.getChildren().stream())
		.flatMap(te -> Stream.of(te))
		.filter(te -> te.getTags().contains("RelatedToPerspective"))
		.filter(te -> te.isToBeRendered())
		.forEach(te -> te.setVisible(show ? te.getPersistedState().get("perspectiveId").equals(perspectiveId) : false));
	}
	
	
	// main menu entries
	public static void hideAllMenus(MTrimmedWindow window)
	{
		showMenus(window, "ANonNullDummyViewerBundleName", false);
	}
	
	public static void showViewerMenus(MTrimmedWindow window, L2Viewer viewer)
	{
		showViewerMenus(window, viewer, true);
	}
	
	private static void showViewerMenus(MTrimmedWindow window, L2Viewer viewer, boolean show)
	{
		if (viewer != null)
		{
			String bundleName = FrameworkUtil.getBundle(viewer.getClass()).getSymbolicName();
			showMenus(window, bundleName, show);
		}
		else	// set all menu items to hidden, if we have no viewer
		{
			showMenus(window, "ANonNullDummyViewerBundleName", false);
		}	
	}
	
	public static void showParserMenus(MTrimmedWindow window, L2ViewerFactory factory)
	{
		showParserMenus(window, factory, true);
	}
	
	private static void showParserMenus(MTrimmedWindow window, L2ViewerFactory factory, boolean show)
	{
		if (factory != null)
		{
			String bundleName = FrameworkUtil.getBundle(factory.getClass()).getSymbolicName();
			showMenus(window, bundleName, show);
		}
		else	// set all menu items to hidden, if we have no factory
		{
			showMenus(window, "ANonNullDummyViewerBundleName", false);
		}	
	}
	
	/**
	 * Items are matched like viewer toolbars but without the isToBeRendered filter; a parser
	 * factory's bundle name selects menus exactly as a viewer's does.
	 */
	private static void showMenus(MTrimmedWindow window, String bundleName, boolean show)
	{
		String thisBundleName = FrameworkUtil.getBundle(ToolbarUtils.class).getSymbolicName();
		
		// Top-level menu entries and the direct children of submenus are handled, one level deep.
		// This bundle's own items are excluded, as for the toolbars.
		window.getMainMenu().getChildren().stream()
		.flatMap(mme -> Stream.concat(Stream.of(mme), Stream.of(mme).filter(sme -> sme instanceof MElementContainer).flatMap( sme -> ((MMenu)sme).getChildren().stream())))
		.filter(te -> (te.getContributorURI() != null && !te.getContributorURI().endsWith(thisBundleName)))
		.forEach(me -> me.setVisible(show ? me.getContributorURI().endsWith(bundleName) : false));
	}
}
