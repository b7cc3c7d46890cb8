package book.congfandi.com;

import static book.congfandi.com.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.widget.TextView;

import book.congfandi.com.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private RecyclerView list(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.viewpager);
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
        assertEquals("Saldo Rp. 1,850,000", main.getSupportActionBar().getTitle());
        assertEquals("Total Pemasukan : Rp. 2,000,000", main.getSupportActionBar().getSubtitle());

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals("Total Pengeluaran : Rp. 150,000", main.getSupportActionBar().getSubtitle());
    }
}
