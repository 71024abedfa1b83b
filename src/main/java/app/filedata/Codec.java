package app.filedata;

public interface Codec
{
	/** Encodes binary to string. */
	String encode(byte[] data);

	/** Decodes string to binary. */
	byte[] decode(String text);
}
