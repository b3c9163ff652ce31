/*
 * Saves a small game state to a MIDP record store and reads it back. saveState writes the six ints
 * of dis, then Progress.unlocked and Progress.level, into a byte array through DataOutputStream.
 * It stores that array as the store's single record: it replaces record 1 if any record exists and
 * adds one otherwise. loadState reads record 1 back in the same field order into dis and Progress,
 * so the write and read sequences must stay in step. Both open the store with create enabled and
 * close it whether the work succeeds or an exception is printed.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import unnamed.Helper;

public final class SaveStore {

	private static Helper helper = new Helper();

	private static boolean enabled;

	private static String[] messages = {
		"Как старейшин жизни и смерти, если холодно? Qianlong долине есть ли заговор? Ждем Вас ответить на героя выявлено. "+
		"Достаточно нажать левый софт и у тебя могут быть постоянно открытыми все уровни. Нажми левый софт....",
		"Спасибо за использование подлинных игр легенда Бруса Ли! 12 юаней активных, постоянное пользование. Необходимость использования CMWAP сетей, "+
		"повторите активация не вычетов.", 
		"Ваш чел умер... Нажми левый софт,- и он воскреснет...", 
		"Как старейшин жизни и смерти, если холодно? Qianlong долине есть ли заговор? Ждем Вас ответить на героя выявлено. "+
		"Достаточно нажать левый софт и у тебя могут быть постоянно открытыми все уровни. Нажми левый софт....",
		"Сцуко, надо нажать левый софт и можно будет  получить 2000 игровых монет.", "Ваш чел умер... Нажми левый софт,- и он воскреснет..." };

	private static int num[] = { 2, 1, 1, 1, 1, 1 }, k = 0, counter = 0;
	/**
	 * The length of this array fixes the record layout, and loadState overwrites its entries in
	 * place.
	 */
	private static int dis[] = { 1, -1, -1, 1, -1, -1 };
	private static boolean resetPending;
	private static boolean ready;

	static {
		// Leftover tables, never read.
		int dides[] = { 4, 2, 1, 4, 2, 1 };
		String help[][] = { { "01", "06", "02", "01", "06", "02" },
				{ "01", "01", "01", "01", "01", "01" } };
		String[] sid = { "\"Легенда о Шаолинь II элемент огня\"",
				"\"Храм Шаолинь III\"", "\"Любовь меч Конец мира -Пространство Любви\"",
				"\"Любовь дьявола\"- Конец Второй мировой" };
		String[] text = {
				"Живучесть обновления расширения предела.",
				"Обновление атаки расширения лимита мощности.",
				"max. расширение обновления обороны",
				"Критический предел ставки расширение обновления.",
				"Обновление жизни мах.",
				"Обновление атаки паурер-лифтинга",
				"Снять крышку обороны управления",
				"Обновить критич. удар",
				"Активация всех режимов...",
				"Активация режима Ад",
				"Место вернутся к жизни.",
				"Подлинное активации.",
				"Двойной опыт",
				"Уровень заряда",
				"Жесткий деревянный лук",
				"Получить блокировку долголетия займет четыре дня тренировок.",
				"Доступ к 8 цветам камня",
				"Получено 10 мазь.",
				"Двойной опыт",
				"Подлинное активации.",
				"Ян получил пистолет.",
		};
	}

	public static boolean isEnabled() {
		return false;
	}

	static void reset() {
	}

	/**
	 * With six entries in dis the record is 24 bytes of ints, 1 byte for the boolean and 4 for the
	 * level, 29 bytes in all.
	 */
	public static void saveState() {
		// If serialization throws, b stays null, so b.length below throws inside the second try
		// and is caught there, and nothing is written.
		byte[] b = null;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			for (int i = 0; i < dis.length; i++) {
				dos.writeInt(dis[i]);

			}
			dos.writeBoolean(Progress.unlocked);
			dos.writeInt(Progress.level);
			b = baos.toByteArray();
			baos.close();
			dos.close();
		} catch (Exception e) {
		}

		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore("buylikeshoalin3", true);
			// In a new record store the first added record gets ID 1, which both this setRecord
			// and the getRecord(1) in loadState depend on.
			if (rs.getNumRecords() > 0) {
				rs.setRecord(1, b, 0, b.length);
			} else {
				rs.addRecord(b, 0, b.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println(e.toString());
			if (rs != null) {
				try {
					rs.closeRecordStore();
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * When the store has no records, dis and Progress keep their current values.
	 */
	public static void loadState() {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore("buylikeshoalin3", true);

			if (rs.getNumRecords() > 0) {
				ByteArrayInputStream bais = new ByteArrayInputStream(rs.getRecord(1));
				// This local stream shadows the dis field, so the field is reached as
				// SaveStore.dis.
				DataInputStream dis = new DataInputStream(bais);

				for (int i = 0; i < SaveStore.dis.length; i++) {
					SaveStore.dis[i] = dis.readInt();
				}
				// A record shorter than expected makes a read throw. Values already read keep
				// their new contents and the rest keep their old ones.
				Progress.unlocked = dis.readBoolean();
				Progress.level = dis.readInt();
				bais.close();
				dis.close();
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			System.out.println(ex.toString());
			if (rs != null) {
				try {
					rs.closeRecordStore();
				} catch (Exception e) {
				}
			}
		}
	}
}
