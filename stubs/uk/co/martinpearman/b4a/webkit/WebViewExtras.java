// Stand-in for the WebViewExtras library: the WebView's own settings.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
	public void Initialize(WebView webView) {
		setObject(webView);
	}
	public WebSettings GetSettings() {
		return (WebSettings) ConvertToWrapper(new WebSettings(), getObject().getSettings());
	}

	public static class WebSettings extends AbsObjectWrapper<android.webkit.WebSettings> {
		public void SetTextZoom(int textZoom) {
			getObject().setTextZoom(textZoom);
		}
	}
}
