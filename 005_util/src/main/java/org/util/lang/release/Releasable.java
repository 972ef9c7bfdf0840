package org.util.lang.release;

/**
 * Holds listeners or resources that release() gives back.
 */
public interface Releasable {

	void release();
}
