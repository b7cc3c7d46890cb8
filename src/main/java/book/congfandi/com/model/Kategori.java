/*
 * Fixed set of constants, declared in the order that sets each one's ordinal.
 */
package book.congfandi.com.model;

public enum Kategori {
    MAKAN,
    MINUM,
    LISTRIK,
    TRANSPORTASI,
    BELANJA,
    LAIN2,
    IURAN,
    PULSA,
    LPG
}
