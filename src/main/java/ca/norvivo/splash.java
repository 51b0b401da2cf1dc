/*
 * Shows the about screen: onCreate wraps a fresh BALayout as a B4XViewWrapper and loads the
 * "splash" layout into it. It then puts the localised messAPropos text from jelocalise into
 * _lblapropos, which must have been filled by the layout load by then.
 */
package ca.norvivo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class splash extends Activity {
	public BA activityBA;
	public LabelWrapper _lblapropos = null;
	public madewithlove _madewithlove1 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BALayout layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(null, this, null, "ca.norvivo.splash");
		try {
			((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), layout)).LoadLayout("splash", activityBA);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// A null from the lookup would show as the text "null", because ObjectToCharSequence falls
		// back to String.valueOf.
		_lblapropos.setText(BA.ObjectToCharSequence(jelocalise._strings.Get("messAPropos")));
	}
}
