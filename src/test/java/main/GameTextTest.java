/*
 * Checks GameText's table sizes, that initTexts fills only tables that are null, that getHints and
 * getItems hand out new arrays, and the valid range of getControlTip. Private tables are read
 * through reflection.
 */
package main;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

public class GameTextTest {

	/**
	 * Reads a static field that the tests can't reach by name, such as a private table.
	 */
	static Object staticField(Class owner, String name) throws Exception {
		// getDeclaredField sees only fields declared in owner itself. setAccessible lets a private
		// field be read, and get(null) works because the field is static.
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}

	@Test
	public void initTextsFillsEveryTableAndRefillsOnlyNullOnes() throws Exception {
		GameText.initTexts();
		assertEquals(13, GameText.controlHelp.length);
		assertEquals("操作说明：", GameText.controlHelp[0]);
		assertEquals(13, GameText.aboutInfo.length);
		assertEquals(61, GameText.dialogues.length);
		assertEquals(78, GameText.items.length);
		assertEquals(1, GameText.introStory.length);
		assertEquals(32, GameText.coldDialogue.length);
		assertEquals(52, ((String[]) staticField(GameText.class, "quests")).length);
		assertEquals(30, ((String[]) staticField(GameText.class, "martialSkills")).length);
		assertEquals(6, ((String[]) staticField(GameText.class, "formations")).length);

		String[] help = GameText.controlHelp;
		Object quests = staticField(GameText.class, "quests");
		// Clearing only items shows that the second call rebuilds just that table while the other
		// tables keep their identity.
		GameText.items = null;
		GameText.initTexts();
		assertSame(help, GameText.controlHelp);
		assertSame(quests, staticField(GameText.class, "quests"));
		assertEquals(78, GameText.items.length);
	}

	@Test
	public void getHintsAndGetItemsBuildAFreshArrayPerCall() {
		String[] hints = GameText.getHints();
		String first = hints[0];
		hints[0] = null;
		assertNotSame(hints, GameText.getHints());
		assertEquals(first, GameText.getHints()[0]);
		assertEquals(10, hints.length);

		String[] items = GameText.getItems();
		String name = items[0];
		items[0] = null;
		assertEquals(name, GameText.getItems()[0]);
	}

	@Test
	public void getControlTipReturnsTipsZeroToTwentyEightOnly() {
		assertEquals("按“7”键躲闪攻击。", GameText.getControlTip(0));
		assertEquals("您已死亡,使用反生娃娃原地复活", GameText.getControlTip(28));
		// With a step of 30 the loop tries only -1 and 29, the first indexes outside 0 to 28.
		for (int i = -1; i <= 29; i += 30) {
			try {
				GameText.getControlTip(i);
				fail("tip " + i);
			} catch (ArrayIndexOutOfBoundsException expected) {
			}
		}
	}
}
