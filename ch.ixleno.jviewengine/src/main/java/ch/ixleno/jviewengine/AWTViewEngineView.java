/*
 * Creates the engine view for an open document with a new AWTNativeView, the given Panel wrapped,
 * and the shared AWT handler factory.
 */
package ch.ixleno.jviewengine;

import java.awt.Panel;

class AWTViewEngineView extends ViewEngineView {
	public AWTViewEngineView(Document openDoc, View parentView, Panel parentPanel)
		throws ViewEngineException {
		super(openDoc, new AWTNativeView(parentView), new AWTPanelWrapper(parentPanel), AWTInvocationHandlerFactory.getFactory());
	}
}
