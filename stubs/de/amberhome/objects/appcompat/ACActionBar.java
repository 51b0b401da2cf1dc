// Stand-in for the AppCompat library's ACActionBar, on the activity's platform ActionBar.
package de.amberhome.objects.appcompat;

import android.app.ActionBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ACActionBar extends AbsObjectWrapper<ActionBar> {
	public void Initialize(BA ba) {
		setObject(ba.activity.getActionBar());
	}
	public void setShowUpIndicator(boolean show) {
		getObject().setDisplayHomeAsUpEnabled(show);
	}
}
