package com.selrelio.gdxgame.core.util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GRecord {

	public static void writeRecord(int arg0, GRecord.RecordWriter arg1) {
	}

	public static interface RecordReader {

		void read(DataInputStream arg0) throws IOException;
	}

	public static interface RecordWriter {

		void write(DataOutputStream arg0) throws IOException;
	}
}
