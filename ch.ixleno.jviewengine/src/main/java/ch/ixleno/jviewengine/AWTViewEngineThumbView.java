/*
 * Creates the engine thumb view with a new AWTNativeThumbView, the given Panel wrapped, and the
 * shared AWT handler factory.
 */
package ch.ixleno.jviewengine;

import java.awt.Panel;

class AWTViewEngineThumbView extends ViewEngineThumbView {
	public AWTViewEngineThumbView(ThumbView tv, Panel parent) throws ViewEngineException {
		super(tv, new AWTNativeThumbView(tv), new AWTPanelWrapper(parent), AWTInvocationHandlerFactory.getFactory());
	}
}
