/*
 * Decodes a string, named as Base64 text, into raw bytes.
 */
package app.filedata;

public interface Decoder
{
	byte[] decode(String base64String);
}
