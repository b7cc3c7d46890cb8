/*
 * Steps that act as a user for the tests: storing income and expense rows, opening screens,
 * clicking views and tapping list rows. Each database step builds a new DatabaseHelper on the
 * Robolectric application, so a row written through one helper can be read through another. The
 * screen steps build activities through their full start-up, and each click or tap then runs the
 * main looper until it is idle, so posted work and newly started activities are in place before
 * the test checks them.
 */
package book.congfandi.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import book.congfandi.com.activity.MainActivity;
import book.congfandi.com.database.DatabaseHelper;
import book.congfandi.com.model.Pemasukan;
import book.congfandi.com.model.Pengeluaran;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a user does in the tests: store rows, open screens, tap and click. */
public final class Steps {

    public static DatabaseHelper db() {
        return new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    public static void masuk(int id, String sumber, int nominal, String tanggal) {
        // Every income row gets the day name "Senin" and every expense row gets "Selasa", whatever
        // the date.
        db().insertIntoPemasukan(new Pemasukan(id, sumber, nominal, tanggal, "Senin"));
    }

    public static void keluar(int id, String nama, int harga, String tanggal) {
        db().insertIntoPengeluaran(new Pengeluaran(id, nama, harga, tanggal, "Selasa"));
    }

    public static MainActivity home() {
        // pos is static and keeps any value an earlier test left, so it is reset first to make
        // every home screen start the same way.
        MainActivity.pos = 0;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen that the given activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName()))
            throw new AssertionError("started " + intent.getComponent());
        // The captured intent is passed on, so the new screen gets the extras its caller set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(View view) {
        view.performClick();
        // Anything the click posted to the main thread runs before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(RecyclerView list, int position) {
        // Only rows that are laid out can be found. A row outside the visible area gives null
        // here.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's left and top edges are relative to the list, so this is the row's centre in
        // the list's coordinates. For example, top 100 and height 60 give y = 130.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so the list reads the
        // pair as a short tap, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
