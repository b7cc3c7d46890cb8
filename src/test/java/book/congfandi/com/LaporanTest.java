/*
 * Opens the monthly report from the home screen's menu and checks its rows, totals, title and
 * sharing. The @Before method seeds three income rows and one spending row, and report() picks a
 * month in the menu's dialog before returning the LaporanActivity that opens. The share tests look
 * at the picture file on external storage and at the intent that offers it.
 */
package book.congfandi.com;

import static book.congfandi.com.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import book.congfandi.com.activity.LaporanActivity;
import book.congfandi.com.activity.MainActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaporanTest {

    @Before
    public void entries() {
        // March 2017 has two income rows on day 5 and one spending row on day 7. The April 2016
        // row counts only when every month is chosen.
        masuk(1, "Gaji", 1000, "5/3/2017");
        masuk(2, "Bonus", 2500, "5/3/2017");
        masuk(3, "Lain", 9000, "1/4/2016");
        keluar(1, "Beras", 800, "7/3/2017");
    }

    /** Opens the month picker from the home screen's menu and picks the given month. */
    private static LaporanActivity report(int month) {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.action_laporan);
        // month is the view id of a choice in the month dialog, such as R.id.maret or R.id.semua.
        click(ShadowDialog.getLatestDialog().findViewById(month));
        return next(main, LaporanActivity.class);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position) {
        // findViewByPosition returns null for rows not yet laid out, so only visible positions can
        // be read.
        View r = list.getLayoutManager().findViewByPosition(position);
        // Joins day, income and spending with "|"; an empty side shows as nothing between the
        // bars.
        return text(r, R.id.tgl) + "|" + text(r, R.id.pemasukan) + "|" + text(r, R.id.pengeluaran);
    }

    @Test
    public void monthReportSumsEachDay() {
        LaporanActivity laporan = report(R.id.maret);
        RecyclerView list = laporan.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is a header, so the item count is the number of days plus one.
        assertEquals("TGL|PEMASUKAN|PENGELUARAN", row(list, 0));
        // Day 5 sums 1000 + 2500 = 3,500 into one row, and the spending side is left empty.
        assertEquals("5|3,500|", row(list, 1));
        assertEquals("7||800", row(list, 2));
        assertEquals("Rp. 3,500", text(laporan.getWindow().getDecorView(), R.id.total_pemasukan));
        assertEquals("Rp. 800", text(laporan.getWindow().getDecorView(), R.id.total_pengeluaran));
        // 2,700 = 3,500 income − 800 spending.
        assertEquals("Rp. 2,700", text(laporan.getWindow().getDecorView(), R.id.saldo_akhir_bulan));
        assertEquals("LAPORAN MARET 2017", text(laporan.getWindow().getDecorView(), R.id.judul));

        click(laporan.findViewById(R.id.kembali));
        // kembali closes the report.
        assertTrue(laporan.isFinishing());
    }

    @Test
    public void allMonthsCountsEveryEntry() {
        LaporanActivity laporan = report(R.id.semua);
        RecyclerView list = laporan.findViewById(R.id.list);
        // Days 1, 5 and 7 plus the header. The 2016 row is grouped under day 1 and comes first, so
        // rows are ordered by day number.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("1|9,000|", row(list, 1));
        assertEquals("Rp. 12,500", text(laporan.getWindow().getDecorView(), R.id.total_pemasukan));
        // 12,500 = 1000 + 2500 + 9000, and subtracting 800 leaves 11,700.
        assertEquals("Rp. 11,700", text(laporan.getWindow().getDecorView(), R.id.saldo_akhir_bulan));
        // With every month chosen, the title is expected with no month name and the year 2017.
        assertEquals("LAPORAN  2017", text(laporan.getWindow().getDecorView(), R.id.judul));
    }

    @Test
    public void shareWritesPictureAndOffersIt() {
        LaporanActivity laporan = report(R.id.maret);
        click(laporan.findViewById(R.id.bagikan));

        // The picture is expected at Screenshots/simk.PNG under external storage, and it must not
        // be empty.
        File file = new File(Environment.getExternalStorageDirectory(), "Screenshots/simk.PNG");
        assertTrue(file.length() > 0);
        Intent chooser = shadowOf(laporan).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share button is expected to be visible once sharing is offered.
        assertEquals(View.VISIBLE, laporan.findViewById(R.id.bagikan).getVisibility());
    }

    @Test
    public void failedWriteGivesTheScreenBack() {
        LaporanActivity laporan = report(R.id.maret);
        // A directory at the picture's path makes writing the file fail.
        new File(Environment.getExternalStorageDirectory(), "Screenshots/simk.PNG").mkdirs();
        click(laporan.findViewById(R.id.bagikan));

        // On failure the latest dialog is closed, both buttons are visible again and a toast
        // reports it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, laporan.findViewById(R.id.bagikan).getVisibility());
        assertEquals(View.VISIBLE, laporan.findViewById(R.id.kembali).getVisibility());
        assertEquals("Gagal menyimpan laporan", ShadowToast.getTextOfLatestToast());
    }
}
