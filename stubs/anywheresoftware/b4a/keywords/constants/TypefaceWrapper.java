// Stand-in for B4A's core TypefaceWrapper: FONTAWESOME comes from the app's asset fontawesome-webfont.ttf.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
	public static Typeface getFONTAWESOME() {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome-webfont.ttf");
	}
}
