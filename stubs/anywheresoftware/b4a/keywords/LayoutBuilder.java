// Stand-in for B4A's core LayoutBuilder: the designer script keywords (AutoScale, screen size, orientation).
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate = 0.3;

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	// 1 on a 320 x 430 dip screen, growing with the screen by the scale rate.
	public static double getScale() {
		DisplayMetrics m = metrics();
		return 1 + scaleRate * ((m.widthPixels + m.heightPixels) / m.density / (320 + 430) - 1);
	}
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double s = getScale();
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			// Only positive widths and heights, plus text sizes, are scaled in this stub; B4A's
			// AutoScaleAll also scales each view's left and top.
			if (lp.width > 0)
				lp.width = (int) (lp.width * s);
			if (lp.height > 0)
				lp.height = (int) (lp.height * s);
			view.setLayoutParams(lp);
			if (view instanceof TextView)
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) view).getTextSize() * s));
		}
	}
	// The diagonal in inches.
	public static double getScreenSize() {
		DisplayMetrics m = metrics();
		return Math.hypot(m.widthPixels / m.xdpi, m.heightPixels / m.ydpi);
	}
	public static boolean isPortrait() {
		DisplayMetrics m = metrics();
		return m.heightPixels >= m.widthPixels;
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<View> vw;
	}
}
