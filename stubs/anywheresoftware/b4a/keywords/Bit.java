// Stand-in for B4A's core keywords Bit: bitwise helpers.
package anywheresoftware.b4a.keywords;

public class Bit {
	// Parsed as a long, so "FF112836" gives the ARGB int without overflow.
	public static int ParseInt(String value, int radix) {
		return (int) Long.parseLong(value, radix);
	}
	public static int Or(int a, int b) {
		return a | b;
	}
}
