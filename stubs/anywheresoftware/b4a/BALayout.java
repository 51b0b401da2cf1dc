// Stand-in for B4A's core BALayout: the absolute layout of B4A panels (views placed by left/top margins).
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.FrameLayout;

public class BALayout extends FrameLayout {
	public BALayout(Context context) {
		super(context);
	}
	public static LayoutParams params(int left, int top, int width, int height) {
		LayoutParams lp = new LayoutParams(width, height);
		lp.leftMargin = left;
		lp.topMargin = top;
		return lp;
	}
}
