package lt.selmera.chart.util;

/**
 * Utility class that provides thread safe double compare operations. The double values are compared epsilon precision.
 * 
 */
public final class DoubleComparator
{

	public static final double EPSILON = 0.00001;

	private DoubleComparator()
	{} // no instances needed

	public static boolean equals(double aValue, double anotherValue)
	{
		return equals(aValue, anotherValue, EPSILON);
	}

	/**
	 * 
	 * @param aValue
	 *            the value to compare
	 * @param anotherValue
	 *            the value to compare to
	 * @param anEpsilon
	 *            the epsilon precision
	 * @return <code>true</code> if aValue is equals to anotherValue
	 */
	public static boolean equals(double aValue, double anotherValue, double anEpsilon)
	{
		// The exact check lets equal infinities match, since their difference is NaN. NaN never
		// equals anything. Epsilon is absolute, so 1e-6 and 2e-6 compare equal.
		return aValue == anotherValue || Math.abs(aValue - anotherValue) < anEpsilon;
	}

	public static boolean greaterOrEqual(double aValue, double anotherValue)
	{
		return greaterOrEqual(aValue, anotherValue, EPSILON);
	}

	public static boolean greaterOrEqual(double aValue, double anotherValue, double anEpsilon)
	{
		// True when aValue is greater by more than epsilon or lies within epsilon of anotherValue.
		return greaterThan(aValue, anotherValue, anEpsilon) || equals(aValue, anotherValue, anEpsilon);
	}

	public static boolean greaterThan(double aValue, double anotherValue)
	{
		return greaterThan(aValue, anotherValue, EPSILON);
	}

	public static boolean greaterThan(double aValue, double anotherValue, double anEpsilon)
	{
		// The values must be more than epsilon apart. Example: 1.00002 > 1.0 holds, while 1.000005
		// does not and counts as equal instead.
		return aValue - anotherValue > anEpsilon;
	}

	public static boolean lessOrEqual(double aValue, double anotherValue)
	{
		return lessOrEqual(aValue, anotherValue, EPSILON);
	}

	public static boolean lessOrEqual(double aValue, double anotherValue, double anEpsilon)
	{
		return lessThan(aValue, anotherValue, anEpsilon) || equals(aValue, anotherValue, anEpsilon);
	}

	public static boolean lessThan(double aValue, double anotherValue)
	{
		return lessThan(aValue, anotherValue, EPSILON);
	}

	public static boolean lessThan(double aValue, double anotherValue, double anEpsilon)
	{
		return anotherValue - aValue > anEpsilon;
	}
}
