/*
 * Runs the MIDlet inside MicroEmulator's Headless host and checks the help form and the Exit save
 * path. SaveStoreTest shares startGame, so whichever class runs first starts the host and the
 * other reuses the stored display. emptyStore runs before every test, so saved records never carry
 * over between tests.
 */
package main;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the real MIDlet once in MicroEmulator's Headless host and checks what it shows and saves.
 */
public class GameMIDletTest {

	/**
	 * The tests assume SaveStore opens a store with this name.
	 */
	static final String STORE = "buylikeshoalin3";

	private static DisplayAccess display;

	private static Form startScreen;

	/**
	 * Starts the MIDlet in the host once per test JVM and waits for its first screen.
	 */
	static synchronized void startGame() throws Exception {
		// display is assigned last, after the screen appears, so a non-null value means
		// startScreen is set too.
		if (display != null) {
			return;
		}
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", GameMIDlet.class.getName() });
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		assertTrue(midlet instanceof GameMIDlet);
		DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		// Polls up to 200 times at 25 ms, about five seconds, waiting for startApp to set a
		// screen. If none appears, startScreen stays null.
		for (int i = 0; i < 200 && access.getCurrent() == null; i++) {
			Thread.sleep(25);
		}
		startScreen = (Form) access.getCurrent();
		display = access;
	}

	/**
	 * Deletes the game's record store, so that each test starts from an empty one. Opening it
	 * first makes sure that it is there to delete.
	 */
	static void emptyStore() throws Exception {
		RecordStore.openRecordStore(STORE, true).closeRecordStore();
		RecordStore.deleteRecordStore(STORE);
	}

	@BeforeClass
	public static void start() throws Exception {
		startGame();
	}

	@Before
	public void empty() throws Exception {
		emptyStore();
	}

	@Test
	public void showsTheControlHelp() {
		assertEquals(GameText.controlHelp[0], startScreen.getTitle());
		assertEquals(12, startScreen.size());
		for (int i = 0; i < 12; i++) {
			assertEquals(GameText.controlHelp[i + 1], ((StringItem) startScreen.get(i)).getText());
		}
	}

	@Test
	public void exitSavesTheProgress() throws Exception {
		Progress.level = 4;
		Vector commands = display.getCurrentUI().getCommandsUI();
		assertEquals(1, commands.size());
		Command exit = ((CommandUI) commands.elementAt(0)).getCommand();
		assertEquals(Command.EXIT, exit.getCommandType());
		// Runs GameMIDlet.commandAction, which saves level 4. Zeroing the level and reloading then
		// shows the value came back from the store.
		display.commandAction(exit, startScreen);

		Progress.level = 0;
		SaveStore.loadState();
		assertEquals(4, Progress.level);
	}
}
