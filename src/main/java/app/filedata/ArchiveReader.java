/*
 * Unzips archive bytes into a String-keyed map of ContentState byte buffers, and reads one keyed
 * file from a directory as ContentState text.
 */
package app.filedata;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface ArchiveReader
{
	public Map<String, ContentState<ByteArrayOutputStream>> unzip(byte[] fileData) throws IOException;

	public ContentState<String> readFile(File dir, String key);
}
