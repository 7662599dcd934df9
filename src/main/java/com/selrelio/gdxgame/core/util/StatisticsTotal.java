package com.selrelio.gdxgame.core.util;

import java.util.Map;

public class StatisticsTotal {

	public static void statistics(int arg0, String arg1, Map<String, Object> arg2) {
	}
}
