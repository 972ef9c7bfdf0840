/*
 * Tests the update checker: version strings are compared part by part as numbers, and a checker
 * built from a folder URL and the running version reads update.properties there to decide whether
 * the release or snapshot channel has something newer and where its package is.
 */
package org.welnoren.jupar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welnoren.jupar.checker.DefaultChecker;

class DefaultCheckerTest {

	@Test
	void comparesVersionsByNumberWithSnapshotsFirst() {
		// 1.10.0 beats 1.9.2 because 10 > 9 as numbers, not as text; a SNAPSHOT sorts before its
		// release, and 1.0 equals 1.0.0.
		assertTrue(DefaultChecker.compareVersions("1.10.0", "1.9.2") > 0);
		assertTrue(DefaultChecker.compareVersions("1.0.0-SNAPSHOT", "1.0.0") < 0);
		assertEquals(0, DefaultChecker.compareVersions("1.0", "1.0.0"));
	}

	@Test
	void offersTheNewestChannelAskedFor(@TempDir Path source) throws Exception {
		Files.writeString(source.resolve("update.properties"), "release.version=1.0.0\nrelease.package=r.zip\n"
				+ "snapshot.version=1.1.0-SNAPSHOT\nsnapshot.package=s.zip\n");
		DefaultChecker checker = new DefaultChecker(source.toUri().toString(), "1.0.0");
		// Running 1.0.0 against release 1.0.0 offers nothing; asking for snapshots finds
		// 1.1.0-SNAPSHOT, whose package name is resolved against the source folder.
		assertFalse(checker.isUpdatable(false));
		assertTrue(checker.isUpdatable(true));
		assertTrue(checker.getPackageUrl(true).toString().endsWith("/s.zip"));
		// From 0.9 the release channel is newer, so its package r.zip is offered.
		assertTrue(new DefaultChecker(source.toUri().toString(), "0.9").getPackageUrl(false).toString()
				.endsWith("/r.zip"));
	}
}
