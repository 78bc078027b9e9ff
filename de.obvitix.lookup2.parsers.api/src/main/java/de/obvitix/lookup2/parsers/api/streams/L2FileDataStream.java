/*
 * Adds to L2DataStream an accessor that returns a file system Path.
 */
package de.obvitix.lookup2.parsers.api.streams;

import java.nio.file.Path;

public interface L2FileDataStream extends L2DataStream {
    Path getPath();
}
