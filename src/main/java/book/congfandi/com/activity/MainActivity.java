/*
 * Main screen with two tabs for income and spending, a toolbar whose title shows the balance, and
 * a month-picker dialog that opens the report. init asks for the storage write permission and
 * builds the tabs, pager and dialog. setTitle rereads all stored entries to sum the totals and
 * track the highest id of each kind. The static pos records the selected tab; it decides the
 * toolbar subtitle and which add screen tambah opens, and that screen receives the highest id.
 * Picking a month in the dialog starts LaporanActivity with the month number, where 0 means all
 * months.
 */
package book.congfandi.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import book.congfandi.com.R;
import book.congfandi.com.adapters.Pageadapter;
import book.congfandi.com.database.DatabaseHelper;
import book.congfandi.com.model.Pemasukan;
import book.congfandi.com.model.Pengeluaran;
import book.congfandi.com.settings.EasyPermission;
import book.congfandi.com.settings.Setting;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, EasyPermission.OnPermissionResult {

    @BindView(R.id.tabs)protected TabLayout tabs;
    @BindView(R.id.viewpager)protected ViewPager pager;
    @BindView(R.id.toolbar)protected Toolbar toolbar;
    /**
     * Month entries in the report dialog. All of them use this activity as their click listener.
     */
    private TextView januari,februari,maret,april,mei,juni,juli,agustus,september,oktober,november,desember,semua;

    private Dialog dialog;
    private DatabaseHelper dbcenter;

    private int total_pengeluaran = 0;
    private int total_pemasukan = 0;

    /**
     * Index of the selected tab: 1 is spending and any other value is income. Because it is
     * static, it outlives this activity, and init reopens the same tab in a new MainActivity.
     */
    public  static int pos=0;

    /**
     * Opens the add screen for the current tab and finishes this activity.
     */
    @OnClick(R.id.tambah) protected void tambah() {
        if (pos == 1) {
            tambahPengeluaran();
        }
        else{
            tambahPemasukan();
        }
    }

    private void tambahPemasukan(){
        this.finish();
        Intent intent = new Intent(MainActivity.this, PemasukanActivity.class);
        // Highest existing income id found by setTitle, or 0 when none is stored.
        intent.putExtra("id",id_pemasukan);
        startActivity(intent);
    }

    private void tambahPengeluaran(){
        this.finish();
        Intent intent = new Intent(MainActivity.this, PengeluaranActivity.class);
        intent.putExtra("id",id_pengeluaran);
        startActivity(intent);
    }

    /**
     * Highest ids seen by setTitle. setTitle never resets them, so they only grow.
     */
    private int id_pemasukan =0; private int id_pengeluaran =0;

    private FirebaseAnalytics mFirebaseAnalytics;
    private EasyPermission permission;

    private void init(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        permission = new EasyPermission();
        // Only the write permission is requested here. onPermissionResult requests the read
        // permission once write is granted.
        permission.requestPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE");
        dbcenter = new DatabaseHelper(this);
        tabs.addTab(tabs.newTab().setText("Pemasukan"));
        tabs.addTab(tabs.newTab().setText("Pengeluaran"));
        Pageadapter pageadapter = new Pageadapter(getSupportFragmentManager(),tabs.getTabCount());
        pager.setAdapter(pageadapter);
        // Swiping the pager moves the tab strip, and the tab listener below moves the pager, so
        // the two stay in step.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pos must be set before setTitle, which chooses the subtitle from it.
                pos = tab.getPosition();
                pager.setCurrentItem(tab.getPosition());
                setTitle();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Restores the tab saved in the static pos.
        pager.setCurrentItem(pos);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_laporan);
        januari = dialog.findViewById(R.id.januari); februari = dialog.findViewById(R.id.februari); maret = dialog.findViewById(R.id.maret);
        april = dialog.findViewById(R.id.april); mei = dialog.findViewById(R.id.mei); juni = dialog.findViewById(R.id.juni);
        juli = dialog.findViewById(R.id.juli); agustus = dialog.findViewById(R.id.agustus); september = dialog.findViewById(R.id.september);
        oktober = dialog.findViewById(R.id.oktober); november = dialog.findViewById(R.id.november); desember = dialog.findViewById(R.id.desember);
        semua = dialog.findViewById(R.id.semua);
        januari.setOnClickListener(this); februari.setOnClickListener(this); maret.setOnClickListener(this); april.setOnClickListener(this); mei.setOnClickListener(this);
        juni.setOnClickListener(this); juli.setOnClickListener(this); agustus.setOnClickListener(this); september.setOnClickListener(this); oktober.setOnClickListener(this);
        november.setOnClickListener(this); desember.setOnClickListener(this); semua.setOnClickListener(this);
    }

    private void setToolbar(){
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setSubtitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
    }

    /**
     * Recomputes both totals from zero on each call. For example, income of 10000 and spending of
     * 4000 give a title of "Saldo Rp." plus toRp of 6000, and on tab 1 a subtitle built from 4000.
     * The loops also raise the id fields to the largest ids seen.
     */
    public void setTitle(){
        total_pengeluaran = 0;
        total_pemasukan = 0;
        for (Pengeluaran pengeluaran : dbcenter.getAllPengeluaran()){
            total_pengeluaran = total_pengeluaran + pengeluaran.getHarga();
            if (id_pengeluaran <= pengeluaran.getId())
                id_pengeluaran = pengeluaran.getId();
        }
        for (Pemasukan pemasukan : dbcenter.getAllPemasukan()){
            total_pemasukan = total_pemasukan + pemasukan.getNominal();
            if (id_pemasukan <= pemasukan.getId())
                id_pemasukan = pemasukan.getId();
        }
        // Any exception here, such as one from a missing action bar, is only logged.
        try {getSupportActionBar().setTitle("Saldo Rp. "+new Setting().toRp(""+(total_pemasukan-total_pengeluaran)));}catch (Exception e){e.printStackTrace();}
        if (pos == 1)
            try {getSupportActionBar().setSubtitle("Total Pengeluaran : Rp. " + new Setting().toRp("" + total_pengeluaran));}catch (Exception e){e.printStackTrace();}
        else try {getSupportActionBar().setSubtitle("Total Pemasukan : Rp. " + new Setting().toRp("" + total_pemasukan));}catch (Exception e){e.printStackTrace();}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The report item opens the month picker built in init.
        if (item.getItemId() == R.id.action_laporan){
            dialog.show();
        }else if (item.getItemId() == R.id.action_tentang){
            startActivity(new Intent(this,TentangActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // setTitle needs the DatabaseHelper that init creates, so init must run first.
        init();
        setToolbar();
        setTitle();
        FirebaseCrash.log("Activity created");
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this,LaporanActivity.class);
        // Stays 0, the all-months report, for semua or any view not listed below.
        int bulan = 0;
        switch (view.getId()){
            case R.id.januari:bulan = 1;break;
            case R.id.februari:bulan = 2;break;
            case R.id.maret:bulan = 3;break;
            case R.id.april:bulan = 4;break;
            case R.id.mei:bulan = 5;break;
            case R.id.juni:bulan = 6;break;
            case R.id.juli:bulan = 7;break;
            case R.id.agustus:bulan = 8;break;
            case R.id.september:bulan = 9;break;
            case R.id.oktober:bulan = 10;break;
            case R.id.november:bulan = 11;break;
            case R.id.desember:bulan = 12;break;
            case R.id.semua:bulan = 0;break;
        }
        intent.putExtra("bulan",bulan);
        startActivity(intent);
    }

    @Override
    public void onPermissionResult(String permission, boolean isGranted) {
        switch (permission){
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                if (isGranted)
                    this.permission.requestPermission(this,"android.permission.READ_EXTERNAL_STORAGE");
                else
                    finish();
            break;
            case "android.permission.READ_EXTERNAL_STORAGE":break;
        }
    }
}
