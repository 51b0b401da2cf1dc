// Stand-in for B4A's core keywords Colors.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	/**
	 * Only three of B4A's colours.
	 */
	public static final int Red = 0xFFFF0000, Green = 0xFF00FF00, White = 0xFFFFFFFF;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return android.graphics.Color.argb(alpha, red, green, blue);
	}
}
