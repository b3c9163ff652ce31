/*
 * startApp must load progress and call initTexts before it reads controlHelp, because the form is
 * built from that table. commandAction sends Exit through destroyApp, so an exit by command and a
 * shutdown started by the platform both save the same way.
 */
package main;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: loads the progress, fills the text tables and shows the control help. Exit
 * saves the progress and ends the MIDlet.
 */
public class GameMIDlet extends MIDlet implements CommandListener {

	private final Command exit = new Command("Exit", Command.EXIT, 1);

	/**
	 * Shows the control help: its heading as the title, then one line per key.
	 */
	protected void startApp() {
		SaveStore.loadState();
		GameText.initTexts();
		Form form = new Form(GameText.controlHelp[0]);
		// Entry 0 is already the title, so the items start at 1. With the 13 entries the tests
		// expect, the form gets 12 lines.
		for (int i = 1; i < GameText.controlHelp.length; i++) {
			form.append(GameText.controlHelp[i]);
		}
		form.addCommand(exit);
		form.setCommandListener(this);
		Display.getDisplay(this).setCurrent(form);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		SaveStore.saveState();
	}

	public void commandAction(Command c, Displayable d) {
		if (c == exit) {
			destroyApp(true);
			notifyDestroyed();
		}
	}
}
