package ch.ixleno.jviewengine;

/**
 * Listener callback interface which is called after the configuration of a <code>Document</code> object changes.
 *
 */
public interface ChangeEventListener {
    /**
     * This method is called whenever the configuration of the <code>Document</code> object changes, such as
     * annotations being added/removed or linked documents changing.
     */
    public void changeEventReceived();
}
