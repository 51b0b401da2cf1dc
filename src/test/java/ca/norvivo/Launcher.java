/*
 * Runs as a plain Java program. main hands this class to JUnitCore, which runs show under the
 * RobolectricTestRunner named on the class, prints each failure's trace and exits with 0 or 1.
 * show builds the main activity and lets the main looper settle, then prints the titles, spinner
 * entries, menu items, the start of the page text and any showing dialog. Last, it draws the
 * window's decor view into a bitmap; native graphics mode is what makes that drawing produce real
 * pixels.
 */
package ca.norvivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app under Robolectric, prints what the screen shows and writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(Launcher.class);
		r.getFailures().forEach(f -> System.out.println(f.getTrace()));
		// The exit code lets a calling script tell success from failure.
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void show() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		// Runs work posted to the main looper during startup, so the views read below hold their
		// final content.
		shadowOf(Looper.getMainLooper()).idle();
		b4xmainpage page = a._pm._mainpage;
		System.out.println("Action bar: " + a.getActionBar().getTitle());
		System.out.println("Toolbar: " + page._actoolbarlight1.getObject().getTitle());
		Spinner s = page._spnaudio.getObject();
		for (int i = 0; i < s.getCount(); i++)
			System.out.println("Spinner " + i + ": " + s.getItemAtPosition(i));
		Menu menu = shadowOf(a).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++)
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		String html = shadowOf(page._webview1.getObject()).getLastLoadDataWithBaseURL().data;
		// Tags become spaces, then whitespace runs collapse: "<p>Au <b>nom</b></p>" gives " Au
		// nom  ", then " Au nom ", trimmed to "Au nom".
		String text = html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
		// Math.min keeps substring in range when the text is shorter than 200 characters.
		System.out.println("Page: " + text.substring(0, Math.min(200, text.length())) + "...");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// No dialog may ever have been created, in which case getLatestAlertDialog gives null.
		if (d != null && d.isShowing())
			System.out.println("Dialog: " + shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage());
		View root = a.getWindow().getDecorView();
		// createBitmap throws for a zero width or height, so the decor view must already be laid
		// out, which setup did.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		// FileOutputStream throws if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// The quality argument is ignored for PNG, which is lossless.
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
