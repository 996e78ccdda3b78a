package lt.selmera.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class FramerateControllerTest {

	@Test
	public void everyQuickFrameWaitsTheWholeInterval() throws InterruptedException {
		// 20 fps is 50 ms a frame; four frames that take no time must last four intervals
		FramerateController controller = new FramerateController(20);
		long start = System.currentTimeMillis();
		for (int i = 0; i < 4; i++) {
			controller.waitForNextFrame();
		}
		long elapsed = System.currentTimeMillis() - start;
		assertTrue("elapsed " + elapsed, elapsed >= 190);
	}
}
