/*
 * Checks the main page's audio player under Robolectric. Each test starts the main activity afresh
 * in English through StartTest.start. It then acts as the user: it selects spinner entries, clicks
 * the transport buttons, calls the seek bar listener and moves the main looper's simulated clock
 * with idle. The page's timers and callbacks therefore run only when a test lets time pass.
 * Assertions read the page's own fields (_playerstate, _isplaying, _medialoaded, the player
 * position) as well as labels, seek bar progress and the latest alert dialog.
 */
package ca.norvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	b4xmainpage page;

	@Before
	public void start() {
		Locale.setDefault(Locale.ENGLISH);
		page = StartTest.start();
	}
	/**
	 * Runs every main-looper task that falls due within ms of simulated time; idle(0) runs only
	 * what is already due.
	 */
	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	// Picks spinner entry n as a user would, and lets the player get ready.
	void pick(int n) {
		page._spnaudio.getObject().setSelection(n);
		idle(0);
	}
	SeekBar seekBar() {
		return (SeekBar) page._seekbar.getObject();
	}
	/**
	 * Reads the most recent alert dialog even if it was already dismissed; with no dialog at all
	 * this throws.
	 */
	String dialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
	String text(B4XViewWrapper label) {
		return ((TextView) label.getObject()).getText().toString();
	}
	void click(Object view) {
		((android.view.View) view).performClick();
		idle(0);
	}

	@Test
	public void pickingLoadsTheRecordingAndShowsItsDuration() {
		// Entry 6 is the last of the seven spinner entries; its recording is 7 s long, so the
		// duration label reads 00:07, and entry 0, the placeholder, clears it.
		pick(6);
		assertEquals(6, page._audioindex);
		assertEquals("00:07", text(page._lbldureetotale));
		pick(0);
		assertEquals("", text(page._lbldureetotale));
	}

	@Test
	public void playMovesTimeAndSeekBarThenPauseAndStateCallback() {
		pick(6);
		click(page._btnplay.getObject());
		assertEquals("entrain", page._playerstate);
		idle(2000);
		assertEquals("00:02", text(page._lbltempsactuel));
		// Progress is a percentage of the length, truncated: 2000 of 7000 ms is 28.57, shown as
		// 28.
		assertEquals(28, seekBar().getProgress());
		click(page._btnpause.getObject());
		assertEquals("pasentrain", page._playerstate);
		long paused = page._lecteuraudio.getPosition();
		idle(1000);
		// While paused, the position does not move even as a further second passes.
		assertEquals(paused, page._lecteuraudio.getPosition());
	}

	@Test
	public void skipSeekAndStop() {
		pick(6);
		page._lecteuraudio.setPosition(1000);
		click(page._btnavancer.getObject());
		// From 1000 ms, skipping forward lands on 7000, the full length, and skipping back from
		// there lands on 0.
		assertEquals(7000, page._lecteuraudio.getPosition());
		click(page._btnreculer.getObject());
		assertEquals(0, page._lecteuraudio.getPosition());
		// A user move of the seek bar to 50 seeks to half the length: 50 / 100 × 7000 = 3500 ms.
		shadowOf(seekBar()).getOnSeekBarChangeListener().onProgressChanged(seekBar(), 50, true);
		assertEquals(3500, page._lecteuraudio.getPosition());
		click(page._btnplay.getObject());
		idle(1000);
		click(page._btnstop.getObject());
		assertEquals(0, page._lecteuraudio.getPosition());
		assertEquals(0, seekBar().getProgress());
		assertFalse(page._isplaying);
	}

	@Test
	public void theEndResetsTheDisplay() {
		// Entry 1 is 2 s long: after 1000 ms the bar shows 1000 / 2000 × 100 = 50.
		pick(1);
		click(page._btnplay.getObject());
		idle(1000);
		assertEquals(50, seekBar().getProgress());
		// The last 500 ms count as the end.
		idle(500);
		assertFalse(page._isplaying);
		assertEquals(0, seekBar().getProgress());
		assertEquals("00:00", text(page._lbltempsactuel));
	}

	@Test
	public void activityPauseStopsTheProgressAndResumeRestartsIt() {
		pick(6);
		click(page._btnplay.getObject());
		// The controller's pause reaches the page through main.onPause; the time label then stops
		// updating. It reads 00:02 just 500 ms after resume, which means the position went on
		// counting through the paused 2 s.
		StartTest.controller.pause();
		idle(2000);
		assertEquals("00:00", text(page._lbltempsactuel));
		StartTest.controller.resume();
		idle(500);
		assertEquals("00:02", text(page._lbltempsactuel));
	}

	@Test
	public void streamErrorAndPlayWithNothingLoaded() {
		// The dialog is already there right after start: a stream the page opens at startup fails,
		// and its message names the source. Play with nothing loaded then shows the no-file
		// message.
		assertEquals("Erreur de lecture: Source error: cannot open https://audio.example/stream.mp3", dialog());
		assertFalse(page._medialoaded);
		click(page._btnplay.getObject());
		assertEquals("Aucun fichier charg\u00e9", dialog());
	}

	@Test
	public void backReleasesThePlayerAndALaterLoadStartsANewOne() {
		pick(2);
		click(page._btnplay.getObject());
		// Back finishes the activity and releases the player, clearing ready, playing and loaded.
		// Picking another entry afterwards builds a new player that can play.
		main.mostCurrent.onBackPressed();
		assertTrue(main.mostCurrent.isFinishing());
		assertFalse(page._playerready || page._isplaying || page._medialoaded);
		pick(3);
		assertTrue(page._playerready && page._medialoaded);
		click(page._btnplay.getObject());
		assertEquals("entrain", page._playerstate);
	}
}
