package lt.selmera.chart.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * This class is used to layout the labels according to the label's content ( text, image...). It's performed in five
 * steps:
 * <p>
 * 1. Sort the labels according to the sin value of their angle.
 * <p>
 * 2. Shift the overlapping labels.
 * <p>
 * 3. Check if labels fit into winthin pie bounds.
 * <p>
 * 4. Divide labels into left part and right part.
 * <p>
 * 5. Spread out the labels vertically in the case were the strain is found only.
 */
public class CircularLabelLayouter
{

	/**
	 * Index 0 holds the POSITIVE half (sine > 0) and index 1 the NEGATIVE half. Both are rebuilt
	 * on each layout call that finds strain.
	 */
	private HalfPlane[] halfPlanes = new HalfPlane[2];
	private boolean outOfBounds = false;

	private static final int NEGATIVE = 0;
	private static final int POSITIVE = 1;

	public CircularLabelLayouter()
	{
	}

	/**
	 * Detect if the strain is present
	 * <p>
	 * 1.Check if all the labels lie within the pie radius bounds
	 * <p>
	 * 2.Check if labels are overlapping
	 */
	private boolean detectStrain(Label[] labels)
	{
		// findStrain runs on every label, so the half planes read each label's current strain.
		boolean strain = false;
		for (int i = 0, length = labels.length; i < length; i++)
		{
			Label l = labels[i];
			if (l != null)
			{
				l.findStrain();
				if (l.getStrain() > 0)
					strain = true;
			}
		}
		return strain;
	}

	/**
	 * Check for overlapping of labels. If they overlap shift upper label the a certain distance upwards.
	 */
	private void shiftOverlapping(Label[] labels)
	{
		// for each label
		for (int i = 0, length = labels.length; i < length; i++)
		{
			Label current = labels[i];
			if (current != null)
			{
				// compare labels with each other to check if they intersect.
				for (int j = i - 1; j >= 0; j--)
				{
					if (labels[j] != null && current.intersects(labels[j]) && j != i)
					{
						// Earlier labels, which have a larger |sin|, stay where they are; only the
						// current label is adjusted.
						current.adjustPosition(labels[j]);
						// Setting j to i makes the next j-- restart the scan at i - 1, because the
						// move may create a new overlap with a label already checked.
						j = i;
					}
				}
			}
		}
	}

	/**
	 * Ensures label size shift, reset and left, right label separation
	 */
	public void layout(Label[] labels)
	{
		// sort the labels according to the sine of their angle
		sort(labels);

		// first step, ensure that no labels are overlapping
		shiftOverlapping(labels);

		// whether to continue or not. If no labels are out of pie bounds, layout is complete
		outOfBounds = detectStrain(labels);

		// The half-plane pass runs only when some label is strained; otherwise overlap shifting is
		// the whole layout.
		if (outOfBounds)
		{
			// detect which labels require vertical layout
			halfPlanes[0] = new HalfPlane(labels, POSITIVE);
			halfPlanes[1] = new HalfPlane(labels, NEGATIVE);

			for (HalfPlane hp : halfPlanes)
			{
				// if strain is found in this half plane
				// else detect strain next half plane
				if (hp.strainFound)
				{
					// sort half plane labels according to their yOffset
					Label[] hpLabels = hp.hpLabels;
					// Sorts hpLabels in place. Nulls go last, so the first lCount entries are the
					// labels.
					hp.sort(hpLabels);
					// Offsets are taken between neighbours in yOffset order, so they must be
					// recomputed after sorting.
					hp.findLabelsOffsets();
					hp.findStrains();

					// start from top bound
					// check first label offset from top
					// calculate strain from top
					if (hp.strainFromTop > 0)
					{
						// Each label is moved by the strain that remains. The amount moved plus
						// the label's lower gap is subtracted, and the pass stops once the strain
						// is used up. The first label uses itself as reference.
						int remainingStrain = hp.strainFromTop;
						boolean loop = true;
						for (int i = 0; i < hp.lCount; i++)
						{
							int tempIndex = i > 0 ? i - 1 : 0;
							if (!loop)
								break;
							remainingStrain -= hpLabels[i].move(remainingStrain, hpLabels[tempIndex])
									+ hpLabels[i].getOffsetFromLowerLabel();
							if (remainingStrain <= 0)
							{
								remainingStrain = hpLabels[i].getOffsetFromLowerLabel()
										- Math.abs(remainingStrain);
								loop = false;
							}
						}
						// Recomputed after moving so that the bottom pass sees the new gaps and
						// the new bottom strain.
						hp.findLabelsOffsets();
						hp.findStrains();
					}

					// start from top
					// check last label offset from bottom
					// calculate strain from bottom
					int offsetSum = 0;
					// Sums every label's upper offset, which is the room that can be closed when
					// pushing labels back from the bottom.
					for (int i = 0; i < hp.lCount; i++)
					{
						if (hpLabels[i].getOffsetFromUpperLabel() > 0)
						{

						}
						offsetSum += hpLabels[i].getOffsetFromUpperLabel();
					}

					// position from top to bottom
					if (offsetSum > 0 && hp.strainFromBottom > 0)
					{
						int bottomStrain = hp.strainFromBottom;
						// Never closes more gap than the bottom strain. Example: gaps 5 and 8 with
						// a strain of 10 give offsetSum 10.
						offsetSum = offsetSum >= bottomStrain ? bottomStrain : offsetSum;
						int index = 0;
						// Walks up from the bottom until the capped gap total is covered. index
						// becomes the highest label that has to move, or 0 if the gaps run out.
						for (int i = hp.lCount - 1; i >= 0; i--)
						{
							offsetSum -= hpLabels[i].getOffsetFromUpperLabel();
							if (offsetSum <= 0 || i == 0)
							{
								index = i;
								break;
							}
						}

						// Labels from index downward are moved by -offsetSum, which grows again by
						// each label's gap. Each move is measured against the preceding label.
						for (int i = index; i < hp.lCount; i++)
						{
							int lowerIndex = i > index ? i - 1 : index;
							offsetSum += hpLabels[i].getOffsetFromUpperLabel();
							hpLabels[i].move(-offsetSum, hpLabels[lowerIndex]);
						}
					}
				}
			}
		}
	}

	protected int compareLabels(Label o1, Label o2)
	{
		// Scales |sin| by 10000 and truncates. Example: sin(π/2) gives 10000 and sin(π/6) gives
		// 5000. The result stays within ±10000 and larger |sin| sorts first. Sines closer than
		// 0.0001 may compare equal.
		return (int) (Math.abs(StrictMath.sin(o2.getAngle())) * 10000)
				- (int) (Math.abs(StrictMath.sin(o1.getAngle())) * 10000);
	}

	/**
	 * Sort labels according to the absolute sine of their angle from the largest to the smallest, nulls last
	 */
	private void sort(Label[] labels)
	{
		Arrays.sort(labels, new Comparator<Label>()
		{
			@Override
			public int compare(Label o1, Label o2)
			{
				// Nulls sort last, so sparse arrays are accepted.
				return o1 == o2 ? 0
						: (o1 == null ? 1
								: (o2 == null ? -1 : CircularLabelLayouter.this.compareLabels(o1, o2)));
			}
		});
	}

	/**
	 * Class holding the labels of the half plane
	 */
	private static class HalfPlane
	{
		// number of the labels in the half plain
		private int lCount = 0;

		// labels in the half plane
		private Label[] hpLabels;

		private int strainFromTop = 0;
		private int strainFromBottom = 0;
		private boolean strainFound = false;

		public HalfPlane(Label[] labels, int hp)
		{
			int counter = 0;
			// Sized for all labels; unused trailing slots stay null and sort last.
			hpLabels = new Label[labels.length];
			for (Label label : labels)
			{
				if (label != null)
				{
					double angle = label.getAngle();
					if (hp == POSITIVE && StrictMath.sin(angle) > 0)
					{
						hpLabels[counter] = label;
						counter++;
						if (label.getStrain() > 0)
							strainFound = true;
					}
					// The tests sin > 0 and sin <= 0 put every non-null label in exactly one half;
					// angle 0 goes to NEGATIVE.
					if (hp == NEGATIVE && StrictMath.sin(angle) <= 0)
					{
						hpLabels[counter] = label;
						counter++;
						if (label.getStrain() > 0)
							strainFound = true;
					}
				}
			}
			lCount = counter;
		}

		private int compareLabels(Label o1, Label o2)
		{
			// Gives ascending yOffset order.
			return o1.yOffset() - o2.yOffset();
		}

		/**
		 * Find the spacing between the labels
		 */
		public void findLabelsOffsets()
		{
			// Requires lCount >= 1. It is only called when strainFound is true, which needs at
			// least one label.
			hpLabels[0].findOffsetFromUpperBound();
			for (int i = 0, length = lCount - 1; i < length; i++)
			{
				// Each gap is stored on the next label as its upper offset.
				int offset = hpLabels[i].findOffsetFromLabel(hpLabels[i + 1]);
				hpLabels[i + 1].setOffsetFromUpperLabel(offset);
			}
			hpLabels[lCount - 1].findOffsetFromLowerBound();
		}

		/**
		 * Identify the amount of space the label are stretching beyond the top bound
		 * <p>
		 * Identify the amount of space the label are stretching beyond the bottom bound
		 */
		public void findStrains()
		{
			// A negative bound offset means the label sticks out by that much. Otherwise
			// strainFromTop and strainFromBottom keep their previous values.
			int topOffset = hpLabels[0].getOffsetFromUpperLabel();
			if (topOffset < 0)
				strainFromTop = Math.abs(topOffset);

			int bottomOffset = hpLabels[lCount - 1].getOffsetFromLowerLabel();
			if (bottomOffset < 0)
				strainFromBottom = Math.abs(bottomOffset);
		}

		/**
		 * Sort labels according to their yOffset, nulls last
		 */
		public void sort(Label[] labels)
		{
			Arrays.sort(labels, new Comparator<Label>()
			{
				@Override
				public int compare(Label o1, Label o2)
				{
					return o1 == o2 ? 0 : (o1 == null ? 1 : (o2 == null ? -1 : HalfPlane.this
							.compareLabels(o1, o2)));
				}
			});
		}

	}

	public interface Label
	{
		public void findOffsetFromLowerBound();

		public void findOffsetFromUpperBound();

		public int findOffsetFromLabel(Label otherLabel);

		public int xOffsetFromCenter();

		public int move(int amount, Label otherLabel);

		public void adjustPosition(Label otherLabel);

		public boolean intersects(Label otherLabel);

		public void setOffsetFromUpperLabel(int offset);

		public int getOffsetFromUpperLabel();

		public int getOffsetFromLowerLabel();

		public int yOffset();

		/**
		 * find the distance label that need to barged into pie bounds
		 */
		public void findStrain();

		/**
		 * @return strain value
		 */
		public int getStrain();

		public int getStress();

		/**
		 * @return angle in radians
		 */
		public double getAngle();

	}
}
