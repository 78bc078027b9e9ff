/*
 * Turns a given IConcreteView into a View. One overload of ISWTFactory.createSWTView accepts an
 * implementation of this.
 */
package ch.ixleno.jviewengine;

public interface IViewCreator {
	public View createView(IConcreteView concreteView);
}
