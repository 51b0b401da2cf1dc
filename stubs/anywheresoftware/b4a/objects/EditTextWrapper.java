// Stand-in for B4A's core EditTextWrapper: wraps an EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
	public String getText() {
		return getObject().getText().toString();
	}
	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
