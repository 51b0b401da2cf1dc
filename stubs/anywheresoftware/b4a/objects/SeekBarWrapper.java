// Stand-in for B4A's core SeekBarWrapper: wraps a SeekBar.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
