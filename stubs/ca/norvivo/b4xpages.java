// Stand-in for the B4XPages library module compiled into the app's package: the manager, page menu items and title.
package ca.norvivo;

import anywheresoftware.b4a.BA;

public class b4xpages {
	static b4xpagesmanager _manager;

	public static b4xpagesmanager _getmanager(BA ba) {
		return _manager;
	}
	// The items go to the activity's options menu (the action bar).
	public static String _addmenuitem(BA ba, Object page, String title) {
		// The page argument is ignored, and no menu item object is returned.
		_manager._menuitems.add(title);
		ba.activity.invalidateOptionsMenu();
		return "";
	}
	public static String _settitle(BA ba, Object page, String title) {
		ba.activity.setTitle(title);
		return "";
	}
}
