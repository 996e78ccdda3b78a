/*
 * Checks LogicalParser. It evaluates comparisons joined with &&, ||, ! and ##, with arithmetic
 * inside, and its constructor throws on malformed formulas.
 */
package lt.selmera.math;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogicalParserTest {

	@Test
	public void evaluatesLogicalFormulas() throws Exception {
		LogicalParser p = new LogicalParser("x > 2 && x <= 5 || !(y == 1)");
		p.setVariable("y", 1);
		assertTrue(p.eval(new Double[] { 3.0, 1.0 }));
		assertFalse(p.eval(new Double[] { 6.0, 1.0 }));
		assertTrue(p.eval(new Double[] { 1.0, 2.0 }));

		// At x = 2 the left side is 3 * 4 - 1 = 11, so ^ binds tighter than *. At x = 3, -x ^ 2 =
		// -9 < -8, so the minus applies after the power. At x = 1 neither side holds.
		LogicalParser q = new LogicalParser("(x + 1) * 2 ^ 2 - x / 2 == 11 ## -x ^ 2 < -8");
		assertTrue(q.eval(2));
		assertTrue(q.eval(3));
		assertFalse(q.eval(1));
	}

	@Test
	public void rejectsMalformedFormulas() {
		// Unbalanced brackets, a missing operand, a bare variable and a trailing operator all make
		// the constructor throw.
		for (String formula : new String[] { "x > (2", "x >", "x", "x > 2 +", "x > 1)" }) {
			try {
				new LogicalParser(formula);
				fail(formula);
			} catch (Exception e) {
				// expected
			}
		}
	}

}
