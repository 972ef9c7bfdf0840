package org.util.lang.release;

/**
 * Releases a Releasable when run, e.g. later on the event thread; null is ignored.
 */
public class Releaser implements Runnable {

	private final Releasable releasable;

	public Releaser(Releasable releasable) {
		this.releasable = releasable;
	}

	@Override
	public void run() {
		if (releasable != null) {
			releasable.release();
		}
	}
}
