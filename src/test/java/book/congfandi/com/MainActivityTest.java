/*
 * Checks the home screen under Robolectric: the two tab lists, the balance in the title, the
 * per-tab total in the subtitle, deleting through a row's dialog, the about screen and the storage
 * permission request. Rows are seeded with masuk and keluar before home() opens the activity.
 * Totals are read back from the support action bar.
 */
package book.congfandi.com;

import static book.congfandi.com.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.widget.TextView;

import book.congfandi.com.activity.MainActivity;
import book.congfandi.com.activity.TentangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private RecyclerView list(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Takes the page's view by child index and finds its list_item RecyclerView.
        return (RecyclerView) pager.getChildAt(page).findViewById(R.id.list_item);
    }

    @Test
    public void homeShowsBothListsAndTotals() {
        masuk(1, "Gaji", 1500000, "1/3/2017");
        masuk(2, "Bonus", 500000, "2/3/2017");
        keluar(1, "Beras", 150000, "3/3/2017");
        MainActivity main = home();

        assertEquals(2, list(main, 0).getAdapter().getItemCount());
        assertEquals(1, list(main, 1).getAdapter().getItemCount());
        TextView first = (TextView) list(main, 0).getChildAt(0).findViewById(R.id.keterangan);
        assertEquals("Gaji", first.getText().toString());
        // The balance is 1,500,000 + 500,000 − 150,000 = 1,850,000, and tab 0's subtitle shows the
        // income total.
        assertEquals("Saldo Rp. 1,850,000", main.getSupportActionBar().getTitle());
        assertEquals("Total Pemasukan : Rp. 2,000,000", main.getSupportActionBar().getSubtitle());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // The subtitle follows the selected tab and switches to the spending total.
        assertEquals("Total Pengeluaran : Rp. 150,000", main.getSupportActionBar().getSubtitle());
    }

    private void hapus(RecyclerView list) {
        tap(list, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void deleteRowsThroughHapusAndOke() {
        masuk(1, "Gaji", 1000, "1/3/2017");
        masuk(2, "Bonus", 500, "2/3/2017");
        keluar(4, "Beras", 300, "3/3/2017");
        MainActivity main = home();

        hapus(list(main, 0));
        assertEquals(1, list(main, 0).getAdapter().getItemCount());
        // Deleting row 0 removes Gaji, which leaves id 2.
        assertEquals(2, db().getAllPemasukan().get(0).getId());
        // 200 = 500 remaining income − 300 spending, shown right after the delete.
        assertEquals("Saldo Rp. 200", main.getSupportActionBar().getTitle());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Runs the work the tab change posted on the main looper before the second list is used.
        shadowOf(Looper.getMainLooper()).idle();
        hapus(list(main, 1));
        assertEquals(0, list(main, 1).getAdapter().getItemCount());
        assertTrue(db().getAllPengeluaran().isEmpty());
        // With no spending left, the balance is the 500 of income.
        assertEquals("Saldo Rp. 500", main.getSupportActionBar().getTitle());
    }

    @Test
    public void aboutScreenOpensFromMenu() {
        MainActivity main = home();
        shadowOf(main).clickMenuItem(R.id.action_tentang);
        TentangActivity tentang = next(main, TentangActivity.class);
        // The about screen's text is expected to contain SIM-K.
        assertTrue(shadowOf(tentang.getWindow().getDecorView()).innerText().contains("SIM-K"));
    }

    @Test
    public void writeIsAskedAndADeniedWriteFinishes() {
        MainActivity main = home();
        // Opening home alone is expected to lead to a WRITE_EXTERNAL_STORAGE request.
        ShadowActivity.PermissionsRequest write = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, write.requestedPermissions);
        // The denial is passed straight to the activity, which is then expected to finish.
        main.onRequestPermissionsResult(write.requestCode, write.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
    }
}
