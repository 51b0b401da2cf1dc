// Stand-in for B4A's core ActivityWrapper: wraps a BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
}
