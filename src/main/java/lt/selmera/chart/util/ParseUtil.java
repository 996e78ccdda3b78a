package lt.selmera.chart.util;

import java.util.Date;
import java.util.Random;

import lt.selmera.chart.android.stubs.java.awt.Color;

/**
 * Helpers: a random colour, and comparing numbers and dates.
 */
public final class ParseUtil
{

	private static final Random RANDOM = new Random();

	private ParseUtil()
	{} // no instances needed

	/**
	 * @param text
	 *            "random", the only value passed; it is not read
	 * @return a new random opaque colour
	 */
	public static Color getColor(String text)
	{
		return new Color(RANDOM.nextInt(0x1000000));
	}

	/**
	 * Tells whether a is less than b. Numbers compare by value and dates by their time, also
	 * against numbers of milliseconds.
	 * 
	 * @return false if either is null or neither a number nor a date
	 */
	public static boolean isSmaller(Object a, Object b)
	{
		if (a instanceof Date)
			a = ((Date) a).getTime();
		if (b instanceof Date)
			b = ((Date) b).getTime();
		if (a instanceof Number && b instanceof Number)
			return ((Number) a).doubleValue() < ((Number) b).doubleValue();
		return false;
	}
}
