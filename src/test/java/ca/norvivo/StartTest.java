/*
 * Shared start-up for the tests, plus two tests of its own. start builds the main activity through
 * setup, runs the main looper until idle and returns the page manager's main page. It keeps the
 * controller in a static so tests can later pause or resume the same activity. shown gives the
 * HTML most recently loaded into the page's WebView through loadDataWithBaseURL, which is how the
 * tests read what the page displays.
 */
package ca.norvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.Spinner;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Overwritten by every start call, so it always refers to the latest activity built.
	 */
	static ActivityController<main> controller;

	static b4xmainpage start() {
		controller = Robolectric.buildActivity(main.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get()._pm._mainpage;
	}
	static String shown(b4xmainpage page) {
		return shadowOf(page._webview1.getObject()).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void startShowsTheMainPage() {
		Locale.setDefault(Locale.ENGLISH);
		b4xmainpage page = start();
		assertEquals("Ismaili Du'a - FOI 2025", page._actoolbarlight1.getObject().getTitle().toString());
		Spinner s = page._spnaudio.getObject();
		// Seven entries: a placeholder at 0 and six recordings at 1 to 6.
		assertEquals(7, s.getCount());
		assertEquals("Audio...", s.getItemAtPosition(0));
		assertEquals("Fabien", s.getItemAtPosition(6));
		assertTrue(shown(page).contains("In the name of God"));
		Menu menu = shadowOf(main.mostCurrent).getOptionsMenu();
		// Seven menu items: six pages and the about screen.
		assertEquals(7, menu.size());
		assertEquals("Glossary", menu.getItem(0).getTitle());
	}

	@Test
	public void languagePicksStringsAndStartPage() {
		// Each case gives a locale, the expected glossary label and text from the start page; de
		// gets the same French strings and page as fr.
		String[][] cases = {{"fr", "Glossaire", "Au nom de Dieu"}, {"en", "Glossary", "In the name of God"}, {"de", "Glossaire", "Au nom de Dieu"}};
		for (String[] c : cases) {
			// Each start reads the default locale again, so one test can run all three languages
			// in turn.
			Locale.setDefault(new Locale(c[0]));
			b4xmainpage page = start();
			assertEquals(c[1], page._loc_btnglossaire);
			assertTrue(c[0], shown(page).contains(c[2]));
		}
	}
}
