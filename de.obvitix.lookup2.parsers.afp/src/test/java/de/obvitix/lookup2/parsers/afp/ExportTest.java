/*
 * Checks that the structure tree's resource export and the objects tree's object export write the
 * expected bytes to a file. Each test opens AFP bytes through AfpFiles, picks the node a user
 * would select, deletes any earlier output and calls runPopup. runPopup drives the popup as e4
 * does: the contributor fills the menu, the handler comes from the item's contribution URI,
 * @CanExecute is checked, then @Execute runs. The save dialog is answered by a display timer that
 * must be scheduled before @Execute, because @Execute blocks while the chooser is open. Each test
 * then compares the file in the window's file folder with the expected bytes.
 */
package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.AfpFiles.concat;
import static de.obvitix.lookup2.parsers.afp.AfpFiles.hex;
import static de.obvitix.lookup2.parsers.afp.AfpFiles.sf;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import de.obvitix.lookup2.parsers.afp.handlers.objects.ExportObjectsPopupMenuContributor;
import de.obvitix.lookup2.parsers.afp.handlers.objects.ExportObjectsPopupMenuHandler;
import de.obvitix.lookup2.parsers.afp.handlers.structure.ExportResourcePopupMenuContributor;
import de.obvitix.lookup2.parsers.afp.handlers.structure.ExportResourcePopupMenuHandler;
import de.obvitix.lookup2.parsers.afp.modca.records.BRS;
import de.obvitix.lookup2.parsers.afp.objects.DataResource;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.di.AboutToShow;
import org.eclipse.e4.ui.internal.workbench.ReflectionContributionFactory;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuElement;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.gtk.GTK;
import org.eclipse.swt.internal.gtk.OS;
import org.eclipse.swt.internal.gtk3.GTK3;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** Job: export a resource (structure tree popup) and objects (objects tree popup) to a file the user picks. */
class ExportTest {

	/**
	 * Runs the popup as e4 does: the contributor adds its item for the selection, the item's
	 * contribution URI makes the handler, which runs if it can. The save dialog (GTK's own file
	 * chooser, not an SWT shell) is accepted with the folder and name the handler proposes.
	 */
	static void runPopup(Class<?> contributorClass, Class<?> handlerClass, Object selected) {
		// A child of the window context, so the selection and shell set here stay out of the
		// context that later tests share.
		IEclipseContext context = AfpFiles.windowContext().createChild();
		context.set(IServiceConstants.ACTIVE_SELECTION, new TreeSelection(new TreePath(new Object[] { selected })));
		Shell shell = new Shell(Display.getDefault());
		context.set(Shell.class, shell);
		List<MMenuElement> items = new ArrayList<>();
		IEclipseContext menu = EclipseContextFactory.create();
		menu.set(List.class, items);
		// The contributor gets the item list through the List key of the menu context, and must
		// add exactly one item for this selection.
		ContextInjectionFactory.invoke(ContextInjectionFactory.make(contributorClass, context), AboutToShow.class, context, menu, null);
		assertEquals(1, items.size());
		MDirectMenuItem item = (MDirectMenuItem) items.get(0);
		// The handler is built from the item's contribution URI rather than constructed directly,
		// so the assertion below also checks that the URI names the handler class.
		Object handler = new ReflectionContributionFactory().create(item.getContributionURI(), context);
		assertInstanceOf(handlerClass, handler);
		IEclipseContext itemContext = EclipseContextFactory.create();
		itemContext.set(MDirectMenuItem.class, item);
		// The last argument is what invoke returns when the handler has no @CanExecute method.
		assertEquals(true, ContextInjectionFactory.invoke(handler, CanExecute.class, context, itemContext, true));
		// Scheduled before @Execute, which opens the modal chooser and only returns once it
		// closes; the timer then fires from the chooser's event loop.
		acceptNextSaveDialog(shell.getDisplay());
		ContextInjectionFactory.invoke(handler, Execute.class, context, itemContext, null);
		shell.dispose();
	}

	/**
	 * Saves with the next GTK file chooser that opens (within 10 s), leaving the folder and name the
	 * handler proposed; the chooser adds the extension of the preselected filter.
	 */
	static void acceptNextSaveDialog(Display display) {
		// The deadline is taken once, outside the runnable, so every repost shares the same 10 s
		// limit.
		long end = System.currentTimeMillis() + 10_000;
		display.timerExec(100, new Runnable() {
			// Counts only the runs that pressed Save; the !answered check below short-circuits
			// before the increment.
			int tries;

			@Override
			public void run() {
				boolean answered = false;
				// The returned list is freed at the end of the run; the windows in it are only
				// read.
				long toplevels = GTK.gtk_window_list_toplevels();
				for (long node = toplevels; node != 0; node = OS.g_list_next(node)) {
					long window = OS.g_list_data(node);
					// The chooser is not an SWT shell, so it is recognised by its GObject type
					// name, and only while visible.
					if (GTK.gtk_widget_get_visible(window)
							&& "GtkFileChooserDialog".equals(Converter.cCharPtrToJavaString(OS.G_OBJECT_TYPE_NAME(window), false))) {
						// Save, again until the chooser has checked the name and closed
						GTK3.gtk_window_activate_default(window);
						answered = true;
					}
				}
				OS.g_list_free(toplevels);
				// Reposts while time is left and either no chooser was found or fewer than 20
				// answered runs have passed. For example, 20 answered runs in a row stop the
				// polling after about 2 s. Once the chooser has closed, polling continues every
				// 100 ms until the deadline.
				if (System.currentTimeMillis() < end && (!answered || ++tries < 20)) {
					display.timerExec(100, this);
				}
			}
		});
	}

	static Path fileFolder() {
		// The handlers propose the folder of the file held in the window context, so the exported
		// files are looked for there.
		return AfpFiles.windowContext().get(L2FileData.class).getFile().getParent();
	}

	@Test
	void aResourceOfTheStructureTreeIsExportedWithItsStructuredFields() throws Exception {
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(Inputs.printFile(), "afp").getRootParser();
		// The BRS's parent is the resource node itself, the one a user selects in the structure
		// tree.
		L2ParentElement resource = parser.findDown(BRS.class).getParent();
		Path exported = fileFolder().resolve("O1OVL001.ovl");
		// Removed first so the assertion can only read what this run wrote.
		Files.deleteIfExists(exported);
		// Clears the log so the next assertion sees only the save message.
		AfpFiles.takeLog();

		runPopup(ExportResourcePopupMenuContributor.class, ExportResourcePopupMenuHandler.class, resource);

		// the overlay between BRS and ERS, in the file's 5A framing
		assertArrayEquals(concat(sf("D3A8DF", Inputs.O1OVL001), Inputs.AEG, sf("D3A9DF", Inputs.O1OVL001)), Files.readAllBytes(exported));
		assertEquals(List.of("INFO The file O1OVL001.ovl was saved."), AfpFiles.takeLog());
		Files.delete(exported);
	}

	@Test
	void aResourceLongerThan16384BytesIsExportedWhole() throws Exception {
		// the overlay holds a NOP of 20000 bytes
		byte[] overlay = concat(sf("D3A8DF", Inputs.O1OVL001), sf("D3EEEE", "00".repeat(20000)), Inputs.AEG, sf("D3A9DF", Inputs.O1OVL001));
		// The overlay sits in a resource group behind a BRS record, as in Inputs.printFile,
		// followed by a document with one empty page.
		byte[] afp = concat(sf("D3A8C6", "D9C7F0F0F0F0F0F1"), sf("D3A8CE", Inputs.O1OVL001 + " 0000 0A21FC00000000000000"),
				overlay, sf("D3A9CE", Inputs.O1OVL001), sf("D3A9C6", "D9C7F0F0F0F0F0F1"), Inputs.document(Inputs.page()));
		L2ParentElement parser = (L2ParentElement) AfpFiles.open(afp, "afp").getRootParser();
		Path exported = fileFolder().resolve("O1OVL001.ovl");
		Files.deleteIfExists(exported);

		runPopup(ExportResourcePopupMenuContributor.class, ExportResourcePopupMenuHandler.class, parser.findDown(BRS.class).getParent());

		// The whole overlay, including all 20000 bytes of its NOP, must arrive in the file.
		assertArrayEquals(overlay, Files.readAllBytes(exported));
		Files.delete(exported);
	}

	@Test
	void anObjectContainerOfTheObjectsTreeIsExportedAsItsObjectData() throws Exception {
		String name = "C9D4C7F0F0F0F0F1";
		String ioca = "70 00 91 01 FF 94 09 00 0960 0960 0001 0001 95 02 03 01 96 01 01 FE92 0001 80 93 00 71 00";
		byte[] image = concat(
				sf("D3A892", name + " 18 10 00 01 0000 0000 06072B12000401 01 05 00000000000000"),
				sf("D3EE92", ioca),
				sf("D3A992", name));
		L2RootElement root = AfpFiles.open(Inputs.document(Inputs.page(image)), "afp");
		// The object is looked up in the DOM objects tree, not the structure tree, because that is
		// what the objects popup works on.
		DataResource object = find(root.getRootParser().getRootObject(), DataResource.class);
		Path exported = fileFolder().resolve("IMG00001.ica");
		Files.deleteIfExists(exported);

		runPopup(ExportObjectsPopupMenuContributor.class, ExportObjectsPopupMenuHandler.class, object);

		// Only the IOCA bytes of the OCD are written, without the BOC, OCD and EOC framing.
		assertArrayEquals(hex(ioca), Files.readAllBytes(exported));
		Files.delete(exported);
	}

	/**
	 * Depth-first search in tree order; returns the first object of the type, or null when the
	 * subtree holds none.
	 */
	static <T> T find(L2DOMObject object, Class<T> type) {
		if (type.isInstance(object)) {
			return type.cast(object);
		}
		for (L2DOMObject child : object.getTreeChildren()) {
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
