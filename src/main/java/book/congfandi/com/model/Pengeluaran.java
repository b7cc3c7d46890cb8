/*
 * Holds one spending row: id, nama, harga, tanggal and hari. It can be written to a Parcel and
 * rebuilt from one, and writeToParcel must keep the same field order that the Parcel constructor
 * reads.
 */
package book.congfandi.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One spending entry; Parcelable so the list can hand it to PengeluaranActivity as "data".
 */
public class Pengeluaran implements Parcelable {

    private int id;
    private String nama;
    /**
     * An int price, so values above 2147483647 cannot be held.
     */
    private int harga;
    /**
     * Stored as text in day/month/year form, for example "15/3/2017".
     */
    private String tanggal;
    /**
     * The day name as text, for example "Rabu".
     */
    private String hari;

    /**
     * Leaves the strings null and the ints 0 until the setters run.
     */
    public Pengeluaran() {
    }

    public Pengeluaran(int id, String nama, int harga, String tanggal, String hari) {
        this.id = id;
        this.nama = nama;
        this.harga = harga;
        this.tanggal = tanggal;
        this.hari = hari;
    }

    protected Pengeluaran(Parcel in) {
        // Reads int, string, int, string, string, matching writeToParcel. Both sides must change
        // together.
        this(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString());
    }

    /**
     * Parcelable needs this static field to rebuild entries and arrays from a Parcel.
     */
    public static final Creator<Pengeluaran> CREATOR = new Creator<Pengeluaran>() {
        @Override
        public Pengeluaran createFromParcel(Parcel in) {
            return new Pengeluaran(in);
        }

        @Override
        public Pengeluaran[] newArray(int size) {
            return new Pengeluaran[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads.
        dest.writeInt(id);
        dest.writeString(nama);
        dest.writeInt(harga);
        dest.writeString(tanggal);
        dest.writeString(hari);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public int getHarga() {
        return harga;
    }

    public void setHarga(int harga) {
        this.harga = harga;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getHari() {
        return hari;
    }

    public void setHari(String hari) {
        this.hari = hari;
    }
}
