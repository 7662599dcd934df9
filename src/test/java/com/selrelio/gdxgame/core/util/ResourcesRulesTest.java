/*
 * Checks three utility rules. GStage's per-frame delta, read in whole milliseconds, must add up to
 * the real elapsed time, even for frames much shorter than a millisecond. GSound.playSound must
 * reach the Sound only while sound is on. UtilZip.unzipToLocal must extract a local archive only
 * when the given name matches a zip present on disk.
 */
package com.selrelio.gdxgame.core.util;

import static org.junit.Assert.*;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.selrelio.gdxgame.GdxTestBase;
import com.selrelio.gdxgame.gameLogic.data.MyData;

public class ResourcesRulesTest extends GdxTestBase {

	@Test
	public void frameDeltasAddUpToTheTimeThatPassed() {
		// 0.0004 s is under one millisecond, so a total of 3000 ± 1 after 7500 frames needs the
		// fractions to be carried from frame to frame rather than dropped.
		for (float frame : new float[] { 0.0004f, 1 / 60f }) {
			int sum = 0;
			for (int i = Math.round(3 / frame); i > 0; i--) {
				GStage.render(frame);
				sum += GStage.getDelta();
			}
			assertEquals(3000, sum, 1);
		}
	}

	@Test
	public void soundOffSilencesPlaySound() {
		List<String> calls = new ArrayList<String>();
		// A proxy Sound that records each method name. It returns 0 for methods with a long
		// result, such as play, and null otherwise.
		GSound.sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					calls.add(method.getName());
					return method.getReturnType() == long.class ? 0L : null;
				});
		try {
			MyData.gameData.setSound(false);
			GSound.playSound(20);
			assertTrue(calls.isEmpty());
			MyData.gameData.setSound(true);
			GSound.playSound(20);
			assertEquals("[play]", calls.toString());
		} finally {
			// Restores the static field, so later tests do not see the recording proxy.
			GSound.sound = null;
		}
	}

	@Test
	public void unzipExtractsOnlyTheVersionsArchive() throws IOException {
		FileHandle zip = Gdx.files.local("test-9.zip");
		FileHandle unzipped = Gdx.files.local("test-unzipped");
		try {
			try (ZipOutputStream out = new ZipOutputStream(zip.write(false))) {
				out.putNextEntry(new ZipEntry("test-unzipped/a.txt"));
				out.write("abc".getBytes());
			}
			// There is no test-8.zip, so nothing is extracted; the archive written above is
			// test-9.zip.
			UtilZip.unzipToLocal("test-8");
			assertFalse(unzipped.exists());
			UtilZip.unzipToLocal("test-9");
			assertEquals("abc", unzipped.child("a.txt").readString());
		} finally {
			zip.delete();
			unzipped.deleteDirectory();
		}
	}
}
