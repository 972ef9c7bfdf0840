package org.util.r2.packages.rengine;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.rosuda.REngine.REngine;
import org.rosuda.REngine.Rserve.RConnection;
import org.rosuda.REngine.Rserve.RserveException;
import org.util.r2.R;
import org.util.r2.packages.DefaultRPackage;
import org.util.r2.packages.RPackageUtils;

/**
 * Rserve: started by the installed R, listening on the loopback interface only, on the port of the
 * "welnoren.rserve.port" setting. Its output goes to the given stream; it ends with the program.
 */
public class RserveREnginePackage extends DefaultRPackage implements REnginePackage {

	public static final String PORT_SETTING = "welnoren.rserve.port";
	public static final int DEFAULT_PORT = 6311;
	private static final String HOST = "127.0.0.1";
	private static final long START_TIMEOUT_MILLIS = 30_000;

	private Process process;
	private RConnection rConnection;

	public RserveREnginePackage() {
		super("Rserve");
	}

	public static int getPort() {
		// Integer.getInteger falls back to 6311 when the property is unset or not a number.
		return Integer.getInteger(PORT_SETTING, DEFAULT_PORT);
	}

	@Override
	public synchronized void startREngine(OutputStream outputStream) throws Exception {
		R r = RPackageUtils.getR();
		int port = getPort();
		process = r.processBuilder(List.of(r.getRscript().toString(), "-e",
				String.format("Rserve::run.Rserve(port = %d, remote = FALSE)", port)))
				.redirectErrorStream(true).start();
		// The local copy lets the pump and the retry loop keep using this process even if
		// stopREngine clears the field.
		Process started = process;
		Thread pump = new Thread(() -> {
			try {
				started.getInputStream().transferTo(outputStream);
			} catch (IOException e) {
				// the process ended
			}
		}, "Rserve output");
		// As a daemon, the pump never keeps the JVM alive.
		pump.setDaemon(true);
		pump.start();
		Runtime.getRuntime().addShutdownHook(new Thread(this::stopREngine));
		long end = System.currentTimeMillis() + START_TIMEOUT_MILLIS;
		while (true) {
			try {
				rConnection = new RConnection(HOST, port);
				return;
			} catch (RserveException e) {
				// Gives up once Rserve has exited or 30 seconds have passed. Otherwise it retries
				// every 200 ms, which allows roughly 150 attempts.
				if (!started.isAlive() || System.currentTimeMillis() > end) {
					started.destroy();
					throw new IOException(String.format("Rserve did not start on port %d", port), e);
				}
				Thread.sleep(200);
			}
		}
	}

	@Override
	public synchronized REngine getREngine() {
		// Null until startREngine has connected, and null again after stopREngine.
		return rConnection;
	}

	/**
	 * Closes the connection and ends the Rserve process.
	 */
	public synchronized void stopREngine() {
		if (rConnection != null) {
			rConnection.close();
			rConnection = null;
		}
		if (process != null) {
			process.destroy();
			process = null;
		}
	}
}
