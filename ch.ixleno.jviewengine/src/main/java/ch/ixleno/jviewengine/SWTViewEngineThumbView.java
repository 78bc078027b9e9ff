/*
 * Builds the SWT thumbnail engine view by loading a platform class by name and calling its public
 * ThumbView constructor through reflection. Any failure, from a missing class to a throwing
 * constructor, becomes a ViewEngineException with NATIVECLASSESNOTFOUND.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ViewEngineError;

import java.lang.reflect.Constructor;

import org.eclipse.swt.widgets.Composite;

class SWTViewEngineThumbView extends ViewEngineThumbView {
	SWTViewEngineThumbView(ThumbView thumbView, Composite swtComposite) throws ViewEngineException {
		// The native view comes from a static method because nothing may run before the super
		// call.
		super (thumbView, SWTViewEngineThumbView.createNativeThumbView(thumbView), new SWTPanelWrapper(swtComposite),  SWTInvocationHandlerFactory.getFactory ());
	}
	
	private static INativeThumbView createNativeThumbView (ThumbView thumbView) throws ViewEngineException {
		try {
			Class nativeViewClass = Class.forName("ch.ixleno.jviewengine.platformspecific.SWTNativeThumbView");
			Constructor ctor = nativeViewClass.getConstructor(ThumbView.class);
			return (INativeThumbView)ctor.newInstance(thumbView);
		}
		catch (Exception ex) {
			throw new ViewEngineException (ViewEngineError.NATIVECLASSESNOTFOUND, "Could not create native thumb view", ex);
		}
	}
}
