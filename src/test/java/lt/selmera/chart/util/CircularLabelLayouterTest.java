package lt.selmera.chart.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircularLabelLayouterTest {

	/** A label 10 px high that has to stay between y 0 and 100. */
	private static class BoxLabel implements CircularLabelLayouter.Label {
		final double angle;
		int y;
		int strain;
		int upper;
		int lower;

		BoxLabel(double angle, int y) {
			this.angle = angle;
			this.y = y;
		}

		public void findOffsetFromLowerBound() {
			lower = 100 - (y + 10);
		}

		public void findOffsetFromUpperBound() {
			upper = y;
		}

		public int findOffsetFromLabel(CircularLabelLayouter.Label otherLabel) {
			lower = otherLabel.yOffset() - (y + 10);
			return lower;
		}

		public int xOffsetFromCenter() {
			return 0;
		}

		public int move(int amount, CircularLabelLayouter.Label otherLabel) {
			y += amount;
			return amount;
		}

		public void adjustPosition(CircularLabelLayouter.Label otherLabel) {
			y = otherLabel.yOffset() - 10;
		}

		public boolean intersects(CircularLabelLayouter.Label otherLabel) {
			// the two halves of the pie never meet
			return false;
		}

		public void setOffsetFromUpperLabel(int offset) {
			upper = offset;
		}

		public int getOffsetFromUpperLabel() {
			return upper;
		}

		public int getOffsetFromLowerLabel() {
			return lower;
		}

		public int yOffset() {
			return y;
		}

		public void findStrain() {
			strain = Math.max(0, -y) + Math.max(0, y + 10 - 100);
		}

		public int getStrain() {
			return strain;
		}

		public int getStress() {
			return 0;
		}

		public double getAngle() {
			return angle;
		}
	}

	@Test
	public void everyStrainedHalfIsPulledBackInBounds() {
		// the right label sorts first (larger |sin|) and sticks out at the bottom; the left one
		// sticks out at the top
		BoxLabel right = new BoxLabel(Math.PI / 2, 95);
		BoxLabel left = new BoxLabel(-Math.PI / 3, -10);

		new CircularLabelLayouter().layout(new CircularLabelLayouter.Label[] { left, right });

		assertEquals(90, right.y);
		assertEquals(0, left.y);
	}
}
