package main;

/**
 * Game progress that SaveStore saves and loads. A first run keeps the defaults false and 0.
 */
public final class Progress {

	/**
	 * The paid "all levels open" flag. Nothing in the game sets it to true.
	 */
	public static boolean unlocked;

	/**
	 * The level reached.
	 */
	public static int level;
}
