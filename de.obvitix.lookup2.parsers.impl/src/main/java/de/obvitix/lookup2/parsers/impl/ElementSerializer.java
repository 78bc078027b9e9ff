/*
 * Writes the bytes of a rich element to a file, first searching below a non-rich parent for a rich
 * element when needed. The element's buffered stream is copied into the file with elements that
 * carry the no-serialization marker filtered out. The result reports whether the copy finished.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2NoSerializationMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.streams.L2BufferedInputStream;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.e4.core.di.annotations.Creatable;

@Creatable
public class ElementSerializer implements L2Serializer {

	public boolean serialize(L2FileData targetFile, L2Element element, IProgressMonitor monitor) throws L2Exception {
		boolean result = false;
		
		if(!(element instanceof L2RichElement<?>)) {
			if(element instanceof L2ParentElement) {
				L2ParentElement parentElement = (L2ParentElement)element;
				
				// If findDown yields no rich element, the check below fails and false is returned
				// without opening the file.
				element = parentElement.findDown(L2RichElement.class);
			}
		}
		
		if(element instanceof L2RichElement<?>) {
			L2RichElement<?> rawElement = (L2RichElement<?>)element;
			
			Path path = targetFile.getFile();
			
			try (FileOutputStream fos = new FileOutputStream(path.toFile())) {
				
				if(monitor != null) { monitor.subTask("Prepare bytes of '" + element.getId() + "'"); }
				
				L2BufferedInputStream elementInputStream = rawElement.getInputStream();
				// The filter has to be set before transferTo, because reading advances the
				// stream's iterator.
				elementInputStream.getIterator().setExcludeFilterInterfaces(new Class<?>[] { L2NoSerializationMarker.class });
				
				if(monitor != null) { monitor.subTask("Write bytes to '" + path.toString() + "'"); }

				elementInputStream.transferTo(fos);
				
				if(monitor != null) { monitor.subTask(elementInputStream.getNumberOfReadBytes() + " bytes have been written."); }
				
				result = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}
	
}
