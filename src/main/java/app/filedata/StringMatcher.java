package app.filedata;

public interface StringMatcher
{
	/** Returns true if two strings match. */
	boolean matches(String str1, String str2);
}
