package lt.selmera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputLinesComparatorTest {

	private final InputLinesComparator comparator = new InputLinesComparator();

	@Test
	public void generalSegmentsSortFirstAndEqualLinesCompareEqual() {
		// lines without the pattern keep their order among themselves
		assertEquals(0, comparator.compare("Grid!0#; ;;a; = x[1]", "Grid!1#; ;;b; = x[2]"));
		assertEquals(0, comparator.compare("Grid!1#; ;;b; = x[2]", "Grid!0#; ;;a; = x[1]"));
		assertEquals(0, comparator.compare("Grid!0#; ;;a; = x[1]", "Grid!0#; ;;a; = x[1]"));
		// a line against itself
		assertEquals(0, comparator.compare("Chart2D!*#Grid!0", "Chart2D!*#Grid!0"));
		// different segment counts: the one general in its first segment goes first, either way round
		assertTrue(comparator.compare("Chart2D!0#Grid!*#Axis!1", "Chart2D!*#Grid!*") > 0);
		assertTrue(comparator.compare("Chart2D!*#Grid!*", "Chart2D!0#Grid!*#Axis!1") < 0);
		// only the final segment differs
		assertTrue(comparator.compare("Chart2D!*#Grid!*", "Chart2D!*#Grid!0") < 0);
		assertTrue(comparator.compare("Chart2D!*#Grid!0", "Chart2D!*#Grid!*") > 0);
	}
}
