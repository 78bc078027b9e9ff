/*
 * Creates a RootElement for a file by injecting it from the given Eclipse context, opening the
 * file and creating the root parser. Returns null, after closing the stream, when no parser
 * results.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2RootElementCreator;
import de.obvitix.lookup2.plugins.api.L2FileData;

import jakarta.inject.Singleton;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.osgi.service.component.annotations.Component;

@Singleton
@Component
@SuppressWarnings("restriction")
public class RootElementCreator implements L2RootElementCreator {

	@Override
	public L2RootElement createRootElement(L2FileData fileData, L2ParserConfig config, IEclipseContext context) {
		RootElement rootElement = new RootElement();
		
		ContextInjectionFactory.inject(rootElement, context);
		
		// When openFile fails, null is returned without calling closeFile.
		if (rootElement.openFile(fileData.getFile())){
			if (rootElement.createRootParser(config) != null) {
				return rootElement;
			} else {
				rootElement.closeFile();
			}
		}

		return null;
	}

}
