/*
 * Builds the SWT-backed objects: display machines, document contexts, documents and preview
 * documents, views and thumbnail views inside an SWT Composite, and VEColor values from SWT RGB.
 * createSWTDocument takes a DisplayMachine and a DocumentContext, so those must be created first.
 * The display machine, context and document creators declare ViewEngineException; the view
 * creators and getColor do not.
 */
package ch.ixleno.jviewengine;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;

public interface ISWTFactory
{
	public abstract DisplayMachine createSWTDisplayMachine(String key1, String key2,
			String key3, String key4, String key5, String company, String key7, String key8, String key9, String key10,
			LogMessageListener messageListener) throws ViewEngineException;

	public abstract Document createSWTDocument(DisplayMachine displayMachine, DocumentContext documentContext, String path,
			String password, int bitField, boolean bool2, boolean bool3, boolean bool4, boolean bool5, boolean bool6,
			String user, String date,boolean bool7) throws ViewEngineException;

	public abstract Document createSWTPreviewDocument(DisplayMachine displayMachine, int pageCount, boolean bool) throws ViewEngineException;

	public abstract View createSWTView(Composite parent);

	public abstract View createSWTView(Composite parent, IExternalMouseWheelListener wheelMotionListener);

	public abstract View createSWTView(Composite parent, IViewCreator creator, IExternalMouseWheelListener listener0, IInternalDocPonentListener listener);
		
	public abstract ThumbView createSWTThumbView(Composite parent);
	
	public abstract DocumentContext createSWTDocumentContext(String key1, String key2,
			String key3, String key4, String key5, String key6, String license)
			throws ViewEngineException;

	public abstract VEColor getColor(RGB rgb);
}
