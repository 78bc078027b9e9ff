/*
 * Reads one font through its int handle. Name, size, pitch and weight come back as values, and
 * underscore, italic and strike-out as booleans. closeHandle releases the handle, and every call
 * may throw ViewEngineException.
 */
package ch.ixleno.jviewengine;

interface INativeFontInformation
{
    void closeHandle(int fontInformationHandle) throws ViewEngineException;
    String getFontName(int fontInformationHandle) throws ViewEngineException;
    int getFontSize(int fontInformationHandle) throws ViewEngineException;
    int getFontPitch(int fontInformationHandle) throws ViewEngineException;
    int getFontWeight(int fontInformationHandle) throws ViewEngineException;
    boolean isUnderscore(int fontInformationHandle) throws ViewEngineException;
    boolean isItalic(int fontInformationHandle)throws ViewEngineException;
    boolean isStrikeOut(int fontInformationHandle)throws ViewEngineException;
}
