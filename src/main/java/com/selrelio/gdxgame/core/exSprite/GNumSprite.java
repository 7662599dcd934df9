package com.selrelio.gdxgame.core.exSprite;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GNumSprite extends Actor {

	public GNumSprite(int arg0, int arg1, int arg2, byte arg3) {
	}

	public GNumSprite(TextureAtlas.AtlasRegion arg0, int arg1, int arg2, byte arg3) {
	}

	public GNumSprite(TextureAtlas.AtlasRegion arg0, String arg1, String arg2, int arg3, int arg4) {
	}

	public GNumSprite(TextureAtlas.AtlasRegion arg0, int arg1, int arg2) {
	}

	public int getNum() {
		return 0;
	}

	public int getNumImageWidth() {
		return 0;
	}

	public void setAtlasRegion(TextureAtlas.AtlasRegion arg0) {
	}

	public void setNum(int arg0) {
	}
}
