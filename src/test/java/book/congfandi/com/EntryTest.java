/*
 * Drives the income and spending entry screens through their views under Robolectric and checks
 * what db() holds afterwards. Each test seeds rows with masuk or keluar and opens the home screen.
 * It reaches an entry screen through the tambah button or through a row's Edit choice, fills the
 * fields, and saves with tambah. pickDate and edit treat ShadowDialog's latest dialog as the one
 * just opened, so each must follow directly the click that opens its dialog.
 */
package book.congfandi.com;

import static book.congfandi.com.Steps.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import book.congfandi.com.activity.MainActivity;
import book.congfandi.com.activity.PemasukanActivity;
import book.congfandi.com.activity.PengeluaranActivity;
import book.congfandi.com.model.Pemasukan;
import book.congfandi.com.model.Pengeluaran;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    /**
     * Reads a field's current text; it works for EditText as well, since EditText is a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's text watchers as typing would, so any reformatting is applied
     * before the next read.
     */
    private static void type(android.app.Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Opens the date picker from the date field and picks 15 March 2017, a Wednesday. */
    private static void pickDate(android.app.Activity a, int id) {
        click(a.findViewById(id));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 2 is March, and the saved date reads 15/3/2017.
        picker.updateDate(2017, 2, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps the open tab's first row and chooses Edit. */
    private static <T extends android.app.Activity> T edit(MainActivity main, int page, Class<T> type) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Taps row 0 of the page's list, which opens a list dialog, and item 0 of that dialog is
        // then chosen.
        tap((RecyclerView) pager.getChildAt(page).findViewById(R.id.list_item), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        return next(main, type);
    }

    @Test
    public void addIncomeFromHome() {
        // Seeding id 4 makes the expected new id 5, and the new row is expected second in
        // getAllPemasukan.
        masuk(4, "Gaji", 100, "1/3/2017");
        MainActivity main = home();
        click(main.findViewById(R.id.tambah));
        PemasukanActivity add = next(main, PemasukanActivity.class);

        type(add, R.id.sumber, "Bonus");
        type(add, R.id.nominal, "1500000");
        // Typing 1500000 shows 1,500,000, yet the saved nominal is the int 1500000, so the
        // grouping commas are removed when saving.
        assertEquals("1,500,000", text(add, R.id.nominal));
        pickDate(add, R.id.tanggal_masuk);
        click(add.findViewById(R.id.tambah));

        Pemasukan saved = db().getAllPemasukan().get(1);
        assertEquals(5, saved.getId());
        assertEquals(1500000, saved.getNominal());
        assertEquals("15/3/2017", saved.getTanggal());
        // Wednesday is stored as Rabu.
        assertEquals("Rabu", saved.getHari());
        // Saving is expected to lead back to MainActivity.
        next(add, MainActivity.class);
    }

    @Test
    public void editIncomeThroughRow() {
        masuk(1, "Gaji", 1000, "1/3/2017");
        PemasukanActivity edit = edit(home(), 0, PemasukanActivity.class);
        // In edit mode the button reads Update, and the fields come filled from the chosen row
        // with the amount grouped as 1,000.
        assertEquals("Update", ((Button) edit.findViewById(R.id.tambah)).getText().toString());
        assertEquals("Gaji", text(edit, R.id.sumber));
        assertEquals("1,000", text(edit, R.id.nominal));

        type(edit, R.id.nominal, "2500");
        click(edit.findViewById(R.id.tambah));
        Pemasukan saved = db().getAllPemasukan().get(0);
        // The count stays 1 because the edit replaces the row and does not add one.
        assertEquals(1, db().getAllPemasukan().size());
        assertEquals(2500, saved.getNominal());
        // The day is expected to stay Senin even though only the amount was changed.
        assertEquals("Senin", saved.getHari());
    }

    @Test
    public void addSpendingFromHome() {
        keluar(7, "Beras", 100, "1/3/2017");
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        click(main.findViewById(R.id.tambah));
        PengeluaranActivity add = next(main, PengeluaranActivity.class);

        type(add, R.id.nama_barang, "Gula");
        type(add, R.id.harga_barang, "25000");
        assertEquals("25,000", text(add, R.id.harga_barang));
        pickDate(add, R.id.tanggal_pembelian);
        click(add.findViewById(R.id.tambah));

        Pengeluaran saved = db().getAllPengeluaran().get(1);
        // Seeded id 7 makes the new row id 8, stored second.
        assertEquals(8, saved.getId());
        assertEquals(25000, saved.getHarga());
        assertEquals("15/3/2017", saved.getTanggal());
        // 15 March 2017 again gives Rabu.
        assertEquals("Rabu", saved.getHari());
        next(add, MainActivity.class);
    }

    @Test
    public void editSpendingThroughRow() {
        keluar(3, "Beras", 1000, "1/3/2017");
        MainActivity main = home();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Page 1 is the spending list, so the edit opens PengeluaranActivity.
        PengeluaranActivity edit = edit(main, 1, PengeluaranActivity.class);
        assertEquals("Update", ((Button) edit.findViewById(R.id.tambah)).getText().toString());
        assertEquals("Beras", text(edit, R.id.nama_barang));

        type(edit, R.id.harga_barang, "1200");
        click(edit.findViewById(R.id.tambah));
        assertEquals(1, db().getAllPengeluaran().size());
        assertEquals(1200, db().getAllPengeluaran().get(0).getHarga());
        // The row keeps its seeded id 3 after the update.
        assertEquals(3, db().getAllPengeluaran().get(0).getId());
    }

    @Test
    public void wrongFieldShowsToastAndSavesNothing() {
        // Starts from an empty database, so any stored row would show up in the final check.
        MainActivity main = home();
        click(main.findViewById(R.id.tambah));
        PemasukanActivity add = next(main, PemasukanActivity.class);
        type(add, R.id.sumber, "Bonus");
        click(add.findViewById(R.id.tambah));
        // With sumber filled but nominal empty, the amount message comes first.
        assertEquals("Masukan jumalh dana", ShadowToast.getTextOfLatestToast());
        type(add, R.id.nominal, "10");
        click(add.findViewById(R.id.tambah));
        // Once an amount is given, a missing date is the next thing reported.
        assertEquals("Pilih tanggal", ShadowToast.getTextOfLatestToast());
        pickDate(add, R.id.tanggal_masuk);
        type(add, R.id.nominal, "3000000000");
        click(add.findViewById(R.id.tambah));
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it cannot fit the int nominal and
        // is refused after the date check passes.
        assertEquals("Jumlah dana terlalu besar", ShadowToast.getTextOfLatestToast());
        // None of the three save attempts stored a row.
        assertTrue(db().getAllPemasukan().isEmpty());
    }
}
