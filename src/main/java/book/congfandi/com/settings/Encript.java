/*
 * Reversible text scrambling that shifts each character by the string's length. decript undoes
 * encript because the shift never changes the length.
 */
package book.congfandi.com.settings;

public class Encript {
	// Shifts every character up by the text length
	public String encript(String text) {
		char[] charText = text.toCharArray();
		String s ="";
		int[] hasil = new int[charText.length];
		for (int i=0;i<charText.length;i++){
			// Example: "ab" has length 2, so 'a' (97) becomes 99 'c', giving "cd".
			hasil[i] = charText[i] + charText.length;
			// The cast keeps the low 16 bits, so sums past 65535 wrap, and decript's cast wraps
			// them back.
			charText[i] = (char)hasil[i];
			s+=charText[i];
		}
		return s;
	}

	// Reverses encript: shifts every character down by the text length
	public String decript(String text) {
		char[] charText = text.toCharArray();
		String s ="";
		int[] hasil = new int[charText.length];
		for (int i=0;i<charText.length;i++){
			hasil[i] = charText[i] - charText.length;
			charText[i] = (char)hasil[i];
			s+=charText[i];
		}
		return s;
	}
}
