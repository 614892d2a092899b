/*
 * Lazily creates one instance that reads the channel and customOrder strings from the gameconfig
 * resource bundle; ResourceBundle.getString throws MissingResourceException for an absent key.
 */
package com.util;

import java.util.ResourceBundle;

public class GameConfig {
	private static GameConfig s_Instance = null;
	/**
	 * Loaded while the first instance is built, so a missing gameconfig bundle makes the first
	 * Instance() call throw MissingResourceException.
	 */
	private final ResourceBundle settings = ResourceBundle.getBundle("gameconfig");

	public static GameConfig Instance() {
		if (s_Instance == null) {
			s_Instance = new GameConfig();
		}
		return s_Instance;
	}

	public String getChannel() {
		return settings.getString("channel");
	}

	public String getCustomOrder() {
		return settings.getString("customOrder");
	}
}
