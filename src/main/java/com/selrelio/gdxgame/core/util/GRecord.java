package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Saved records: record id is the local file save/record + id.
 */
public class GRecord {

	private static FileHandle file(int id) {
		return Gdx.files.local("save/record" + id);
	}

	public static void writeRecord(int id, GRecord.RecordWriter writer) {
		DataOutputStream out = new DataOutputStream(file(id).write(false));
		try {
			writer.write(out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Returns false when there is no record, or when it could not be read whole.
	 */
	public static boolean readRecord(int id, GRecord.RecordReader reader) {
		if (!file(id).exists()) {
			return false;
		}
		DataInputStream in = new DataInputStream(file(id).read());
		try {
			reader.read(in);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public static interface RecordReader {

		void read(DataInputStream in) throws IOException;
	}

	public static interface RecordWriter {

		void write(DataOutputStream out) throws IOException;
	}
}
