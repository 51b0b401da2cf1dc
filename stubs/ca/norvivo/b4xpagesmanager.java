// Stand-in for the B4XPages library's manager compiled into the app's package: it creates B4XMainPage in the
// activity's root panel and raises the page's lifecycle events, menu clicks and close request.
package ca.norvivo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;

public class b4xpagesmanager {
	public boolean _logevents = false;
	public b4xmainpage _mainpage = null;
	public final ArrayList<String> _menuitems = new ArrayList<>();

	public void _initialize(BA ba, BALayout root) throws Exception {
		b4xpages._manager = this;
		_mainpage = new b4xmainpage();
		_mainpage._initialize(ba);
		_raise("B4XPage_Created", AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root));
	}
	private Object _raise(String event, Object... params) {
		if (_logevents)
			Common.LogImpl("0", "B4XPages event: " + event, 0);
		return _mainpage.ba.raiseEvent2(null, true, event, false, params);
	}
	public void _activity_resume() {
		_raise("B4XPage_Appear");
		_raise("B4XPage_Foreground");
	}
	public void _activity_pause() {
		_raise("B4XPage_Background");
		_raise("B4XPage_Disappear");
	}
	public void _menuclick(int index) {
		_raise("B4XPage_MenuClick", _menuitems.get(index));
	}
	// True when the page's close request completes with True: the activity may close.
	public boolean _closerequest() {
		// B4XPages waits for the close request to finish, but this reads its result at once. A
		// request still waiting counts as a refusal.
		BA.ResumableSub rs = ((Common.ResumableSubWrapper) _raise("B4XPage_CloseRequest")).getObject();
		return rs.completed && BA.ObjectToBoolean(rs.returnValue);
	}
}
