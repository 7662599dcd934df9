/*
 * Builds its name tables when the interface loads. Each entry is its kind plus its index, so
 * imageNameStr[5] is "image5".
 */
package com.selrelio.gdxgame.gameLogic.assets;

public interface PAK_ASSETS {

	String[] ANIMATION_NAME = names("animation", 37);
	String[] SPINE_NAME = names("spine", 11);
	String[] imageNameStr = names("image", 968);

	static String[] names(String kind, int count) {
		String[] names = new String[count];
		for (int i = 0; i < count; i++) {
			names[i] = kind + i;
		}
		return names;
	}
}
