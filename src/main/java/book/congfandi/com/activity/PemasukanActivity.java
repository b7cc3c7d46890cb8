/*
 * Provides a form to add or edit one income record made of a source, an amount, a date and a day
 * name, and saves it through DatabaseHelper. onCreate binds the views with ButterKnife before
 * init, because init reads those fields and loads any record passed for editing. Setting.toRp
 * reformats the amount as it is typed, and onDateSet fills in the date text and the day index.
 * tambah checks the fields and builds a Pemasukan for prosesTambah, which inserts or updates the
 * record, closes the helper and returns to MainActivity.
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
import book.congfandi.com.model.Pemasukan;
import book.congfandi.com.settings.Setting;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PemasukanActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.nominal)
    protected EditText nominal;
    @BindView(R.id.sumber)
    protected EditText sumber;
    @BindView(R.id.tambah)
    protected Button tambah;
    @BindView(R.id.tanggal_masuk)
    protected TextView tanggal;

    private DatabaseHelper dbcenter;
    private boolean isEdit = false;
    private int id = 0;
    private Pemasukan pemasukan;
    /**
     * Indexed by Date.getDay, which gives 0 for Sunday up to 6 for Saturday, so position 0 must
     * stay the Sunday entry.
     */
    private String[] list_hari = new String[] {"Ahad", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};

    /**
     * 10 lies outside 0–6 and marks that no date has been picked on this screen; setDate replaces
     * it with the picked weekday.
     */
    private int day = 10;

    @OnClick(R.id.tambah)
    protected void tambah(){
        if (sumber.getText().length() <= 0)
            Toast.makeText(this, "Masukan sumber dana", Toast.LENGTH_SHORT).show();
        else if (nominal.getText().toString().length() <= 0)
            Toast.makeText(this, "Masukan jumalh dana", Toast.LENGTH_SHORT).show();
        else if (tanggal.getText().toString().length() <= 6)
            Toast.makeText(this, "Pilih tanggal", Toast.LENGTH_SHORT).show();
        else {
            String smb = sumber.getText().toString();
            // Strips commas so the formatted amount parses, e.g. "1,500" becomes 1500; a value
            // above Integer.MAX_VALUE is refused with a toast.
            int nom;
            try {
                nom = Integer.parseInt(nominal.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Jumlah dana terlalu besar", Toast.LENGTH_SHORT).show();
                return;
            }
            String tgl = tanggal.getText().toString();
            String hari;
            // When no new date was picked, the day name comes from the record loaded in edit mode.
            if (day == 10)
                hari = pemasukan.getHari();
            else
                hari = list_hari[day];
            prosesTambah(new Pemasukan(id, smb, nom, tgl, hari));
        }

    }

    private void init(){
        toolbar.setTitle("Pemasukan");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        nominal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText would fire this watcher again, so the watcher is detached while the text
                // is replaced and then reattached, which stops endless recursion.
                nominal.removeTextChangedListener(this);
                nominal.setText(new Setting().toRp(nominal.getText().toString()));
                // setText resets the cursor, so it is put back at the end to let typing continue.
                nominal.setSelection(nominal.getText().length());
                nominal.addTextChangedListener(this);
            }
        });
        tanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker();
            }
        });
        dbcenter = new DatabaseHelper(this);
        // A new record gets the caller's "id" extra plus one (e.g. 5 gives 6, or 1 without the
        // extra); edit mode then replaces it with the record's own id.
        id = getIntent().getIntExtra("id", 0) + 1;
        isEdit = getIntent().getBooleanExtra("edit", false);
        if (isEdit){
            // When "edit" is true, the Pemasukan in "data" prefills the form and the button
            // becomes Update.
            pemasukan = getIntent().getParcelableExtra("data");
            id = pemasukan.getId();
            sumber.setText(pemasukan.getSumber());
            nominal.setText(new Setting().toRp(""+pemasukan.getNominal()));
            tanggal.setText(pemasukan.getTanggal());
            tambah.setText("Update");
        }
    }

    private void prosesTambah(Pemasukan pemasukan){
        // isEdit, set once in init, chooses between insert and update; the helper is closed
        // afterwards, so it is not used again after a save.
        if (!isEdit)
            dbcenter.insertIntoPemasukan(pemasukan);
        else
            dbcenter.updatePemasukan(pemasukan);
        dbcenter.close();
        goHome();
    }

    public void datePicker() {
        DatePickerFragment dialog = new DatePickerFragment();
        dialog.show(getSupportFragmentManager(), "test");
    }

    private void goHome(){
        // Finishes this screen and then starts MainActivity, so every exit path lands there.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    // set date
    private void setDate(Calendar cal) {
        // getDay gives the weekday 0–6, getDate the day of month, getMonth is zero-based (hence
        // +1) and getYear counts from 1900 (hence +1900); e.g. month index 2 shows as 3.
        day = cal.getTime().getDay();
        tanggal.setText(cal.getTime().getDate() + "/" + (cal.getTime().getMonth() + 1) + "/" + (cal.getTime().getYear() + 1900));
    }

    @Override
    public void onBackPressed() {
        // super is not called here, because goHome already finishes the activity.
        goHome();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar navigation arrow set in init.
        if (item.getItemId() == android.R.id.home){
            goHome();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pemasukan);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like GregorianCalendar's, so the values are passed
        // through unchanged.
        Calendar cal = new GregorianCalendar(year, month, dayOfMonth);
        setDate(cal);
    }
}
