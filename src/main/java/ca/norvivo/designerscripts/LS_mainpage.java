/*
 * Lays out the main page for one screen: it fixes the designer AutoScale rate, scales the size and
 * text of every view handed in through the views map, then overrides the toolbar view's height.
 * The screen-size test and the orientation test only choose between branches; the toolbar comes
 * out the same in each.
 */
package ca.norvivo.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_mainpage{

public static void LS_general (BA ba, View parent, LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{




// The rate is kept in a static on LayoutBuilder, so it also governs any later getScale call in the
// process, not just this script.
LayoutBuilder.setScaleRate(0.3);
// Scales every view first, so the fixed toolbar height set below overrides the scaled value.
LayoutBuilder.scaleAll(views);

// Each branch looks the toolbar up under the key actoolbarlight1; views.get gives null when the
// layout has no such view, and the .vw access then throws a NullPointerException.
if ((LayoutBuilder.getScreenSize())>(6.5)) {
// All three branches set the same 42-dip height; at scale 2.0 that is 84 pixels.
views.get("actoolbarlight1").vw.setHeight((int)(scale*42.0));
}else {if (BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
views.get("actoolbarlight1").vw.setHeight((int)(scale*42.0));
}else {views.get("actoolbarlight1").vw.setHeight((int)(scale*42.0));
};
};

;
return ;
}
}
