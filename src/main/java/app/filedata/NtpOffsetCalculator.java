/*
 * Computes ((t2−t1)+(t3−t4))/2; for example, 100, 150, 160 and 120 give 45.
 */
package app.filedata;

public final class NtpOffsetCalculator implements OffsetCalculator
{
	@Override
	public long computeOffset(long t1, long t2, long t3, long t4)
	{
		return ((t2 - t1) + (t3 - t4)) / 2;
	}
}
