// Stand-in for the WebViewSettings library: the page only declares it.
package uk.co.martinpearman.b4a.webviewsettings;

public class WebViewSettings {
}
