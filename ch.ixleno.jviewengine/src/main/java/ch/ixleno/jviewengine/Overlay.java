package ch.ixleno.jviewengine;

/**
 * Represents an overlay identified by a native handle.
 *
 */
public class Overlay extends ViewEngineClass
{
   Overlay(final int handle)
   {
      this.handle = handle;
   }
   
   /**
    * Does nothing, so closing an overlay releases no native resource.
    */
   @Override
   protected void closeHandle() throws ViewEngineException
   {
      // not supported, would require special support in the native view
   }

}
