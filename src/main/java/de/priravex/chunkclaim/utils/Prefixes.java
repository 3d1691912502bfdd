/*
 * Holds the system chat prefix that onEnable sets from config.
 */
package de.priravex.chunkclaim.utils;

public class Prefixes {

	public static String system = null;
}
