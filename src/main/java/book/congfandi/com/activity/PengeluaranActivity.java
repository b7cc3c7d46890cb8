/*
 * Provides a form to add or edit one expense record made of an item name, a price, a purchase date
 * and a day name, saved through DatabaseHelper. onCreate binds the views with ButterKnife, and
 * then init prefills the form when a Pengeluaran arrives as the "data" extra, which also switches
 * to edit mode. Setting.toRp reformats the price as it is typed, and onDateSet sets the date text
 * and the day index. tambah validates the fields and picks the id, and then prosesTambah inserts
 * or updates the record before returning to MainActivity.
 */
package book.congfandi.com.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import book.congfandi.com.R;
import book.congfandi.com.database.DatabaseHelper;
import book.congfandi.com.model.DatePickerFragment;
import book.congfandi.com.model.Pengeluaran;
import book.congfandi.com.settings.Setting;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PengeluaranActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.nama_barang)
    protected EditText nama_barang;
    @BindView(R.id.harga_barang)
    protected EditText harga_barang;
    @BindView(R.id.tambah)
    protected Button button;
    @BindView(R.id.tanggal_pembelian)
    protected TextView tanggal_pembelian;

    private Pengeluaran pengeluaran;
    private boolean edit = false;
    /**
     * Indexed by Date.getDay, which gives 0 for Sunday up to 6 for Saturday.
     */
    private String[] list_hari = new String[]{"Ahad", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};

    /**
     * 10 is outside 0–6 and means no date was picked on this screen; in that case tambah reuses
     * the loaded record's day name.
     */
    private int day = 10;


    @OnClick(R.id.tambah)
    protected void tambah(){
        // Only the first empty field gets a toast, and any non-empty date text passes the check.
        if (nama_barang.getText().length() <= 0)
            Toast.makeText(this, "Masukan nama barang", Toast.LENGTH_SHORT).show();
        else if (harga_barang.getText().length() <= 0)
            Toast.makeText(this, "Masukan harga barang", Toast.LENGTH_SHORT).show();
        else if (tanggal_pembelian.getText().length() <= 0)
            Toast.makeText(this, "Masukan tanggal pembelian", Toast.LENGTH_SHORT).show();
        else {
            int id;
            // Editing keeps the record's id; adding uses the "id" extra plus one (e.g. 7 gives 8,
            // or 1 without the extra).
            if (edit)
                id = pengeluaran.getId();
            else
                id = getIntent().getIntExtra("id", 0) + 1;
            String nama = nama_barang.getText().toString();
            String tanggal = tanggal_pembelian.getText().toString();
            // Removes commas so the formatted price parses, e.g. "25,000" becomes 25000; a price
            // above Integer.MAX_VALUE is refused with a toast.
            int harga;
            try {
                harga = Integer.parseInt(harga_barang.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Harga barang terlalu besar", Toast.LENGTH_SHORT).show();
                return;
            }
            String hr;
            // When no new date was picked, the day name stored on the record being edited is kept.
            if (day == 10)
                hr = pengeluaran.getHari();
            else
                hr = list_hari[day];
            prosesTambah(id, nama, harga, tanggal, hr);
        }
    }

    public void datePicker() {
        DatePickerFragment dialog = new DatePickerFragment();
        dialog.show(getSupportFragmentManager(), "test");
    }

    private void init(){
        toolbar.setTitle("Pengeluaran");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        harga_barang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaching the watcher stops setText from re-entering afterTextChanged; the
                // cursor is then moved to the end, because setText resets it.
                harga_barang.removeTextChangedListener(this);
                harga_barang.setText(new Setting().toRp(harga_barang.getText().toString()));
                harga_barang.setSelection(harga_barang.getText().length());
                harga_barang.addTextChangedListener(this);
            }
        });
        tanggal_pembelian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker();
            }
        });
        // Edit mode depends on whether a "data" extra is present rather than on a flag, so callers
        // only need to pass the record.
        if (getIntent().getParcelableExtra("data") != null) {
            button.setText("Update");
            edit = true;
            pengeluaran = getIntent().getParcelableExtra("data");
            nama_barang.setText(pengeluaran.getNama());
            harga_barang.setText(new Setting().toRp("" + pengeluaran.getHarga()));
            tanggal_pembelian.setText(pengeluaran.getTanggal());
        }
    }

    private void prosesTambah(int id, String nama, int harga, String tanggal, String hari){
        // A new helper is created for each save and closed after it.
        DatabaseHelper db = new DatabaseHelper(this);
        // The edit flag set in init chooses insert or update; either way, a new Pengeluaran is
        // built from the form values.
        if (!edit)
            db.insertIntoPengeluaran(new Pengeluaran(id, nama, harga, tanggal, hari));
        else
            db.updatePengeluaran(new Pengeluaran(id, nama, harga, tanggal, hari));
        db.close();
        // Finishes and starts MainActivity, so saving always lands on the main screen.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

        // set date
    private void setDate(Calendar cal) {
        // getDay gives the weekday 0–6 used with list_hari; getMonth is zero-based and getYear
        // counts from 1900, so month index 11 prints as 12.
        day = cal.getTime().getDay();
        tanggal_pembelian.setText(cal.getTime().getDate() + "/" + (cal.getTime().getMonth() + 1) + "/" + (cal.getTime().getYear() + 1900));
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity before the default back handling runs.
        finish();
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item leads back to MainActivity, not only the toolbar arrow.
        finish();
        startActivity(new Intent(this, MainActivity.class));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The zero-based DatePicker month matches GregorianCalendar's, so it is passed unchanged.
        Calendar cal = new GregorianCalendar(year, month, dayOfMonth);
        setDate(cal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengeluaran);
        ButterKnife.bind(this);
        init();
    }
}
