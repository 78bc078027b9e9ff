/*
 * Reads and replaces a profile's resource folders as one set; FileResource compares by path, so
 * each path appears once.
 */
package de.obvitix.common.bundles.cpmff.attributes;

import de.obvitix.common.bundles.cpmff.attributes.objects.FileResource;

import java.util.Set;

/**
 * A profile that holds resource folders.
 */
public interface FileResourceAttributes {

	Set<FileResource> getFileResources();

	void setFileResources(Set<FileResource> fileResources);
}
