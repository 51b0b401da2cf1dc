/*
 * Hosts the app's pages in one activity: onCreate makes a BALayout the content view, binds a BA to
 * this activity, runs the jelocalise process globals once per process, then creates and
 * initialises the b4xpagesmanager on that layout. From then on, resume, pause, the options menu,
 * menu clicks and back presses are all passed to the manager in _pm, so onCreate must have set it
 * first. The static mostCurrent points to the latest created instance.
 */
package ca.norvivo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class main extends Activity {
	public static main mostCurrent;
	/**
	 * Static, so it outlives a recreated activity in the same process and the globals are not set
	 * up a second time.
	 */
	private static boolean processGlobalsRun = false;
	public BA activityBA;
	public BALayout layout;
	public b4xpagesmanager _pm = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		BA.applicationContext = getApplicationContext();
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(null, this, null, "ca.norvivo.main");
		try {
			// As at a B4A process start, the code modules' process globals are set up once.
			if (!processGlobalsRun) {
				processGlobalsRun = true;
				jelocalise._process_globals();
			}
			_pm = new b4xpagesmanager();
			_pm._initialize(activityBA, layout);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		_pm._activity_resume();
	}
	@Override
	public void onPause() {
		_pm._activity_pause();
		super.onPause();
	}
	// The page's menu items, by their index as id.
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < _pm._menuitems.size(); i++)
			menu.add(0, i, i, _pm._menuitems.get(i));
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Ids were set to list indexes when the menu was built, so the manager receives the
		// position of the clicked item.
		_pm._menuclick(item.getItemId());
		return true;
	}
	@Override
	public void onBackPressed() {
		// When the manager refuses, the press is consumed: super.onBackPressed is not called and
		// the activity stays.
		if (_pm._closerequest())
			finish();
	}
}
