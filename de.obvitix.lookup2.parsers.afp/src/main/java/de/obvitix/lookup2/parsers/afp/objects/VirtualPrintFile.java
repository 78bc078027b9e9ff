package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.decorators.BoldItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Objects;

/**
 * Print file for data without a BPF: it groups the documents and resource groups that come
 * without one.
 */
public class VirtualPrintFile extends PrintFile {

	private final String name;

	public VirtualPrintFile(L2DOMObject parent, String name) {
		// No start element is passed here. createVirtual sets it right after construction.
		super(parent, null);
		this.name = name;
	}

	@Override
	public String getLabel() {
		return "Print File (virtual)"; //$NON-NLS-1$
	}

	@Override
	public String getIdentifier() {
		return name;
	}

	@Override
	public L2Decorator getDecorator() {
		return BoldItalicDecorator.INSTANCE;
	}

	/**
	 * Creates a virtual print file as the start object of the document and makes it the most
	 * recent object.
	 *
	 * @param startElement the record that needs a print file
	 * @param name the name of the virtual print file
	 */
	public static PrintFile createVirtual(L2ParentElement startElement, String name) {
		// A null start element fails at once with a NullPointerException, because its context
		// supplies the DOM root.
		Objects.requireNonNull(startElement);

		L2Context context = startElement.getContext();
		ModcaDOM domRoot = context.get(ModcaDOM.class);

		// The parent of every virtual print file is the DOM root, not the current most recent
		// object.
		VirtualPrintFile printFile = new VirtualPrintFile(domRoot, name);
		printFile.setStartElement(startElement);
		attach(domRoot, printFile);

		return printFile;
	}

	/**
	 * A virtual print file has no end record of its own: it ends with the last end element handed
	 * on by its documents, and stays the most recent object, so that the documents that follow
	 * join it.
	 */
	@Override
	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		setGlobalContextVariable("MOST_RECENT_OBJECT", this); //$NON-NLS-1$
	}

}
