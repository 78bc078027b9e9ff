/*
 * Builds the main engine view for a document in the same way: the platform SWTNativeView class is
 * found by name and built with the View, then combined with the SWT Composite as panel and the SWT
 * invocation handler factory. Any reflection failure is rethrown as NATIVECLASSESNOTFOUND.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ViewEngineError;

import java.lang.reflect.Constructor;

import org.eclipse.swt.widgets.Composite;

class SWTViewEngineView extends ViewEngineView {
	SWTViewEngineView(Document document, View view, Composite swtComposite) throws ViewEngineException {
		super (document, SWTViewEngineView.createNativeView(view), new SWTPanelWrapper(swtComposite), SWTInvocationHandlerFactory.getFactory());
	}
	
	private static INativeView createNativeView(View view) throws ViewEngineException {
		try {
			Class nativeViewClass = Class.forName("ch.ixleno.jviewengine.platformspecific.SWTNativeView");
			Constructor ctor = nativeViewClass.getConstructor(View.class);
			return (INativeView) ctor.newInstance(view);
		}
		catch (Exception ex) {
			throw new ViewEngineException(ViewEngineError.NATIVECLASSESNOTFOUND, "Could not create native view", ex);
		}
	}
}
