package com.selrelio.gdxgame.core.util;

/** The stage's layers, drawn in this order (most on top). */
public enum GLayer {

	bottom, map, sprite, ui, top, most;
}
