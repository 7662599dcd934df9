package com.selrelio.gdxgame.core.util;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

public class GAssetsManager {

	private static ObjectMap<String, TextureAtlas> atlases = new ObjectMap<String, TextureAtlas>();
	private static ObjectMap<String, TextureAtlas.AtlasRegion> regions = new ObjectMap<String, TextureAtlas.AtlasRegion>();

	public static TextureAtlas getSpineTextureAtlas(String name) {
		return getTextureAtlas(GRes.getSpinePath(name + ".atlas"));
	}

	public static TextureAtlas getTextureAtlas(String name) {
		TextureAtlas atlas = atlases.get(name);
		if (atlas == null) {
			atlas = new TextureAtlas(GRes.getPlaceholder("blank.atlas"), true);
			atlases.put(name, atlas);
		}
		return atlas;
	}

	/**
	 * Each name keeps its own region (a copy of the blank one, or of the blank region the atlas lists
	 * under that name where the layout pins its size), so regions of different names differ.
	 */
	public static TextureAtlas.AtlasRegion getTextureRegion(String name) {
		TextureAtlas.AtlasRegion region = regions.get(name);
		if (region == null) {
			TextureAtlas.AtlasRegion listed = getTextureAtlas("images").findRegion(name);
			region = new TextureAtlas.AtlasRegion(listed != null ? listed : getTextureAtlas("images").findRegion("blank"));
			regions.put(name, region);
		}
		return region;
	}

	public static boolean isLoaded(String path) {
		return atlases.containsKey(path);
	}

	public static void unloadSpineTexturleAtlas(String name) {
		atlases.remove(GRes.getSpinePath(name)).dispose();
	}
}
