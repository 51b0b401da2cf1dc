// Stand-in for B4A's XUI B4XViewWrapper, with the layout loader: LoadLayout inflates res/layout/<name>.xml,
// binds each view with an id to the field _<id> of the module, wires its events and runs the designer script.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.HashMap;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private View view() {
		return (View) getObject();
	}
	public void LoadLayout(String layoutName, BA ba) throws Exception {
		ViewGroup parent = (ViewGroup) getObject();
		Context c = parent.getContext();
		String name = layoutName.toLowerCase();
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
		HashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new HashMap<>();
		bind(ba, parent.getChildAt(parent.getChildCount() - 1), views);
		Class<?> script;
		try {
			script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		DisplayMetrics m = c.getResources().getDisplayMetrics();
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, m.widthPixels, m.heightPixels, m.density);
	}
	private static void bind(BA ba, View v, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String id = v.getResources().getResourceEntryName(v.getId()).toLowerCase();
			LayoutBuilder.ViewWrapperAndAnchor vwa = new LayoutBuilder.ViewWrapperAndAnchor();
			vwa.vw = new ViewWrapper<>();
			vwa.vw.setObject(v);
			views.put(id, vwa);
			Field f = null;
			try {
				f = ba.eventsTarget.getClass().getField("_" + id);
			} catch (NoSuchFieldException e) {
			}
			if (f != null) {
				Object w = f.getType().getDeclaredConstructor().newInstance();
				if (w instanceof AbsObjectWrapper)
					((AbsObjectWrapper) w).setObject(v);
				else
					createCustomView(ba, w, v, id);
				f.set(ba.eventsTarget, w);
			}
			wireEvents(ba, v, id);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(ba, ((ViewGroup) v).getChildAt(i), views);
	}
	// A custom view class gets Initialize, DesignerCreateView on its base, and Base_Resize when the base's size changes.
	private static void createCustomView(BA ba, Object cv, View base, String id) throws Exception {
		cv.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, ba.eventsTarget, id);
		BA cba = ((B4AClass.ImplB4AClass) cv).ba;
		LabelWrapper lbl = new LabelWrapper();
		lbl.setObject(new TextView(base.getContext()));
		Map props = new Map();
		props.Initialize();
		cba.raiseEvent2(null, true, "designercreateview", false, base, lbl, props);
		base.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
			if (r - l != or - ol || b - t != ob - ot)
				v.post(() -> cba.raiseEvent2(null, true, "base_resize", false, (double) (r - l), (double) (b - t)));
		});
	}
	private static void wireEvents(BA ba, View v, String id) {
		// Each view gets at most one event: an EditText raises only EnterPressed, where B4A's
		// EditText also raises TextChanged and FocusChanged. Views outside the four listed types
		// get Click only when the module has that sub.
		if (v instanceof Spinner)
			((Spinner) v).setOnItemSelectedListener(new SpinnerWrapper.ItemListener(ba, id));
		else if (v instanceof SeekBar)
			((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
					ba.raiseEvent2(s, false, id + "_valuechanged", false, value, fromUser);
				}
				@Override
				public void onStartTrackingTouch(SeekBar s) {
				}
				@Override
				public void onStopTrackingTouch(SeekBar s) {
				}
			});
		else if (v instanceof Toolbar)
			((Toolbar) v).setNavigationOnClickListener(x -> ba.raiseEvent2(x, false, id + "_navigationitemclick", false));
		else if (v instanceof EditText)
			((EditText) v).setOnEditorActionListener((x, action, e) -> {
				ba.raiseEvent2(x, false, id + "_enterpressed", false);
				return false;
			});
		else if (ba.subExists("_" + id + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent2(x, false, id + "_click", false));
	}
	public B4XViewWrapper GetView(int index) {
		return (B4XViewWrapper) ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
	}
	public void AddView(View v, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(v, BALayout.params(left, top, width, height));
	}
	// Only the immediate move (duration 0) is used here.
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		view().setLayoutParams(BALayout.params(left, top, width, height));
	}
	public int getWidth() {
		return view().getWidth();
	}
	public int getHeight() {
		return view().getHeight();
	}
	public Object getTag() {
		return view().getTag();
	}
	public void setTag(Object tag) {
		view().setTag(tag);
	}
	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}
	public void SetTextAlignment(String vertical, String horizontal) {
		((TextView) getObject()).setGravity((vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL)
				| (horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
	}

	public static class XUI {
		/**
		 * Returns nothing, where XUI's MsgboxAsync returns an object to wait on for Msgbox_Result.
		 * The OK button has no listener, so it only closes the dialog and raises no event.
		 */
		public static void MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
		}
	}
}
