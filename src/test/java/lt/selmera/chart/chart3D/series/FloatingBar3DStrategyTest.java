package lt.selmera.chart.chart3D.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import lt.selmera.math.geom.Rectangle2D;

@RunWith(RobolectricTestRunner.class)
public class FloatingBar3DStrategyTest {

	/** Bars 0.2 of the box wide and deep, with bottom, top and extents in the rows below. */
	private Transformation3D bar(FloatingBar3DStrategy<Projector3D> s, int row) {
		Projector3D projector = new Projector3D(100);
		projector.setProjectionArea(new Rectangle2D(0, 0, 200, 100));
		return s.getTransformation(s.orientation, 0, row, 40, 20, projector);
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
		assertNotNull(bar(s, 0));
		assertNotNull(bar(s, 1));
		assertNotNull(bar(s, 2));
		assertNull(bar(s, 3));
		assertNull(bar(s, 4));

		// horizontal: the bar runs along the x axis, from the extent to the key plus the extent
		s.orientation = Orientation.HORIZONTAL;
		assertEquals(0.2, s.getBarBottom(0, s.baseValue), 1e-9);
		assertEquals(0.7, s.getBarTop(0), 1e-9);
		assertNotNull(bar(s, 0));
		assertNull(bar(s, 3));
	}
}
