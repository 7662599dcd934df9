/*
 * Plays music and sounds from the one silent placeholder. initMusic replaces and disposes the
 * looping music, and the music calls do nothing before it. playSound makes one shared sound on
 * first use.
 */
package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.selrelio.gdxgame.gameLogic.data.MyData;

public class GSound {

	static Music music;
	static Sound sound;

	public static void initMusic(String name) {
		if (music != null) {
			music.dispose();
		}
		music = Gdx.audio.newMusic(GRes.getPlaceholder("silent.wav"));
		music.setLooping(true);
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	public static void playMusic() {
		if (music != null) {
			music.play();
		}
	}

	public static void playSound(int id) {
		// Reads the save, so MyData.gameData must be loaded first.
		if (!MyData.gameData.isSound()) {
			return;
		}
		if (sound == null) {
			sound = Gdx.audio.newSound(GRes.getPlaceholder("silent.wav"));
		}
		sound.play();
	}

	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}
}
