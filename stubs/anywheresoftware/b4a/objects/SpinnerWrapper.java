// Stand-in for B4A's core SpinnerWrapper: wraps a Spinner of strings.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private Adapter adapter() {
		if (getObject().getAdapter() == null)
			getObject().setAdapter(new Adapter(getObject().getContext()));
		return (Adapter) getObject().getAdapter();
	}
	public void Clear() {
		adapter().clear();
	}
	public void Add(String item) {
		adapter().add(item);
	}
	public void AddAll(List list) {
		for (int i = 0; i < list.getSize(); i++)
			Add(String.valueOf(list.Get(i)));
	}
	// A selection made by the code raises no ItemClick.
	public void setSelectedIndex(int index) {
		ItemListener l = (ItemListener) getObject().getOnItemSelectedListener();
		if (l != null)
			l.last = index;
		getObject().setSelection(index);
	}
	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}
	public void setDropdownTextColor(int color) {
		adapter().dropdownTextColor = color;
	}

	static class Adapter extends ArrayAdapter<String> {
		int dropdownTextColor;

		Adapter(Context context) {
			super(context, android.R.layout.simple_spinner_item);
			setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			TextView v = (TextView) super.getDropDownView(position, convertView, parent);
			if (dropdownTextColor != 0)
				v.setTextColor(dropdownTextColor);
			return v;
		}
	}

	// Raises <event>_ItemClick(position, value) once for each new selection (Android reports one twice).
	public static class ItemListener implements AdapterView.OnItemSelectedListener {
		private final BA ba;
		private final String event;
		int last = -1;

		public ItemListener(BA ba, String eventName) {
			this.ba = ba;
			event = eventName + "_itemclick";
		}
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (position != last) {
				last = position;
				ba.raiseEvent2(parent, false, event, false, position, parent.getItemAtPosition(position));
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
