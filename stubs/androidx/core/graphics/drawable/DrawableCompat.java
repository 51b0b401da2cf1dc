// Stand-in for androidx.core's DrawableCompat (an AAR that Maven Central doesn't serve), on the platform's Drawable API.
package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class DrawableCompat {
	public static Drawable wrap(Drawable drawable) {
		return drawable;
	}
	public static void setTintList(Drawable drawable, ColorStateList tint) {
		drawable.setTintList(tint);
	}
}
