/*
 * Plain mutable holder that pairs a number with a Pemasukan and a Pengeluaran, doing no
 * validation. Each single-argument constructor fills only its own field. The others keep their
 * defaults: zero for nomer and null for the objects. Callers reading a Laporan must therefore
 * null-check both getters.
 */
package book.congfandi.com.model;

public class Laporan {

    private int nomer;
    private Pemasukan pemasukan;
    private Pengeluaran pengeluaran;

    public Laporan(int nomer) {
        this.nomer = nomer;
    }

    public Laporan(Pemasukan pemasukan) {
        this.pemasukan = pemasukan;
    }

    public Laporan(Pengeluaran pengeluaran) {
        this.pengeluaran = pengeluaran;
    }

    public Laporan() {
    }

    /**
     * Fills all three fields at once; the one-argument constructors leave the rest unset.
     */
    public Laporan(int nomer, Pemasukan pemasukan, Pengeluaran pengeluaran) {
        this.nomer = nomer;
        this.pemasukan = pemasukan;
        this.pengeluaran = pengeluaran;
    }

    public int getNomer() {
        return nomer;
    }

    public void setNomer(int nomer) {
        this.nomer = nomer;
    }

    public Pemasukan getPemasukan() {
        return pemasukan;
    }

    public void setPemasukan(Pemasukan pemasukan) {
        this.pemasukan = pemasukan;
    }

    public Pengeluaran getPengeluaran() {
        return pengeluaran;
    }

    public void setPengeluaran(Pengeluaran pengeluaran) {
        this.pengeluaran = pengeluaran;
    }
}
