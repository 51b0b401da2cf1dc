/*
 * Checks the main page's reading features under Robolectric: menu pages, the about screen, text
 * zoom, night colours, sharing, mail and link intents, the Facebook fallback and some page
 * helpers. Each test starts the main activity in English through StartTest.start and keeps a
 * ShadowActivity of it. That shadow clicks menu items and hands back, one at a time, the intents
 * the page started, so a test can check where each click would lead. HTML checks go through
 * StartTest.shown, the last HTML loaded into the page's WebView.
 */
package ca.norvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
	b4xmainpage page;
	ShadowActivity activity;

	@Before
	public void start() {
		Locale.setDefault(Locale.ENGLISH);
		page = StartTest.start();
		// main.mostCurrent is the activity that StartTest.start has just built.
		activity = shadowOf(main.mostCurrent);
	}
	String shown() {
		return StartTest.shown(page);
	}
	Intent clicked(Object view) {
		((android.view.View) view).performClick();
		// getNextStartedActivity removes and returns the oldest started intent not yet taken, or
		// null if there is none.
		return activity.getNextStartedActivity();
	}

	@Test
	public void menuItemsLoadTheirPages() {
		// Menu ids are list positions, so index i opens the i-th page; the title doubles as the
		// failure message.
		String[] pages = {"Glossary", "Arabe / Français", "Arabic / English", "Français / English", "Dieu, Unique. Dieu", "Lam yalid"};
		for (int i = 0; i < pages.length; i++) {
			activity.clickMenuItem(i);
			assertTrue(pages[i], shown().startsWith(page._html_header_light) && shown().contains(pages[i]) && shown().endsWith("</body>"));
		}
	}

	@Test
	public void aboutStartsSplashWithTheAboutTextAndMadeWithLove() {
		// Item 6 is the last of the seven menu items; it starts splash by module name, and the
		// intent it builds is then used to create that activity.
		activity.clickMenuItem(6);
		Intent i = activity.getNextStartedActivity();
		assertEquals(splash.class.getName(), i.getComponent().getClassName());
		splash s = Robolectric.buildActivity(splash.class, i).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ABOUT DU'A APP\n© Example Press - 2025", s._lblapropos.getText());
		TextView love = (TextView) s._madewithlove1._view.GetView(0).getObject();
		assertEquals("Made with \uf004 in B4X", love.getText().toString());
		assertTrue(love.getWidth() > 0);
		// The label's width equals that of the madewithlove view, so it spans the whole view.
		assertEquals(s._madewithlove1._view.getWidth(), love.getWidth());
	}

	@Test
	public void textSizeButtonsZoomByTen() {
		page._btnaplus.getObject().performClick();
		// Two minus clicks take 115 to 95, so each step is 10 and the page starts at 105: 105,
		// 115, 105, 95.
		assertEquals(115, page._webview1.getObject().getSettings().getTextZoom());
		page._btnamoins.getObject().performClick();
		page._btnamoins.getObject().performClick();
		assertEquals(95, page._webview1.getObject().getSettings().getTextZoom());
	}

	@Test
	public void nightToggleSwapsColoursAndBack() {
		page._btnjournuit.getObject().performClick();
		// A second toggle brings back the day colours.
		assertTrue(shown().contains("color:#e5fdff;background-color:#112836;"));
		page._btnjournuit.getObject().performClick();
		assertTrue(shown().contains("color:black;background-color:#FCFCFC;"));
	}

	@Test
	public void shareSendsThePageAsPlainText() {
		Intent chooser = clicked(page._btnshare.getObject());
		// The click starts a chooser; the ACTION_SEND intent travels inside it as EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(text.contains("Bismillahi r-rahmani r-rahim"));
		// No <, > or & remains, so the page's tags and entities were removed before sharing.
		assertFalse(text, text.contains("<") || text.contains(">") || text.contains("&"));
	}

	@Test
	public void mailAndLinksStartTheirIntents() {
		// Each click starts one intent, which clicked takes straight away, so the intents cannot
		// mix.
		assertEquals("info@mailbox.example", clicked(page._btncourriel.getObject()).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("http://site.example", clicked(page._logoheritage.getObject()).getDataString());
		assertTrue(clicked(page._logotwitter.getObject()).getDataString().startsWith("https://twitter.com/intent/follow"));
		// Without activity checking, the Facebook logo's app-scheme intent starts as is.
		assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/ExamplePage/", clicked(page._logofacebook.getObject()).getDataString());
	}

	@Test
	public void facebookFallsBackToTheBrowser() {
		// With checkActivities(true), starting an intent that no activity resolves throws. The
		// app-scheme intent has no handler, and the page then starts the web address instead,
		// which the browser entry registered below resolves.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage/"));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		assertEquals(web.getData(), clicked(page._logofacebook.getObject()).getData());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pageHelpersWork() throws Exception {
		page._setstatusbarcolorfromhex("FF112836");
		// The hex text "FF112836" is parsed into the ARGB int 0xFF112836.
		assertEquals(0xFF112836, main.mostCurrent.getWindow().getStatusBarColor());
		// The action bar call is only checked not to throw.
		page._setactionbarcolor(0xFF00FF00);
		page._setimagetint((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), page._logofacebook.getObject()), 0xFFFF0000, 0xFF0000FF);
		Drawable d = page._logofacebook.getObject().getDrawable();
		Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, 1, 1);
		d.setState(new int[] {android.R.attr.state_enabled});
		d.draw(new Canvas(b));
		// Drawn in the plain enabled state, the pixel takes the second colour, blue.
		assertEquals(0xFF0000FF, b.getPixel(0, 0));
		// 3725000 ms is 3725 s: 1 h (3600 s), 2 min (120 s) and 5 s.
		assertEquals("1h2mn5secondes", page._formatdurationverbose(3725000));
	}
}
