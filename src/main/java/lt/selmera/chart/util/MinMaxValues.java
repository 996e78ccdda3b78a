/*
 * Tracks the running minimum and maximum, either as doubles or as Number or Date objects.
 */
package lt.selmera.chart.util;

import java.io.Serializable;
import java.util.Date;

/**
 * Tracks the minimum and maximum of the values passed in.
 */

public class MinMaxValues implements Serializable
{
	private static final long	serialVersionUID	= -8487238401925491620L;

	private Object min = null;
	private Object max = null;

	/**
	 * Starting from these sentinels, the first value always replaces both ends. For example, after
	 * resetMinMax, setMinMax(3.0) raises max from -MAX_VALUE to 3.0 and lowers min from MAX_VALUE
	 * to 3.0.
	 */
	private void initValues()
	{
		if (min == null || max == null)
		{
			min = Double.valueOf(Double.MAX_VALUE);
			max = Double.valueOf(-Double.MAX_VALUE);
		}
	}

	private void initValues(Object obj)
	{
		// Values that are neither a Number nor a Date leave min and max null.
		if ((obj != null) && ((min == null) || (max == null)))
		{
			if (obj instanceof Number)
			{
				min = Double.valueOf(Double.MAX_VALUE);
				max = Double.valueOf(-Double.MAX_VALUE);
			}
			else if (obj instanceof Date)
			{
				// Dates are tracked as Long milliseconds, so the sentinels hold Long.MAX_VALUE and
				// -Long.MAX_VALUE.
				min = Long.valueOf(new Date(Long.MAX_VALUE).getTime());
				max = Long.valueOf(new Date(-Long.MAX_VALUE).getTime());
			}
		}
	}

	public Object getMax()
	{
		return max;
	}

	public Object getMin()
	{
		return min;
	}

	public void resetMinMax()
	{
		// Null makes the next setter seed the sentinels again; getMin and getMax return null until
		// then.
		min = null;
		max = null;
	}

	public void setMax(double newmax)
	{
		initValues();

		if (max instanceof java.lang.Number)
		{
			double max_double = ((java.lang.Number) max).doubleValue();

			// The new value must exceed max by more than DoubleComparator.EPSILON, so with max
			// 5.0, a value of 5.000005 is ignored.
			if (newmax > max_double && !DoubleComparator.equals(newmax, max_double))
				max = Double.valueOf(newmax);
		}
	}

	public void setMax(Object newmax)
	{
		initValues(newmax);

		if (ParseUtil.isSmaller(max, newmax))
			max = newmax;
	}

	public void setMin(double newmin)
	{
		initValues();

		if (min instanceof java.lang.Number)
		{
			double min_double = ((java.lang.Number) min).doubleValue();

			// This mirrors setMax: a value within 1e-5 below the current minimum does not replace
			// it.
			if (newmin < min_double && !DoubleComparator.equals(newmin, min_double))
				min = Double.valueOf(newmin);
		}
	}

	public void setMin(Object newmin)
	{
		initValues(newmin);

		if (ParseUtil.isSmaller(newmin, min))
			min = newmin;
	}

	public void setMinMax(double new_value)
	{
		setMax(new_value);
		setMin(new_value);
	}

	public void setMinMax(Object new_value)
	{
		setMax(new_value);
		setMin(new_value);
	}
}
