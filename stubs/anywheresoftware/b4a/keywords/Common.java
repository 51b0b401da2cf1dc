// Stand-in for B4A's core keywords (Common): the B4A language's built-in subs used by the app.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Arrays;

public class Common {
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Colors Colors = null;
	public static final TypefaceWrapper Typeface = null;

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}
	public static char Chr(int code) {
		return (char) code;
	}
	public static boolean Not(boolean value) {
		return !value;
	}
	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
		return l;
	}
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}
	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws Exception {
		try (InputStream in = File.OpenInput(dir, fileName)) {
			return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Bitmap>(), BitmapFactory.decodeStream(in));
		}
	}
	// An activity of the app by its module name, or an Intent.
	public static void StartActivity(BA ba, Object activity) {
		ba.activity.startActivity(activity instanceof Intent ? (Intent) activity
				: new Intent().setClassName(ba.activity, ba.activity.getPackageName() + "." + String.valueOf(activity).toLowerCase()));
	}
	public static Object LastException(BA ba) {
		return ba.getLastException();
	}
	/**
	 * senderFilter is ignored in this stub, so any raise of the event resumes the sub, whereas
	 * B4A's Wait For with a sender resumes only for that sender.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs);
	}
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
		rs.completed = true;
		rs.returnValue = returnValue;
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
}
