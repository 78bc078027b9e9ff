/*
 * Puts a set of child elements on the editing domain's clipboard, both as element objects and as a
 * hex text rendering of their bytes, and restores the previous clipboard on undo. Preparation
 * builds the text once. The first execute saves the clipboard content it replaces, and redo places
 * the elements again without overwriting that saved content. Static helpers render bytes as hex
 * and duplicate an element by reading its bytes and parsing them again under a parent.
 */
package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2ClipboardContent;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import java.io.IOException;
import java.util.List;

/**
 * The {@link CopyElementsCommand} is a command that copies the {@link L2Element L2Elements} of a
 * list, children of the parent element, to the clipboard.
 * 
 */
public class CopyElementsCommand extends AbstractChildElementsCommand
{
    public static final String LABEL = "CopyElementsCommand";
    public static final String DESCRIPTION = "Copies %d children of the parent element %s.";
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
    
    /**
     * Renders each byte as two uppercase hex digits followed by a space, three characters per
     * byte, including after the last byte. For example, {0x1F, 0xA0} gives "1F A0 ", and null or
     * empty input gives "".
     */
    public static String bytesToHexString(byte[] bytes)
    {
        if (bytes == null || bytes.length == 0)
            return ""; //$NON-NLS-1$

        char[] hexChars = new char[bytes.length * 3];
        
        for (int iIndex = 0, iByteBuf, iCharIndex; iIndex < bytes.length; iIndex++)
        {
            iCharIndex = iIndex * 3;
            // Masking turns the signed byte into the range 0..255, so -1 becomes 255 and maps to
            // "FF".
            iByteBuf = 0xFF & bytes[iIndex];
            hexChars[iCharIndex++] = HEX_CHARS[iByteBuf >>> 4];
            hexChars[iCharIndex++] = HEX_CHARS[iByteBuf & 0x0F];
            hexChars[iCharIndex] = ' ';
        }
        
        String hexString = new String(hexChars);
        
        return hexString;
    }
    
    /**
     * Returns null when the element's parent is not a rich parent.
     */
    public static L2Element copyElement(L2Element elementToCopy)
    {
        L2ParentElement parent;
        
        if ((parent = elementToCopy.getParent()) instanceof L2RichParentElement)
        {
            L2RichParentElement<?> parentElement = (L2RichParentElement<?>) parent;
            
            return copyElement(parentElement, elementToCopy);
        }
        
        return null;
    }
    
    /**
     * Produces a new element by reading the source's whole input stream and parsing those bytes
     * with the source's template under the given parent. Returns null for a non-rich element, or
     * when reading fails after printing the stack trace.
     */
    public static L2Element copyElement(L2RichParentElement<?> parentElement, L2Element elementToCopy)
    {
        if (elementToCopy instanceof L2RichElement<?> richElementToCopy)
        {
            byte[] allBytes;
            
            try
            {
                allBytes = richElementToCopy.getInputStream().readAllBytes();
            } catch (IOException e)
            {
                e.printStackTrace();
                return null;
            }

            return PasteElementsCommand.parseElement(parentElement, richElementToCopy.getTemplate(), allBytes);
        }
        
        return null;
    }
    
    private String elementsTextData;
    private L2EditingDomain editingDomain;
    private L2ClipboardContent originalClipboardContent;
    
    public CopyElementsCommand(L2EditingDomain editingDomain, L2RichParentElement<?> parentElement,
        List<L2RichElement<?>> childElements)
    {
        this(LABEL, String.format(DESCRIPTION, childElements.size(), parentElement.getLabel()),
            editingDomain, parentElement, childElements);
    }

    public CopyElementsCommand(String label, String description, L2EditingDomain editingDomain, L2RichParentElement<?> parentElement,
            List<L2RichElement<?>> childElements)
    {
        super(label, description, parentElement, childElements);
        
        this.editingDomain = editingDomain;
    }

    @Override
    protected boolean prepare()
    {
        if (this.elements.stream().anyMatch(element -> element == null))
            return false;
        
        // The text is built once at preparation, so execute and redo always place the same text.
        this.elementsTextData = getElementsData(this.elements);
        // An empty element list makes the command not executable.
        return !this.elements.isEmpty();
    }
    
    @Override
    public void execute()
    {
        execute(true);
    }
    
    private void execute(boolean overwrite)
    {
        // setClipboardContent returns the content it replaced.
        L2ClipboardContent originalClipboardContent = this.editingDomain.setClipboardContent(
            getChildElements().stream().<L2Element>map(richElement -> richElement).toList(),
            new Object[] { this.elementsTextData },
            L2EditingDomain.TEXT_TRANSFER);
        
        // Only the first execution keeps the replaced content. After a redo, undo still restores
        // the clipboard from before the command rather than this command's own content.
        if (overwrite)
            this.originalClipboardContent = originalClipboardContent;
    }

    /**
     * Concatenates each element's hex text followed by a blank line. For example, {0x01} and
     * {0xAB, 0xCD} give "01 \n\nAB CD \n\n".
     */
    private String getElementsData(List<AddChildElementPosition> elements)
    {
        String data = "";
        
        for (AddChildElementPosition childElement : elements)
        {
            String elementData = bytesToHexString(childElement.element.getAllBytes());
            
            data += elementData;
            data += "\n\n";
        }
        
        return data;
    }

    @Override
    public void redo()
    {
        // Unlike the inherited redo, this neither calls execute() nor advances the redo counter.
        // It only places the elements on the clipboard again.
        execute(false);
    }
    
    @Override
    public boolean canUndo()
    {
        return true;
    }
    
    @Override
    public void undo()
    {
        // Restores the list, data and transfers saved by the first execute.
        this.editingDomain.setClipboardContent(this.originalClipboardContent.getClipboardList(),
            this.originalClipboardContent.getClipboardData(),
            this.originalClipboardContent.getTransfers());
    }
}
