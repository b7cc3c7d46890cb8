/*
 * Shows a per-day report of income and spending for one month, or for all months when the "bulan"
 * extra is 0, and lets the user share a screenshot of it. onCreate binds the views, then runs
 * init, setRecycler, setData and getData in that order. setData fills 32 empty day slots. getData
 * folds each stored Pemasukan and Pengeluaran into the slot for its day, drops the empty slots,
 * sums the totals and puts a day-0 slot first. Sharing hides the two buttons, captures the root
 * view as a bitmap, writes it as a PNG to external storage and passes its file URI to a send
 * chooser.
 */
package book.congfandi.com.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import book.congfandi.com.R;
import book.congfandi.com.adapters.LaporanAdapter;
import book.congfandi.com.database.DatabaseHelper;
import book.congfandi.com.model.Laporan;
import book.congfandi.com.model.Pemasukan;
import book.congfandi.com.model.Pengeluaran;
import book.congfandi.com.settings.Setting;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LaporanActivity extends AppCompatActivity {

    /**
     * Month names indexed by month number. Index 0 is empty, so bulan 0 (all months) adds no month
     * name to the title.
     */
    private final String[] listBulan = {"","Januari","Februari","Maret","April","Mei","Juni","Juli","Agustus","September","Oktober","November","Desember"};
    @BindView(R.id.list)protected RecyclerView list;
    private LaporanAdapter adapter;
    /**
     * Holds one Laporan per day, indexed by day number, while getData runs. The same list object
     * is handed to the adapter in init.
     */
    private List<Laporan> listLaporan;
    /**
     * Scratch slot that the getData callbacks reuse.
     */
    private Laporan laporan;
    private DatabaseHelper db;

    private int total_masuk = 0;
    private int total_keluar = 0;
    private int saldo_akhir = 0;
    /**
     * Month from the intent: 1 to 12 for one month, or 0 for every month.
     */
    private int bulan = 0;
    /**
     * Year shown in the title. It stays 0 when no entry matches the month.
     */
    private int tahun = 0;
    @BindView(R.id.total_pemasukan)protected TextView total_pemasukan;
    @BindView(R.id.total_pengeluaran)protected TextView total_pengeluaran;
    @BindView(R.id.saldo_akhir_bulan)protected TextView saldo_akhir_bulan;
    @BindView(R.id.judul)protected TextView judul;
    @BindView(R.id.kembali)protected TextView kembali;
    @BindView(R.id.bagikan)protected TextView bagikan;

    @OnClick(R.id.kembali)
    protected void kembali(){
        finish();
    }

    @OnClick(R.id.bagikan)
    protected void bagikan(){
        bagikan.setVisibility(View.GONE);
        kembali.setVisibility(View.GONE);
        share();
    }

    /**
     * Must run before setRecycler and setData, because both use adapter and listLaporan.
     */
    private void init(){
        // The default of 0 selects the all-months report.
        bulan = getIntent().getIntExtra("bulan",0);
        db = new DatabaseHelper(this);
        listLaporan = new ArrayList<>();
        adapter = new LaporanAdapter(this,listLaporan);
    }

    private void setRecycler(){
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);
    }

    /**
     * Folds every stored entry into the 32 day slots created by setData, so setData must run
     * first. Setting.getTanggal splits an entry's date into day, month and year and passes them to
     * the callback. The steps after the loops count on those callbacks having already run. For a
     * matching entry, the day's slot is removed and re-added at the same index, and the entry's
     * amount is added to any amount already there. For example, incomes of 5000 and 3000 on day 4
     * leave slot 4 holding the first Pemasukan with a nominal of 8000.
     */
    private void getData() {
        for (final Pemasukan pemasukan : db.getAllPemasukan()){
            new Setting().getTanggal(pemasukan.getTanggal(), new Setting.Tanggal() {
                @Override
                public void getTanggal(int tanggal, int bulan, int tahun) {
                    // Month 0 is the all-months report and takes every entry.
                    if (LaporanActivity.this.bulan == 0 || LaporanActivity.this.bulan == bulan){
                        // The year comes from the last entry that the report takes.
                        LaporanActivity.this.tahun = tahun;
                        laporan = listLaporan.get(tanggal);
                        listLaporan.remove(laporan);
                        if (laporan.getPemasukan() != null)
                            laporan.getPemasukan().setNominal(laporan.getPemasukan().getNominal() + pemasukan.getNominal());
                        else laporan.setPemasukan(pemasukan);
                        listLaporan.add(tanggal, laporan);
                    }
                }
            });
        }

        // Folds spending the same way, summing getHarga into each day's Pengeluaran.
        for (final Pengeluaran pengeluaran : db.getAllPengeluaran()){
            new Setting().getTanggal(pengeluaran.getTanggal(), new Setting.Tanggal() {
                @Override
                public void getTanggal(int tanggal, int bulan, int tahun) {
                    if (LaporanActivity.this.bulan == 0 || LaporanActivity.this.bulan == bulan){
                        LaporanActivity.this.tahun = tahun;
                        laporan = listLaporan.get(tanggal);
                        listLaporan.remove(laporan);
                        if (laporan.getPengeluaran() != null)
                            laporan.getPengeluaran().setHarga(laporan.getPengeluaran().getHarga() + pengeluaran.getHarga());
                        else laporan.setPengeluaran(pengeluaran);
                        listLaporan.add(tanggal, laporan);
                    }
                }
            });
        }

        // Iterates a copy, because removing from listLaporan while looping over it would throw
        // ConcurrentModificationException.
        List<Laporan> temp = new ArrayList<>();
        temp.addAll(listLaporan);
        for (Laporan laporan : temp){
            if (laporan.getPemasukan() == null && laporan.getPengeluaran() == null)
                listLaporan.remove(laporan);
        }

        // Totals come from the merged day slots, so they cover only the chosen month.
        for (Laporan laporan : listLaporan){
            if (laporan.getPemasukan() != null)total_masuk = total_masuk + laporan.getPemasukan().getNominal();
            if (laporan.getPengeluaran() != null)total_keluar = total_keluar + laporan.getPengeluaran().getHarga();
        }

        // For example, income of 8000 and spending of 3000 give a balance of 5000. The balance
        // goes negative when spending is larger.
        saldo_akhir = total_masuk - total_keluar;
        // Inserts a slot for day 0 with no entries ahead of the real days.
        listLaporan.add(0,new Laporan(0,null,null));
        total_pemasukan.setText("Rp. "+new Setting().toRp(""+total_masuk));
        total_pengeluaran.setText("Rp. "+new Setting().toRp(""+total_keluar));
        saldo_akhir_bulan.setText("Rp. "+new Setting().toRp(""+saldo_akhir));
        // Appends to the text already in the layout and then upper-cases the whole title. For
        // example, month 3 adds "Maret" and the year.
        judul.setText((judul.getText().toString() + listBulan[bulan] + " " + tahun).toUpperCase());
    }

    /**
     * Creates 32 slots numbered 0 to 31, so a day number from getTanggal can be used directly as
     * an index.
     */
    private void setData() {
        for (int i = 0; i < 32; i++){
            listLaporan.add(new Laporan(i));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Content view of the window, set at the end of onCreate. share uses it only to reach the root
     * view.
     */
    private View rootView;
    protected void share() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("loading...");
        dialog.show();
        // Always writes to the same file name, so each share overwrites the previous screenshot.
        store(getScreenShot(rootView),"simk");
    }

    /**
     * Captures the whole window's root view, not only the view passed in, through its drawing
     * cache.
     */
    private Bitmap getScreenShot(View view) {
        View screenView = view.getRootView();
        screenView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
        screenView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Creates the Screenshots folder if it is missing, writes the bitmap as a PNG and passes the
     * file on to shareImage. Any exception on the way lands in the catch.
     */
    private void store(Bitmap bm, String fileName){
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
        File dir = new File(dirPath);
        if(!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, fileName + ".PNG");
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
            fOut.flush();
            fOut.close();
            shareImage(file);
        } catch (Exception e) {
            e.printStackTrace();
            // Gives the screen back, as shareImage would, and tells the user.
            dialog.dismiss();
            bagikan.setVisibility(View.VISIBLE);
            kembali.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Gagal menyimpan laporan", Toast.LENGTH_SHORT).show();
        }
    }

    private ProgressDialog dialog;
    /**
     * Builds an ACTION_SEND intent carrying the file URI as EXTRA_STREAM, plus a subject and text,
     * and shows it in a chooser. The progress dialog is dismissed only after the chooser starts;
     * on ActivityNotFoundException only a toast is shown.
     */
    private void shareImage(File file){
        bagikan.setVisibility(View.VISIBLE);
        kembali.setVisibility(View.VISIBLE);
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "SIM-K");
        intent.putExtra(Intent.EXTRA_TEXT, " download aplikasi SIM-K di https://play.google.com/store/apps/details?id=book.congfandi.com");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(intent, "Bagikan"));
            dialog.dismiss();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(LaporanActivity.this, "App tidak tersedia!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_laporan);
        ButterKnife.bind(this);
        init();
        setRecycler();
        // setData must come before getData, which indexes into the 32 slots that setData creates.
        setData();
        getData();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Set last. share reads it, and share can only be reached by a click after onCreate has
        // finished.
        rootView =  getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
