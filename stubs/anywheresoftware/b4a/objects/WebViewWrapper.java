// Stand-in for B4A's core WebViewWrapper: wraps a WebView.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}
	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}
}
