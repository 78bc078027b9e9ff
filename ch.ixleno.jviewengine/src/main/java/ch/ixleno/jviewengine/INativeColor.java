/*
 * Reads the red, green and blue components of a native color by handle, and releases it.
 */
package ch.ixleno.jviewengine;

interface INativeColor {

    void closeHandle(int handle) throws ViewEngineException;

    int getRed(int handle) throws ViewEngineException;

    int getGreen(int handle) throws ViewEngineException;

    int getBlue(int handle) throws ViewEngineException;
}
