package ch.ixleno.jviewengine;

/**
 * This wrapper is used to abstract away the different SWT/platform
 * specific representations of graphics contexts.
 */
public abstract class GraphicsContextWrapper {
}
