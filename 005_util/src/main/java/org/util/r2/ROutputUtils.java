/*
 * Reports R start-up progress twice: as a log entry through the given logger, and as a plain text
 * line on the output stream. Each public method pairs a fixed log level and message with matching
 * stream text.
 */
package org.util.r2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;

/**
 * Writes the R start-up steps to the log and to the R output stream.
 */
public class ROutputUtils {

	private static void output(OutputStream outputStream, String message) {
		// A failed write is swallowed so that reporting never aborts start-up, since the logger
		// already recorded the message.
		try {
			// Each message is UTF-8 with a trailing newline, and it is flushed at once rather than
			// waiting for a later flush.
			outputStream.write(String.format("%s\n", message).getBytes(StandardCharsets.UTF_8));
			outputStream.flush();
		} catch (IOException e) {
			// the log still has it
		}
	}

	public static void outputStartingR(Logger logger, OutputStream outputStream) {
		logger.info("Starting R");
		output(outputStream, "Starting R...");
	}

	public static void outputRSuccessfullyStarted(Logger logger, OutputStream outputStream) {
		logger.info("R successfully started");
		output(outputStream, "R successfully started");
	}

	public static void outputStartingRFailed(Logger logger, OutputStream outputStream) {
		logger.warn("Starting R failed");
		output(outputStream, "Starting R failed");
	}

	public static void outputStartingRFailed(Logger logger, Exception exception, OutputStream outputStream) {
		logger.warn("Starting R failed", exception);
		// Only the exception message goes to the stream; the stack trace goes to the log.
		output(outputStream, String.format("Starting R failed: %s", exception.getMessage()));
	}
}
