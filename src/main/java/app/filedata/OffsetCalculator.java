/*
 * Derives a single offset from four long timestamps.
 */
package app.filedata;

public interface OffsetCalculator
{
	long computeOffset(long t1, long t2, long t3, long t4);
}
