/*
 * Checks that MinMaxValues.setMinMax tracks the smallest and largest of mixed Number values,
 * skipping null, and of Date values given in any order.
 */
package lt.selmera.chart.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MinMaxValuesTest {

	@Test
	public void tracksNumbersAndDates() {
		MinMaxValues numbers = new MinMaxValues();
		// Integer, Double, null and Long mixed in one run; the null neither breaks nor resets the
		// tracking.
		for (Object value : new Object[] { 3, 7.5, null, -2L }) {
			numbers.setMinMax(value);
		}
		assertEquals(-2L, numbers.getMin());
		assertEquals(7.5, numbers.getMax());

		MinMaxValues dates = new MinMaxValues();
		for (long time : new long[] { 3000, 5000, 1000 }) {
			dates.setMinMax(new Date(time));
		}
		assertEquals(new Date(1000), dates.getMin());
		assertEquals(new Date(5000), dates.getMax());
	}
}
