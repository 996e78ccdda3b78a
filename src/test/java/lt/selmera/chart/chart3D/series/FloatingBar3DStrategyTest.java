package lt.selmera.chart.chart3D.series;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lt.selmera.chart.chart3D.engine.Projector3D;
import lt.selmera.chart.chart3D.engine.Transformation3D;
import lt.selmera.chart.mapper.AxisMapper;
import lt.selmera.chart.models.ChartDataModel;
import lt.selmera.chart.models.DataColumnType;
import lt.selmera.chart.style.enums.Orientation;
import lt.selmera.math.geom.Point3D;
import lt.selmera.math.geom.Rectangle2D;

@RunWith(RobolectricTestRunner.class)
public class FloatingBar3DStrategyTest {

	/** Bars 0.2 of the box wide and deep, with bottom, top and extents in the rows below. */
	private Transformation3D bar(FloatingBar3DStrategy<Projector3D> s, int row) {
		Projector3D projector = new Projector3D(100);
		projector.setProjectionArea(new Rectangle2D(0, 0, 200, 100));
		return s.getTransformation(s.orientation, 0, row, 40, 20, projector);
	}

	/** The corners of the transformed unit box: x, y, z of the low one, then of the high one. */
	private double[] corners(Transformation3D t) {
		Point3D a = t.transform(new Point3D(-0.5, 0, -0.5));
		Point3D b = t.transform(new Point3D(0.5, 1, 0.5));
		return new double[] { a.x, a.y, a.z, b.x, b.y, b.z };
	}

	@Test
	public void barsAreStackedOnTheirExtentAndClippedToTheBox() {
		ChartDataModel model = new ChartDataModel();
		// rows: inside; across the low edges; across the high edges; left of the box; behind it
		model.setColumn(DataColumnType.KEY, Arrays.asList(50.0, 5.0, 95.0, -20.0, 50.0));
		model.setColumn(DataColumnType.VALUE, Arrays.asList(10.0, 10.0, 10.0, 10.0, 10.0));
		model.setColumn(DataColumnType.EXTENT, Arrays.asList(20.0, 20.0, 20.0, 20.0, 20.0));
		model.setColumn(DataColumnType.EXTRA, Arrays.asList(5.0, 0.5, 9.5, 5.0, 12.0));
		FloatingBar3DStrategy<Projector3D> s = new FloatingBar3DStrategy<Projector3D>();
		s.model = model;
		s.xMapper = new AxisMapper(0, 100, 2, 0);
		s.yMapper = new AxisMapper(-50, 50, 2, 0); // zero maps to 0.5
		s.zMapper = new AxisMapper(0, 10, 2, 0);

		// vertical: the bar of length VALUE floats EXTENT above the base, 20..30 on the y axis
		s.orientation = Orientation.VERTICAL;
		assertEquals(0.7, s.getBarBottom(0, s.baseValue), 1e-9);
		assertEquals(0.8, s.getBarTop(0), 1e-9);
		assertArrayEquals(new double[] { -0.1, 0.7, -0.1, 0.1, 0.8, 0.1 }, corners(bar(s, 0)), 1e-9);
		assertArrayEquals(new double[] { -0.5, 0.7, -0.5, -0.35, 0.8, -0.35 }, corners(bar(s, 1)), 1e-9);
		assertArrayEquals(new double[] { 0.35, 0.7, 0.35, 0.5, 0.8, 0.5 }, corners(bar(s, 2)), 1e-9);
		assertNull(bar(s, 3));
		assertNull(bar(s, 4));

		// horizontal: the bar runs along the x axis, from the extent to the key plus the extent
		s.orientation = Orientation.HORIZONTAL;
		assertEquals(0.2, s.getBarBottom(0, s.baseValue), 1e-9);
		assertEquals(0.7, s.getBarTop(0), 1e-9);
		assertArrayEquals(new double[] { -0.1, 0.2, -0.1, 0.1, 0.7, 0.1 }, corners(bar(s, 0)), 1e-9);
		assertNull(bar(s, 3));
	}
}
