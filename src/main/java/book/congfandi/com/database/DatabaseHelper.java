/*
 * Stores income and expense records in a local SQLite database with two tables, and maps rows to
 * and from the Pemasukan and Pengeluaran model objects. The two tables have the same shape apart
 * from one text column. SQLiteOpenHelper opens the file lazily on the first getWritableDatabase or
 * getReadableDatabase call: it runs onCreate when the file is new and onUpgrade when
 * DATABASE_VERSION is raised. Each insert, update and delete acts on one row, chosen by the id
 * carried in the model object, while each read loads a whole table into a fresh list. The clear
 * methods reuse those reads to find every id, then delete the rows one at a time.
 */
package book.congfandi.com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import book.congfandi.com.model.Pemasukan;
import book.congfandi.com.model.Pengeluaran;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Log tag used by the insert and update traces below.
     */
    private static final String TAG = "hasil";

    private static final String DATABASE_NAME = "databelanja.db";

    /**
     * Raising this number makes the helper call onUpgrade on devices that already have the file,
     * which drops both tables and every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_PEMASUKAN = "pemasukan";
    private static final String TABLE_PENGELUARAN = "pengeluaran";

    /**
     * Both tables use this column. It is declared INTEGER PRIMARY KEY, so it is the SQLite rowid
     * and no two rows in one table can share a value.
     */
    private static final String ID = "id";

    /**
     * Both tables keep the amount in this column; the expense model calls it harga.
     */
    private static final String NOMINAL = "nominal";
    private static final String SUMBER = "sumber";
    private static final String NAMA_BARANG = "nama";

    private static final String TANGGAL = "tanggal";
    private static final String HARI = "hari";

    private static final String CREATE_TABLE_PEMASUKAN = "CREATE TABLE " + TABLE_PEMASUKAN + " ("
            + ID + " INTEGER PRIMARY KEY,"
            + SUMBER + " TEXT,"
            + NOMINAL + " INTEGER,"
            + TANGGAL + " TEXT,"
            + HARI + " TEXT);";

    /**
     * Same layout as the income table, except that the item name column takes the place of the
     * source column.
     */
    private static final String CREATE_TABLE_PENGELUARAN = "CREATE TABLE " + TABLE_PENGELUARAN + " ("
            + ID + " INTEGER PRIMARY KEY,"
            + NAMA_BARANG + " TEXT,"
            + NOMINAL + " INTEGER,"
            + TANGGAL + " TEXT,"
            + HARI + " TEXT);";

    /* Untuk table pemasukan
     * id (int)
     * sumber (teks)
     * nominal (int)
     * tanggal (teks)
     * hari (teks)
     * */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created (or from onUpgrade), and no other code
        // creates the tables, so both must be made here.
        sqLiteDatabase.execSQL(CREATE_TABLE_PEMASUKAN);
        sqLiteDatabase.execSQL(CREATE_TABLE_PENGELUARAN);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // IF EXISTS lets the drop succeed even when a table is absent. All records are lost before
        // onCreate rebuilds empty tables.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PEMASUKAN);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PENGELUARAN);
        onCreate(sqLiteDatabase);
    }

    /* Untuk Pengeluaran */
    public void insertIntoPengeluaran(Pengeluaran pengeluaran) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The caller's id becomes the primary key instead of letting SQLite assign one. If a row
        // with that id exists, insert does not throw; it returns -1, which is only seen in the log
        // below.
        contentValues.put(ID, pengeluaran.getId());
        contentValues.put(NAMA_BARANG, pengeluaran.getNama());
        contentValues.put(NOMINAL, pengeluaran.getHarga());
        contentValues.put(TANGGAL, pengeluaran.getTanggal());
        contentValues.put(HARI, pengeluaran.getHari());
        // insert returns the new rowid, equal to the id supplied, or -1 on failure.
        long id = db.insert(TABLE_PENGELUARAN, null, contentValues);
        Log.d(TAG, "insertIntoPengeluaran: " + id + " | ID = " + pengeluaran.getId());
    }

    public List<Pengeluaran> getAllPengeluaran() {
        List<Pengeluaran> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_PENGELUARAN;
        SQLiteDatabase db = this.getReadableDatabase();
        // The query has no ORDER BY, so rows come back in no declared order.
        Cursor c = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                Pengeluaran pengeluaran = new Pengeluaran();
                pengeluaran.setId(c.getInt(c.getColumnIndex(ID)));
                pengeluaran.setNama(c.getString(c.getColumnIndex(NAMA_BARANG)));
                pengeluaran.setHarga(c.getInt(c.getColumnIndex(NOMINAL)));
                pengeluaran.setTanggal(c.getString(c.getColumnIndex(TANGGAL)));
                pengeluaran.setHari(c.getString(c.getColumnIndex(HARI)));
                list.add(pengeluaran);
            } while (c.moveToNext());
        }
        // The cursor is closed after reading, but the database stays open for the helper's later
        // calls.
        c.close();
        return list;
    }

    /**
     * Writes every field except the id, which only selects the row. If no row has that id, nothing
     * changes and no error is raised.
     */
    public void updatePengeluaran(Pengeluaran pengeluaran) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(NAMA_BARANG, pengeluaran.getNama());
        contentValues.put(NOMINAL, pengeluaran.getHarga());
        contentValues.put(TANGGAL, pengeluaran.getTanggal());
        contentValues.put(HARI, pengeluaran.getHari());
        // The int id is put straight into the where clause, e.g. id 7 gives "id = 7", so whereArgs
        // is null.
        db.update(TABLE_PENGELUARAN, contentValues, ID + " = " + pengeluaran.getId(), null);
    }

    /**
     * Removes at most one row because id is the primary key; an unknown id deletes nothing.
     */
    public void deletePengeluaran(Pengeluaran pengeluaran) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PENGELUARAN, ID + " = " + pengeluaran.getId(), null);
    }
    /* Pemasukan */

    public void insertIntoPemasukan(Pemasukan pemasukan) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // As with expenses, a duplicate id makes insert return -1 instead of adding a row.
        contentValues.put(ID, pemasukan.getId());
        contentValues.put(SUMBER, pemasukan.getSumber());
        contentValues.put(NOMINAL, pemasukan.getNominal());
        contentValues.put(TANGGAL, pemasukan.getTanggal());
        contentValues.put(HARI, pemasukan.getHari());
        long id = db.insert(TABLE_PEMASUKAN, null, contentValues);
        Log.d(TAG, "insertIntoPemasukan: " + id + " ID = " + pemasukan.getId());
    }

    public List<Pemasukan> getAllPemasukan() {
        List<Pemasukan> list = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_PEMASUKAN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c.moveToFirst()) {
            do {
                Pemasukan pemasukan = new Pemasukan();
                pemasukan.setId(c.getInt(c.getColumnIndex(ID)));
                pemasukan.setSumber(c.getString(c.getColumnIndex(SUMBER)));
                pemasukan.setNominal(c.getInt(c.getColumnIndex(NOMINAL)));
                pemasukan.setTanggal(c.getString(c.getColumnIndex(TANGGAL)));
                pemasukan.setHari(c.getString(c.getColumnIndex(HARI)));
                list.add(pemasukan);
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    public void deletePemasukan(Pemasukan pemasukan) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PEMASUKAN, ID + "=" + pemasukan.getId(), null);
    }

    public void updatePemasukan(Pemasukan pemasukan) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SUMBER, pemasukan.getSumber());
        contentValues.put(NOMINAL, pemasukan.getNominal());
        contentValues.put(TANGGAL, pemasukan.getTanggal());
        contentValues.put(HARI, pemasukan.getHari());
        // update returns the count of changed rows: 1 when the id exists, 0 when it does not.
        long i = db.update(TABLE_PEMASUKAN, contentValues, ID + "=" + pemasukan.getId(), null);
        Log.d(TAG, "updatePemasukan: " + i);
    }

    public void clearAllPemasukan() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Reads the whole table first, then issues one delete per id found; on an empty table no
        // delete runs.
        List<Pemasukan> pemasukanList = getAllPemasukan();
        for (Pemasukan pemasukan : pemasukanList) {
            db.delete(TABLE_PEMASUKAN, ID + "=" + pemasukan.getId(), null);
        }
    }

    public void clearAllPengeluaran() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Pengeluaran> pengeluaranList = getAllPengeluaran();
        for (Pengeluaran pengeluaran : pengeluaranList) {
            db.delete(TABLE_PENGELUARAN, ID + "=" + pengeluaran.getId(), null);
        }
    }

    /**
     * Clears income before expenses, as separate deletes with no shared transaction.
     */
    public void clearAll() {
        clearAllPemasukan();
        clearAllPengeluaran();
    }
}
