/*
 * Reads one display operation through its int handle: its type, a long item handle and a highlight
 * color split into red, green and blue getters. closeHandle releases the handle.
 */
package ch.ixleno.jviewengine;

interface INativeDisplayOperation
{
    void closeHandle(int displayOperationHandle) throws ViewEngineException;
    int getDisplayOperationType(int displayOperationHandle)throws ViewEngineException;
	long getItemHandle(int displayOperationHandle) throws ViewEngineException;
	int getHighlightColorRed(int displayOperationHandle)throws ViewEngineException;
    int getHighlightColorGreen(int displayOperationHandle)throws ViewEngineException;
    int getHighlightColorBlue(int displayOperationHandle)throws ViewEngineException;

}
