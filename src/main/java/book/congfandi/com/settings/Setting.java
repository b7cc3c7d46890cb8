/*
 * Formatting helpers. toRp strips commas from a numeric string and regroups its digits with commas
 * in threes. getTanggal splits a slash-separated date into three ints and hands them to a Tanggal
 * callback.
 */
package book.congfandi.com.settings;

public class Setting {
    public String toRp(String angka) {
        String hasil = "";
        String asli = "";

        angka = angka.replaceAll(",", "");
        try {
            // Parsing drops leading zeros ("007" becomes "7"). Input outside int range or
            // non-numeric only prints a trace, and the stripped text is grouped as-is.
            int check = Integer.parseInt(angka);
            angka = "" + check;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Insert a comma before every group of three digits, counted from the right, but not
        // straight after a minus sign
        for (int i = angka.length() - 1; i >= 0; i--) {
            hasil = angka.charAt(i) + hasil;
            asli = angka.charAt(i) + asli;
            // Trace "1234": at i=1 asli is "234", so a comma goes in, giving "1,234". For "-123"
            // the '-' check gives "-123".
            if (asli.length() % 3 == 0 && i != 0 && angka.charAt(i - 1) != '-') {
                hasil = "," + hasil;
            }
        }
        return hasil;
    }

    public void getTanggal(String date,Tanggal tanggal) {
        String[] temp = date.split("/");
        // Fewer than three parts throws ArrayIndexOutOfBoundsException. A non-numeric part throws
        // NumberFormatException.
        tanggal.getTanggal(Integer.parseInt(temp[0]), Integer.parseInt(temp[1]), Integer.parseInt(temp[2]));
    }

    public interface Tanggal {
        void getTanggal(int hari,int bulan,int tahun);
    }
}
