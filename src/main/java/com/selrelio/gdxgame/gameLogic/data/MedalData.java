package com.selrelio.gdxgame.gameLogic.data;

import com.badlogic.gdx.utils.JsonValue;
import com.selrelio.gdxgame.core.util.GRecord;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Progress of each medal (ids 1..36 of data/medals.json), saved as record 1. Medal 2 counts the
 * first training, 3 holds the best endless score and 11 the login days.
 */
public class MedalData implements GRecord.RecordWriter, GRecord.RecordReader {

	static JsonValue medals;

	private int[] progress = new int[37];

	public int getMedalNum() {
		return medals.size;
	}

	public String getName(int id) {
		return medals.get(id - 1).getString("name");
	}

	public int getTarget(int id) {
		return medals.get(id - 1).getInt("target");
	}

	public int getProgress(int id) {
		return progress[id];
	}

	public int getFirstTraining() {
		return progress[2];
	}

	public int getMaxScore() {
		return progress[3];
	}

	public void setMaxScore(int score) {
		progress[3] = score;
		GRecord.writeRecord(1, this);
	}

	/** Adds value to medal id's progress and saves; a value of 0 records the event once. */
	public void saveMedalData(int id, int value) {
		progress[id] += Math.max(1, value);
		GRecord.writeRecord(1, this);
	}

	public void setTotalLand(int days) {
		progress[11] = days;
		GRecord.writeRecord(1, this);
	}

	public void write(DataOutputStream out) throws IOException {
		for (int v : progress) {
			out.writeInt(v);
		}
	}

	public void read(DataInputStream in) throws IOException {
		for (int i = 0; i < progress.length; i++) {
			progress[i] = in.readInt();
		}
	}
}
