/*
 * Copies each file of an internal zip into local storage under its entry name, overwriting what is
 * there.
 */
package com.selrelio.gdxgame.core.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.StreamUtils;

public class UtilZip {

	/** Extracts the archive "version.zip" to local storage when there is one. */
	public static void unzipToLocal(String version) {
		FileHandle zip = Gdx.files.internal(version + ".zip");
		if (!zip.exists()) {
			return;
		}
		try (ZipInputStream in = new ZipInputStream(zip.read())) {
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				// Directory entries are skipped; writing a file makes its parent folders.
				if (!entry.isDirectory()) {
					try (OutputStream out = Gdx.files.local(entry.getName()).write(false)) {
						// Copies until the end of the current entry.
						StreamUtils.copyStream(in, out);
					}
				}
			}
		} catch (IOException e) {
			// Read and write errors surface unchecked.
			throw new GdxRuntimeException(e);
		}
	}
}
