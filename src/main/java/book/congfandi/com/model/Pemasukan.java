/*
 * Holds one income row: id, sumber, nominal, tanggal and hari. It can be written to a Parcel and
 * rebuilt from one, and the read order in the Parcel constructor must match the write order in
 * writeToParcel field for field.
 */
package book.congfandi.com.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One income entry; Parcelable so the list can hand it to PemasukanActivity as "data".
 */
public class Pemasukan implements Parcelable {

    private int id;
    private String sumber;
    /**
     * An int, so amounts above 2147483647 cannot be held, and the entry screen refuses 3000000000.
     */
    private int nominal;
    /**
     * Stored as text in day/month/year form, for example "15/3/2017".
     */
    private String tanggal;
    /**
     * The day name as text, for example "Rabu" for 15 March 2017.
     */
    private String hari;

    /**
     * Leaves the strings null and the ints 0 until the setters run.
     */
    public Pemasukan() {
    }

    public Pemasukan(int id, String sumber, int nominal, String tanggal, String hari) {
        this.id = id;
        this.sumber = sumber;
        this.nominal = nominal;
        this.tanggal = tanggal;
        this.hari = hari;
    }

    protected Pemasukan(Parcel in) {
        // Reads int, string, int, string, string, the order writeToParcel writes them. Swapping a
        // pair on one side only would mix up the fields.
        this(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString());
    }

    /**
     * Parcelable needs this static field to rebuild an entry, or an array of entries, from a
     * Parcel.
     */
    public static final Creator<Pemasukan> CREATOR = new Creator<Pemasukan>() {
        @Override
        public Pemasukan createFromParcel(Parcel in) {
            return new Pemasukan(in);
        }

        @Override
        public Pemasukan[] newArray(int size) {
            return new Pemasukan[size];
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
        dest.writeString(sumber);
        dest.writeInt(nominal);
        dest.writeString(tanggal);
        dest.writeString(hari);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSumber() {
        return sumber;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }

    public int getNominal() {
        return nominal;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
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
