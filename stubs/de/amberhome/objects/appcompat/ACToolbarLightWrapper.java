// Stand-in for the AppCompat library's ACToolbarLightWrapper, on the platform's android.widget.Toolbar.
package de.amberhome.objects.appcompat;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	public void setNavigationIconDrawable(Drawable icon) {
		getObject().setNavigationIcon(icon);
	}
	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
	// The page's menu items go to the action bar through B4XPages; this toolbar's menu stays empty, with no clicks to listen to.
	public void InitMenuListener() {
	}
	public ACMenuWrapper getMenu() {
		return (ACMenuWrapper) ConvertToWrapper(new ACMenuWrapper(), getObject().getMenu());
	}

	public static class ACMenuWrapper extends AbsObjectWrapper<Menu> {
		public int Size() {
			return getObject().size();
		}
	}
}
