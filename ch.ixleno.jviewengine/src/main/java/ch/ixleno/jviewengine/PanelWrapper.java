package ch.ixleno.jviewengine;

/**
 * This is an abstract class to wrap the concrete panel classes implementing the GUI. For each supported GUI platform like Swing
 * or SWT a sub-class implementing the wrapper functionality is provided.
 *
 */
public abstract class PanelWrapper {
}
