/*
 * Maps one byte array to another, possibly throwing IOException.
 */
package app.filedata;

import java.io.IOException;

public interface Transformer
{
	byte[] transform(byte[] data) throws IOException;
}
