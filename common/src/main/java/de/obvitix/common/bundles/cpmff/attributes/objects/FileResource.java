package de.obvitix.common.bundles.cpmff.attributes.objects;

import java.nio.file.Path;
import java.util.Objects;

/**
 * A folder the document view searches for resources (fonts, overlays, page segments, ...),
 * optionally limited to one file extension and resource type. Two file resources are equal when
 * their paths are.
 */
public class FileResource {

	private Path path;
	private String extension;
	private String type;

	public Path getPath() {
		return path;
	}

	public void setPath(Path path) {
		this.path = path;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Only the path counts. Two resources with the same folder but a different extension or type
	 * are equal, so a HashSet keeps the first one added. Two null paths are equal.
	 */
	@Override
	public int hashCode() {
		return Objects.hashCode(path);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof FileResource other && Objects.equals(path, other.path);
	}
}
