/*
 * Checks the main page's in-page search under Robolectric, in French, so the page holds the word
 * Dieu. One path goes through the WebView's find: the test calls the find listener the page
 * registered, as the WebView would, and reads the three labels. Another replaces the wrapped
 * WebView with one that records findNext and findAllAsync calls. The last runs the page's own HTML
 * search, which counts matches and wraps them in mark tags.
 */
package ca.norvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	b4xmainpage page;

	@Before
	public void start() {
		Locale.setDefault(Locale.FRENCH);
		page = StartTest.start();
	}
	// Plays the WebView: reports a find result to the listener the page registered.
	void report(int count, boolean done) {
		((WebView.FindListener) page._findlistener).onFindResultReceived(0, count, done);
		// Runs the label update the listener posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}
	String labels() {
		// Order: previous arrow | count | next arrow.
		return page._lblp.getText() + "|" + page._lblnbmots.getText() + "|" + page._lbln.getText();
	}

	@Test
	public void findShowsTheFinalCountAndArrows() {
		page._edtrecherche.getObject().setText("Dieu");
		page._btngosearch.getObject().performClick();
		report(2, false);
		// A report that is not yet done leaves all three labels empty.
		assertEquals("||", labels());
		report(4, true);
		// Only the final report fills the count and shows both arrows.
		assertEquals(" < |4| >", labels());
	}

	@Test
	public void blankSearchReportedZeroClearsTheCount() {
		page._edtrecherche.getObject().setText("  ");
		page._btngosearch.getObject().performClick();
		report(0, true);
		// A final count of zero leaves the labels empty.
		assertEquals("||", labels());
	}

	@Test
	public void arrowsAndClearReachTheWebView() throws Exception {
		ArrayList<String> calls = new ArrayList<>();
		// The wrapped object is swapped for a WebView that records calls instead of searching, so
		// the clicks below can be checked in order.
		page._webview1.setObject(new WebView(main.mostCurrent) {
			@Override
			public void findNext(boolean forward) {
				calls.add("next " + forward);
			}
			@Override
			public void findAllAsync(String find) {
				calls.add("find '" + find + "'");
			}
		});
		page._lbln.getObject().performClick();
		page._lblp.getObject().performClick();
		page._lblnbmots.setText("4");
		page._clearhighlights();
		// The next arrow searches forward, the previous arrow backward; clearing runs an empty
		// find and empties the labels even after a count was shown.
		assertEquals("[next true, next false, find '']", calls.toString());
		assertEquals("||", labels());
	}

	@Test
	public void highlightSearchCountsAndMarks() throws Exception {
		page._edtrecherche.getObject().setText("dieu");
		page._btngosearch_click1();
		// "Miséricordieux" counts too, but only the casing of the first match ("Dieu") is marked.
		assertEquals("5 trouvés", page._lblnbmots.getText());
		String shown = StartTest.shown(page);
		// With limit -1, trailing empty pieces are kept, so pieces minus one is the exact count:
		// "a<mark>Dieu</mark>b<mark>Dieu</mark>" splits into "a", "b", "" and gives 2, where the
		// default split would drop the last piece and give 1.
		assertEquals(4, shown.split("<mark>Dieu</mark>", -1).length - 1);
	}
}
