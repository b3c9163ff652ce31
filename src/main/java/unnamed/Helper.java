/*
 * Empty class with a no-argument constructor and no state.
 */
package unnamed;

/**
 * Helper object that SaveStore creates once; SaveStore calls nothing on it.
 */
public class Helper {

	public Helper() {
	}
}
