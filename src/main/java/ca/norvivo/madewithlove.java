/*
 * Provides a custom view that shows the text "Made with", a red heart glyph and "in B4X" inside a
 * base panel made by the designer. _initialize sets up the BA and stores the callback and event
 * name. _designercreateview then wraps the base, saves its old tag and tags it with this instance.
 * It also builds the rich text and adds a centered label that fills the base. _base_resize keeps
 * that label matched to the new base size.
 */
package ca.norvivo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class madewithlove extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is loaded once and shared by every instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call; a later call reuses it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ca.norvivo.madewithlove");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every call, so the globals step repeats even when ba already exists.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ca.norvivo.madewithlove.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _view = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public Object _tagvalue = null;
public b4a.example.dateutils _dateutils = null;
public ca.norvivo.main _main = null;
public ca.norvivo.jelocalise _jelocalise = null;
public ca.norvivo.splash _splash = null;
public ca.norvivo.b4xpages _b4xpages = null;
public ca.norvivo.b4xcollections _b4xcollections = null;
public ca.norvivo.httputils2service _httputils2service = null;
public ca.norvivo.xuiviewsutils _xuiviewsutils = null;
public String  _base_resize(double _width,double _height) throws Exception{
// Index 0 is the label added in _designercreateview, on the basis that it is the base's first
// child. It is placed at 0,0 with no animation, at the full new size.
_view.GetView((int) (0)).SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (_width),(int) (_height));
return "";
}
public String  _class_globals() throws Exception{
_tagvalue = new Object();
_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
_meventname = "";
_mcallback = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _tv = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
_view = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_base));
 // keep the original tag, then point the base view at this instance
_tagvalue = _view.getTag();
// From here on, the base view's tag gives back this instance, and the old tag is kept in
// _tagvalue.
_view.setTag((Object)(this));
_tv = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_lbl.getObject()));
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_font = anywheresoftware.b4a.keywords.Common.Typeface;
 // "Made with <red heart> in B4X", the heart drawn with FontAwesome
_cs.Initialize().Append(anywheresoftware.b4a.BA.ObjectToCharSequence("Made with ")).Typeface(_font.getFONTAWESOME()).Color(__c.Colors.Red).Append(anywheresoftware.b4a.BA.ObjectToCharSequence(__c.Chr((int) (0xf004)))).Pop().Pop().Append(anywheresoftware.b4a.BA.ObjectToCharSequence(" in B4X")).PopAll();
_tv.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_cs.getObject()));
_tv.SetTextAlignment("CENTER","CENTER");
// The label fills the base at its current size; _base_resize handles later size changes.
_view.AddView((android.view.View)(_tv.getObject()),(int) (0),(int) (0),_view.getWidth(),_view.getHeight());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
// Must come first, because ba has to exist before the instance is used.
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then always reports that no sub was found, so no sub is dispatched through
// this path.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
