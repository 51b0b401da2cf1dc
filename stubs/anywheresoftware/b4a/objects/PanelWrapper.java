// Stand-in for B4A's core PanelWrapper: wraps a ViewGroup.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
