package com.selrelio.gdxgame.core.util;

public enum GLayer {

	most, map, ui, bottom, top, sprite;
}
