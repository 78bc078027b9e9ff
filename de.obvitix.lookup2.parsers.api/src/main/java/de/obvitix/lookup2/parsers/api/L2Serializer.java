/*
 * Writes an element to file data while reporting progress, returning a boolean or throwing
 * L2Exception.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import org.eclipse.core.runtime.IProgressMonitor;

public interface L2Serializer
	{
	public boolean serialize(L2FileData fileData, L2Element currentObject, IProgressMonitor progressMonitor) throws L2Exception;
	}
