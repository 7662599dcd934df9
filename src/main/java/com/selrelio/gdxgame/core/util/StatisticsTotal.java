/*
 * Logs each event as id, name and values under the tag StatisticsTotal.
 */
package com.selrelio.gdxgame.core.util;

import java.util.Map;

import com.badlogic.gdx.Gdx;

public class StatisticsTotal {

	public static void statistics(int id, String event, Map<String, Object> values) {
		Gdx.app.log("StatisticsTotal", id + " " + event + " " + values);
	}
}
