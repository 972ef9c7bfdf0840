package org.util.r2.packages.rengine;

import java.io.OutputStream;

import org.rosuda.REngine.REngine;
import org.util.r2.packages.RPackage;

/**
 * The R package that serves an engine to Java.
 */
public interface REnginePackage extends RPackage {

	void startREngine(OutputStream outputStream) throws Exception;

	REngine getREngine();
}
