package ch.ixleno.jviewengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ch.ixleno.jviewengine.enums.ViewEngineError;
import ch.ixleno.jviewengine.enums.ZoomValue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the stand-in libViewEngine.so through the view engine's own SWT classes, as the multi viewer does:
 * SWTFactory loads the library (java.library.path) and creates the display machine, a document and a view.
 */
class ViewEngineStandInTest {

    private static final SWTFactory FACTORY = new SWTFactory();
    private static DisplayMachine machine;

    @BeforeAll
    static void createDisplayMachine() throws ViewEngineException {
        Display.getDefault();
        machine = FACTORY.createSWTDisplayMachine("", "", "", "", "", "", "", "", "", "", null);
    }

    @AfterAll
    static void closeDisplayMachine() throws ViewEngineException {
        machine.close();
    }

    private static Document open(Path file) throws ViewEngineException {
        return FACTORY.createSWTDocument(machine, null, file.toString(), null, 0, false, false, false, false, false,
                null, null, false);
    }

    @Test
    void opensOnePagePaintsTheSheetAndNavigates(@TempDir Path dir) throws Exception {
        Path file = Files.write(dir.resolve("page.afp"), new byte[] { 0x5A });
        Shell shell = new Shell(Display.getDefault());
        shell.setSize(300, 400);
        Composite composite = new Composite(shell, SWT.NONE);
        composite.setSize(300, 400);
        View view = FACTORY.createSWTView(composite);
        Document document = open(file);
        try {
            view.setDocument(document);
            assertEquals(1, document.getNumberOfPages());

            // paint the whole view into an image, as its paint listener does for the window
            Image image = new Image(Display.getDefault(), 300, 400);
            GC gc = new GC(image);
            Event paint = new Event();
            paint.gc = gc;
            paint.width = 300;
            paint.height = 400;
            composite.getChildren()[0].notifyListeners(SWT.Paint, paint);
            gc.dispose();
            ImageData pixels = image.getImageData();
            image.dispose();
            assertEquals(new RGB(255, 255, 255), pixels.palette.getRGB(pixels.getPixel(100, 100)), "sheet");
            assertEquals(new RGB(128, 128, 128), pixels.palette.getRGB(pixels.getPixel(3, 3)), "area around the sheet");

            view.gotoPage(1);
            view.gotoNextPage();
            view.gotoPage(2);
            assertEquals(1, view.getCurrentPageNumber());

            view.setZoomFactor(150.0);
            assertEquals(150.0, view.getZoomFactor());
            view.setZoomFactor(ZoomValue.ZOOM_PAGEWIDTH);
            assertEquals(ZoomValue.ZOOM_PAGEWIDTH, view.getSpecialZoomFactor());
        } finally {
            view.close();
            document.close();
            shell.dispose();
        }
    }

    @Test
    void missingFileIsNotFound(@TempDir Path dir) {
        ViewEngineException e = assertThrows(ViewEngineException.class, () -> open(dir.resolve("missing.afp")));
        assertEquals(ViewEngineError.FILENOTFOUND, e.getViewEngineError());
    }
}
