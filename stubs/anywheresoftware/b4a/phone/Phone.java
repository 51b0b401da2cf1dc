// Stand-in for B4A's Phone library: the keyboard, SDK version, browser and e-mail intents.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	public static void HideKeyboard(ActivityWrapper activity) {
		View v = activity.getObject();
		((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}

	public static class Email {
		public final List To = new List();

		public Email() {
			To.Initialize();
		}
		/**
		 * Only the recipients go into the intent. B4A's Email also carries Subject, Body, CC, BCC
		 * and attachments.
		 */
		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
			return i;
		}
	}
}
