/*
 * Exercises SaveStore against the memory-backed record store of the host that
 * GameMIDletTest.startGame starts, emptied before each test. Covers a round trip, a load with no
 * records, and a record cut short.
 */
package main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Saves and loads the progress through the record store of the running MicroEmulator host.
 */
public class SaveStoreTest {

	@BeforeClass
	public static void start() throws Exception {
		GameMIDletTest.startGame();
	}

	@Before
	public void empty() throws Exception {
		GameMIDletTest.emptyStore();
	}

	@Test
	public void saveThenLoadBringsTheProgressBackInOneRecord() throws Exception {
		Progress.level = 7;
		Progress.unlocked = true;
		SaveStore.saveState();
		Progress.level = 0;
		Progress.unlocked = false;
		SaveStore.loadState();
		assertEquals(7, Progress.level);
		assertTrue(Progress.unlocked);

		// A second save must replace the record, not add one. 29 bytes equals six four-byte ints,
		// a one-byte boolean and one more int.
		Progress.level = 9;
		Progress.unlocked = false;
		SaveStore.saveState();
		RecordStore rs = RecordStore.openRecordStore(GameMIDletTest.STORE, false);
		assertEquals(1, rs.getNumRecords());
		assertEquals(29, rs.getRecordSize(1));
		rs.closeRecordStore();
		Progress.level = 0;
		Progress.unlocked = true;
		SaveStore.loadState();
		assertEquals(9, Progress.level);
		assertFalse(Progress.unlocked);
	}

	@Test
	public void loadFromAnEmptyStoreKeepsTheValues() {
		Progress.level = 5;
		Progress.unlocked = true;
		SaveStore.loadState();
		assertEquals(5, Progress.level);
		assertTrue(Progress.unlocked);
	}

	@Test
	public void damagedRecordIsReportedAndKeepsWhatItRead() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Writes 20 to 25 and the flag, 25 bytes, four fewer than a full record, so reading the
		// last int hits the end.
		for (int i = 0; i < 6; i++) {
			out.writeInt(i + 20);
		}
		out.writeBoolean(true);
		RecordStore rs = RecordStore.openRecordStore(GameMIDletTest.STORE, true);
		rs.addRecord(bytes.toByteArray(), 0, bytes.size());
		rs.closeRecordStore();

		Progress.unlocked = false;
		Progress.level = 3;
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// loadState reports the failure on standard output, so output is captured here. The
		// finally block restores it even if the call throws.
		System.setOut(new PrintStream(printed, true));
		try {
			SaveStore.loadState();
		} finally {
			System.setOut(console);
		}
		assertTrue(printed.toString(), printed.toString().contains("EOFException"));
		// dis keeps what was read before the failure, so index 5 holds the sixth value written,
		// 25. The flag was read and became true, while level keeps 3.
		assertEquals(25, ((int[]) GameTextTest.staticField(SaveStore.class, "dis"))[5]);
		assertTrue(Progress.unlocked);
		assertEquals(3, Progress.level);
	}
}
