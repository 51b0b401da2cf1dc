// Stand-in for B4A's core LabelWrapper: wraps a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public String getText() {
		return getObject().getText().toString();
	}
}
