/*
 * Declares the calls behind a display machine. openDisplayMachine returns an int handle, and every
 * other method takes that handle first until closeHandle releases it. The settings come in set/get
 * pairs, and each call may throw ViewEngineException.
 */
package ch.ixleno.jviewengine;

interface INativeDisplayMachine
{
    void closeHandle(int handle) throws ViewEngineException;
    int openDisplayMachine(String key1, String key2, String key3, String key4, String extraStuff) throws ViewEngineException;
    void setToolkitCompatibility(int handle, boolean compatibility)throws ViewEngineException;
    boolean getToolkitCompatibility(int handle) throws ViewEngineException;
    void setOddPagesOnLeftSide(int handle, boolean left) throws ViewEngineException;
    boolean getOddPagesOnLeftSide(int handle) throws ViewEngineException;
    void setSelectionRectangleTransparency(int handle, double transparency) throws ViewEngineException;
    double getSelectionRectangleTransparency(int handle) throws ViewEngineException;
    /**
     * The color goes in as three separate ints, but getSelectionRectangleColor returns one int, so
     * its result cannot be passed straight back here.
     */
    void setSelectionRectangleColor(int handle, int col1, int col2, int col3)throws ViewEngineException;
    int getSelectionRectangleColor(int handle)throws ViewEngineException;
    void setDrawOversizePages(int handle, boolean draw)throws ViewEngineException;
    boolean getDrawOversizePages(int handle)throws ViewEngineException;
}
