package lt.selmera.util;

/**
 * Helper class that provides framerate control mechanism. To limit rendering
 * to a specific framerate, create a FramerateController object and add a call to
 * its <code>waitForNextFrame()</code> method prior to each frame. Call <code>startFrame()</code>
 * prior to processing a frame if controlling how much time it takes, so that exluding frame processing time,
 * the controller can then deduct that time.  
 *
 */
@Deprecated
public class FramerateController {

	long lastTimestamp;
	long delay;
	
	/**
	 * @param fps the framerate
	 */
	public FramerateController (float fps) {
		// Frame interval in whole milliseconds, truncated, e.g. 60 fps gives 16 ms.
		delay = (long)(1000.0 / fps);
		startFrame();
	}

	/**
	 * Starts the current frame (sets timestamp)
	 */
	public void startFrame ()
	{
		lastTimestamp = System.currentTimeMillis();
	}
	
	/**
	 * Waits for the next frame, can spawn an InterruptedException
	 * @throws InterruptedException
	 */
	public void waitForNextFrame () throws InterruptedException {
		waitForNextFrame(this);
	}

	/**
	 * Waits for the next frame, using a lock object, can spawn an InterruptedException
	 * @throws InterruptedException
	 */
	public void waitForNextFrame (Object lock) throws InterruptedException
	{
		long now = System.currentTimeMillis();
		
		// Time left until the next frame is due. Zero or less means the frame is late, and no wait
		// happens.
		long timeLeft = lastTimestamp + delay - now;
		if ( timeLeft > 0 ) {
			synchronized(lock) {
				// wait releases the lock's monitor, so a notify on the same lock ends the wait
				// early.
				lock.wait( timeLeft );
			}
		}
		// The next frame starts when the wait ends, so the wait does not count toward it.
		lastTimestamp = System.currentTimeMillis();
	}
}
