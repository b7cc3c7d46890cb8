/*
 * Checks the app's public helpers on the JVM: number grouping and date splitting in Setting, the
 * letter shift in Encript, and the clear calls of DatabaseHelper. The database test writes rows
 * through the Steps helpers and reads them back through its own helper.
 */
package book.congfandi.com;

import static book.congfandi.com.Steps.*;
import static org.junit.Assert.*;

import book.congfandi.com.database.DatabaseHelper;
import book.congfandi.com.settings.Encript;
import book.congfandi.com.settings.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void toRpGroupsDigitsAndKeepsTheMinusSign() {
        Setting setting = new Setting();
        // The commas in the input are in the wrong places, so toRp must drop them and regroup the
        // digits in threes from the right.
        assertEquals("1,500,000", setting.toRp("1,500,00,0"));
        assertEquals("-500", setting.toRp("-500"));
        assertEquals("-1,500", setting.toRp("-1500"));
    }

    @Test
    public void getTanggalSplitsDayMonthYear() {
        // An anonymous class can only capture effectively final locals, so the callback writes
        // into this array. If the callback never runs, the array stays all zeros and the assert
        // fails.
        final int[] got = new int[3];
        new Setting().getTanggal("15/3/2017", new Setting.Tanggal() {
            @Override
            public void getTanggal(int hari, int bulan, int tahun) {
                got[0] = hari;
                got[1] = bulan;
                got[2] = tahun;
            }
        });
        assertArrayEquals(new int[]{15, 3, 2017}, got);
    }

    @Test
    public void encriptShiftsByLengthAndDecriptUndoesIt() {
        Encript encript = new Encript();
        // "abc" has length 3, so each letter moves three places: a to d, b to e, c to f.
        assertEquals("def", encript.encript("abc"));
        assertEquals("Rahasia 1", encript.decript(encript.encript("Rahasia 1")));
    }

    @Test
    public void clearAllEmptiesEachTable() {
        masuk(1, "Gaji", 1000, "1/3/2017");
        masuk(2, "Bonus", 500, "2/3/2017");
        keluar(1, "Beras", 300, "3/3/2017");
        DatabaseHelper db = db();
        // This clears income only, so the one expense row must remain.
        db.clearAllPemasukan();
        assertTrue(db.getAllPemasukan().isEmpty());
        assertEquals(1, db.getAllPengeluaran().size());

        // Income gets a row again so that clearAll has two non-empty tables to empty.
        masuk(3, "Lain", 100, "4/3/2017");
        db.clearAll();
        assertTrue(db.getAllPemasukan().isEmpty());
        assertTrue(db.getAllPengeluaran().isEmpty());
    }
}
