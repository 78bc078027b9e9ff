/*
 * A parent element that opens and closes a file, creates the root parser, and cancels a job.
 */
package de.obvitix.lookup2.parsers.api;

import java.nio.file.Path;

public interface L2RootElement extends L2ParentElement
	{
	public boolean				openFile(Path filePath);

	public void					closeFile();


	public L2Parser				createRootParser(L2ParserConfig allParserConfig);


	public void					cancelJob();
	}
