/*
 * Finds a step size once and keeps it in a static field, where zero means not yet computed.
 */
package lt.selmera.chart.util;

public final class NumberUtil
{
	private static double smallestDoubleStep = 0;

	private NumberUtil()
	{

	}

	public static double getSmallestDoubleStep()
	{
		if (smallestDoubleStep == 0)
		{
			double step = 1;
			do
			{
				// The loop stops once step drops below EPSILON (1e-5). 2^-16 is still above it,
				// 2^-17 is below, so the result is 2^-16, about 1.53e-5.
				step *= 0.5;
			} while (!DoubleComparator.equals(1 + step, 1));

			smallestDoubleStep = 2 * step;
		}

		return smallestDoubleStep;
	}

	public static double getSmallestZoomStep()
	{
		return getSmallestDoubleStep() * 10;
	}
}
