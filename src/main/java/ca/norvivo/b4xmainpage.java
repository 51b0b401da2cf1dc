/*
 * Drives the main screen of a B4XPages app: it shows HTML text loaded from the assets in a WebView
 * and an audio player built on ExoPlayer. The user can switch between text versions, zoom, toggle
 * day and night colors, search, share, and play, seek or stop audio. B4XPage_Created loads the
 * layout, fills the audio spinner from _phrasemapping, adds the menu items, loads the first text
 * and prepares a stream. B4XPage_Appear and B4XPage_Foreground rebuild the header strings, and
 * every LoadHtml call puts _current_html in front of the content. The flags _playerready,
 * _medialoaded and _isplaying decide every player action, and _tmrprogression calls
 * _updateprogress while audio plays.
 */
package ca.norvivo;

import adr.stringfunctions.stringfunctions;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import uk.co.martinpearman.b4a.webkit.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

/**
 * Implements SubDelegator so the BA runtime can dispatch subs by name. callSub handles only
 * B4XPAGE_CREATED directly and returns SubNotFound for every other name, so those are resolved
 * through the method table in htSubs.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so every instance shares it; it is filled once, by the first instance whose
	 * innerInitialize finds it null.
	 */
	private static HashMap<String, Method> htSubs;

public Common __c = null;
public B4XViewWrapper _rootview = null;
public B4XViewWrapper.XUI _xui = null;
public boolean _firsttime = false;
public Timer _timerdelay = null;
public int _audioindex = 0;
public SimpleExoPlayerWrapper _lecteuraudio = null;
public Timer _tmrprogression = null;
public boolean _isplaying = false;
public boolean _playerready = false;
public boolean _medialoaded = false;
public B4XViewWrapper _btnplay = null;
public B4XViewWrapper _btnpause = null;
public B4XViewWrapper _btnstop = null;
public B4XViewWrapper _btnavancer = null;
public B4XViewWrapper _btnreculer = null;
public B4XViewWrapper _seekbar = null;
public B4XViewWrapper _lbltempsactuel = null;
public B4XViewWrapper _lbldureetotale = null;
public B4XViewWrapper _lbltitre = null;
public String _loc_messservice1 = "";
public String _loc_messservice2 = "";
public ButtonWrapper _btnamoins = null;
public ButtonWrapper _btnaplus = null;
public ButtonWrapper _btncourriel = null;
public ButtonWrapper _btngosearch = null;
public ButtonWrapper _btnjournuit = null;
public ButtonWrapper _btnshare = null;
public EditTextWrapper _edtrecherche = null;
public LabelWrapper _lblnbmots = null;
public ImageViewWrapper _logofacebook = null;
public ImageViewWrapper _logoheritage = null;
public ImageViewWrapper _logotwitter = null;
public SpinnerWrapper _spnaudio = null;
public WebViewWrapper _webview1 = null;
public LabelWrapper _lblp = null;
public LabelWrapper _lbln = null;
public Object _findlistener = null;
public int _textzoom = 0;
public Phone _phone = null;
public WebViewSettings _webviewsettings = null;
public WebViewExtras _webviewextras = null;
public String _html_header_light = "";
public String _html_footer = "";
public String _html_header_dark = "";
public String _current_html = "";
public String _fontsizestyle = "";
public String _bodyopen = "";
public String _bodystyle = "";
public int _fontsizepx = 0;
public String _textcolorlight = "";
public String _bgcolorlight = "";
public String _textcolordark = "";
public String _bgcolordark = "";
public String _contenthtml = "";
public boolean _isnightmode = false;
public stringfunctions _pfun = null;
public String _audiomapping_lasttitle = "";
public String _audiomapping_currenttitle = "";
public boolean _isinitialized = false;
public String _loc_hintchoisiraudio = "";
public String _loc_btnarafra = "";
public String _loc_btnarang = "";
public String _loc_btnfrang = "";
public String _loc_btnfra = "";
public String _loc_hintrecherche = "";
public String _loc_messtrouve = "";
public String _loc_btnapropos = "";
public String _loc_btnglossaire = "";
public String _loc_messapropos = "";
public String _loc_messtitre = "";
public String _loc_btnarabe = "";
public String _loc_messsynthese = "";
public String _loc_messui = "";
public String _playerstate = "";
public String _selectedaudioname = "";
public PanelWrapper _pnlmenu = null;
public ACToolbarLightWrapper _actoolbarlight1 = null;
public ACActionBar _actionbar = null;
public Map _phrasemapping = null;
public boolean _menuhandled = false;
public B4XViewWrapper _btnspinner = null;
public dateutils _dateutils = null;
public main _main = null;
public jelocalise _jelocalise = null;
public splash _splash = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Creates the BA wrapper only once per instance, then runs class_globals so that every field
	 * holds a fresh wrapper or default. In shell mode the method is invoked directly by
	 * reflection; otherwise it is raised as an event. Either way, all other methods depend on this
	 * having run first, because the view and player fields are null until then.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(_ba, this, htSubs, "ca.norvivo.b4xmainpage");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
			return;
		}
		this.ba.raiseEvent2(null, true, "class_globals", false);
	}

/**
 * Moves the text baseline by shift pixels. It adds the same amount in both the draw pass and the
 * measure pass, so the measured layout matches where the glyphs are painted.
 */
public static class VerticalAlignedSpan extends MetricAffectingSpan {
	int shift;
	public VerticalAlignedSpan(int shift) {
		this.shift = shift;
	}
	@Override
	public void updateDrawState(TextPaint tp) {
		tp.baselineShift += shift;
	}
	@Override
	public void updateMeasureState(TextPaint tp) {
		tp.baselineShift += shift;
	}
}
/**
 * Only logs. _firsttime is set to true in B4XPage_Created and is never set back, so after creation
 * this logs on every tap of the navigation icon.
 */
public String  _actoolbarlight1_navigationitemclick() throws Exception{
if (_firsttime) {
Common.LogImpl("62555905","Click sur la barre titre du Du'a",0);
}
return "";
}
/**
 * _sender is not used. The label is handed to b4xpages, and the same string later comes back as
 * the tag in _b4xpage_menuclick, which matches it against the _loc_ labels.
 */
public String  _addmenuitem(Object _sender,String _itemlabel) throws Exception{
b4xpages._addmenuitem(ba,this,_itemlabel);
return "";
}
/**
 * Rebuilds the style strings each time the page appears. With _fontsizepx at 20,
 * _html_header_light becomes <body
 * style="font-size:20px;color:black;background-color:#FCFCFC;margin:0.3em;...line-height: 1.4;">
 * and the dark header uses the two dark colors instead.
 */
public String  _b4xpage_appear() throws Exception{
Common.LogImpl("6524293","B4XMainPage appara\u00eet",Colors.Red);
_fontsizepx = 20;
_textcolorlight = "color:black;";
_bgcolorlight = "background-color:#FCFCFC;";
_textcolordark = "color:#e5fdff;";
_bgcolordark = "background-color:#112836;";
_fontsizestyle = "font-size:"+BA.NumberToString(_fontsizepx)+"px;";
// Chr(34) is the double quote that opens the style attribute; _bodystyle closes it with a second
// Chr(34) followed by ">".
_bodyopen = "<body style="+BA.ObjectToString(Common.Chr(34));
_bodystyle = "margin:0.3em;padding:0.3em;width:95%;float:center;line-height: 1.4;"+BA.ObjectToString(Common.Chr(34))+">";
_html_header_light = _bodyopen+_fontsizestyle+_textcolorlight+_bgcolorlight+_bodystyle;
_html_header_dark = _bodyopen+_fontsizestyle+_textcolordark+_bgcolordark+_bodystyle;
_html_footer = "</body>";
_lblnbmots.setText(BA.ObjectToCharSequence(""));
_lbln.setText(BA.ObjectToCharSequence(""));
_lblp.setText(BA.ObjectToCharSequence(""));
// Resets the page to the light header, so the next LoadHtml shows light colors whatever the
// earlier toggle state was.
_current_html = _html_header_light;
_pfun._initialize(ba);
CSBuilder _sb = new CSBuilder();
BitmapDrawable _d = new BitmapDrawable();
// The home.png asset becomes the toolbar navigation icon; its taps reach
// _actoolbarlight1_navigationitemclick.
_d.Initialize(Common.LoadBitmap(File.getDirAssets(),"home.png").getObject());
_actoolbarlight1.setNavigationIconDrawable(_d.getObject());
// CSBuilder wraps the localized title in a white foreground span. PopAll closes the span before
// the CharSequence is taken.
_actoolbarlight1.setTitle(BA.ObjectToCharSequence(_sb.Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence(_loc_messtitre)).PopAll().getObject()));
b4xpages._settitle(ba,this,"Ismaili Du'a - FOI 2025");
_actionbar.Initialize(ba);
_actionbar.setShowUpIndicator(false);
_actoolbarlight1.InitMenuListener();
_actoolbarlight1.setColor(-13399863);
_actoolbarlight1.setColor(-14261089);
Common.LogImpl("6524334","Size of menu ToolBar "+BA.NumberToString(_actoolbarlight1.getMenu().Size()),Colors.Green);
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _actoolbarlight1.getObject())).RunMethod("setPopupTheme",new Object[]{new XmlLayoutBuilder().GetResourceId("style","ToolbarMenu")});
JavaObject _toolbar = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _actoolbarlight1.getObject());
// The toolbar is wrapped as a JavaObject so _setoverflowiconcolor can call getOverflowIcon on the
// native view.
_setoverflowiconcolor(_toolbar,Colors.White);
_timerdelay.setEnabled(false);
// The progress timer resumes only while audio is playing on a ready player. The direct
// _updateprogress call refreshes the seek bar at once instead of waiting for the first 500 ms
// tick.
if (_isplaying && _playerready) {
_tmrprogression.setEnabled(true);
_updateprogress();
}
_setstatusbarcolor(-12156236);
_setstatusbarcolor(-14261089);
return "";
}
/**
 * Stops only the progress timer. The player itself is not paused here, so audio that is playing
 * keeps playing while the page is in the background.
 */
public String  _b4xpage_background() throws Exception{
Common.LogImpl("6589826","B4XMainPage en arri\u00e8re-plan",Colors.Red);
_tmrprogression.setEnabled(false);
return "";
}
/**
 * Runs the close handler as a resumable sub and hands its wrapper to B4XPages. The framework waits
 * for its boolean result, and this handler always completes with true after releasing the player.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for the close request. State 0 logs; state 1 goes to 3 only when _playerready is
 * set, otherwise straight to 4. State 3 releases the player, and state 4 stops the timer and
 * returns true.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("6786433","B4XMainPage Close request",Colors.Red);
Common.LogImpl("6786436","Demande de fermeture",0);
continue;

case 1:
this.state = 4;
if (parent._playerready) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
// The player is paused before it is released. Clearing _playerready and _medialoaded afterwards
// makes a later _loadaudio or _loadurl call _initplayer again instead of using the released
// instance.
parent._lecteuraudio.Pause();
parent._lecteuraudio.Release();
parent._playerready = false;
parent._medialoaded = false;
continue;

case 4:
this.state = -1;
parent._tmrprogression.setEnabled(false);
parent._isplaying = false;
Common.ReturnFromResumableSub(this, true);
return;

default:
continue;
            }
        }
}
}

/**
 * Order matters here. LoadLayout binds the view fields, so it must come first, and the localized
 * strings must be loaded before the spinner and the menu, because both use the _loc_ values.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_rootview = _root1;
_root1.LoadLayout("MainPage",ba);
// Turns on event logging in the B4XPages manager; _initialize sets the same flag.
b4xpages._getmanager(ba)._logevents = true;
Common.LogImpl("6458756","Dans MainPage, Page cr\u00e9\u00e9e dans Scratc",Colors.Red);
_firsttime = true;
_lbltitre.setText(BA.ObjectToCharSequence(""));
// Creates the player only once; on a later creation _playerready is still true unless close
// released it.
if (Common.Not(_playerready)) {
_initplayer();
}
_audioindex = 0;
if (_firsttime) {
Common.LogImpl("6458774","Affiche Acitivity Create First Time",0);
}
// Sets a 500 ms interval; ticks arrive in _tmrprogression_tick. The timer stays disabled until
// Play or B4XPage_Appear enables it.
_tmrprogression.Initialize(ba,"tmrProgression",500L);
// Must run before _loadlocalizedstrings, which reads jelocalise._strings and jelocalise._language.
jelocalise._initlanguage(ba);
_loadlocalizedstrings();
// Maps spinner positions to the base names of the audio assets: position 1 gives "Alba", which
// _spnaudio_itemclick turns into alba.ogg. Key 0 is reserved for the placeholder and has no file.
_phrasemapping.Initialize();
_phrasemapping.Put(0,"vide");
_phrasemapping.Put(1,"Alba");
_phrasemapping.Put(2,"Bruna");
_phrasemapping.Put(3,"Cyril");
_phrasemapping.Put(4,"Dorian");
_phrasemapping.Put(5,"Elsa");
_phrasemapping.Put(6,"Fabien");
_spnaudio.Clear();
_spnaudio.AddAll(Common.ArrayToList(new String[]{_loc_hintchoisiraudio}));
// Entry 0 is the placeholder already shown as the hint
final BA.IterableList group7 = _phrasemapping.Keys();
final int groupLen7 = group7.getSize();
// A B4A Map keeps insertion order, so with key 0 skipped, the spinner row at position n shows the
// name stored under key n, the same key _spnaudio_itemclick looks up.
for (int index7 = 0; index7 < groupLen7; index7++) {
int _k = (int) BA.ObjectToNumber(group7.Get(index7));
if (_k != 0) {
_spnaudio.Add(BA.ObjectToString(_phrasemapping.Get(_k)));
}
}
// _audioindex was just set to 0, so the hint row is selected and no file is loaded yet.
_spnaudio.setSelectedIndex(_audioindex);
_spnaudio.setDropdownBackgroundColor(Colors.ARGB(255,38,100,159));
_spnaudio.setDropdownTextColor(Colors.White);
_webview1.setZoomEnabled(false);
// Each label added here must equal one of the strings tested in _b4xpage_menuclick, or its tap
// does nothing.
_addmenuitem(this,_loc_btnglossaire);
_addmenuitem(this,_loc_btnarafra);
_addmenuitem(this,_loc_btnarang);
_addmenuitem(this,_loc_btnfrang);
_addmenuitem(this,_loc_btnfra);
_addmenuitem(this,_loc_btnarabe);
_addmenuitem(this,_loc_btnapropos);
Common.LogImpl("6458836","Dans B4XPage_Created, avant logodua",Colors.Red);
// True here means the page is currently light. _btnjournuit_click swaps light for dark when this
// flag is true, and then sets it to false.
_isnightmode = true;
_fontsizepx = 20;
// Text zoom is a percentage; the plus and minus buttons move it in steps of 10, so 105 becomes 115
// or 95.
_textzoom = 105;
_webviewextras.Initialize(_webview1.getObject());
_webviewextras.GetSettings().SetTextZoom(_textzoom);
// English selects the English parallel text; any other language code falls back to the French one.
if (jelocalise._language.equals("en")) {
_contenthtml = File.GetText(File.getDirAssets(),"phrases_arang.html");
} else {
_contenthtml = File.GetText(File.getDirAssets(),"phrases_arafra.html");
}
// A page is always header, then content, then footer. _contenthtml keeps only the body part, so
// the color toggle and the search can rebuild the page.
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
_webviewextras.Initialize(_webview1.getObject());
_webviewextras.GetSettings().SetTextZoom(_textzoom);
// Prepares a remote stream at startup and sets _medialoaded, so Play works before any spinner
// choice.
_loadurl("https://audio.example/stream.mp3");
return "";
}
/**
 * Same as going to the background: only the timer stops, and playback is not touched.
 */
public String  _b4xpage_disappear() throws Exception{
Common.LogImpl("6720898","B4XMainPage dispara\u00eet",Colors.Red);
_tmrprogression.setEnabled(false);
return "";
}
/**
 * Repeats the header rebuild from B4XPage_Appear without the toolbar setup. It also resets
 * _current_html to the light header, but it does not reload the WebView. When audio is playing,
 * progress is refreshed once, but the timer is not re-enabled here.
 */
public String  _b4xpage_foreground() throws Exception{
Common.LogImpl("6655364","B4XMainPage au premier plan",Colors.Red);
_fontsizepx = 20;
_textcolorlight = "color:black;";
_bgcolorlight = "background-color:#FCFCFC;";
_textcolordark = "color:#e5fdff;";
_bgcolordark = "background-color:#112836;";
_fontsizestyle = "font-size:"+BA.NumberToString(_fontsizepx)+"px;";
_bodyopen = "<body style="+BA.ObjectToString(Common.Chr(34));
_bodystyle = "margin:0.3em;padding:0.3em;width:95%;float:center;line-height: 1.4;"+BA.ObjectToString(Common.Chr(34))+">";
_html_header_light = _bodyopen+_fontsizestyle+_textcolorlight+_bgcolorlight+_bodystyle;
_html_header_dark = _bodyopen+_fontsizestyle+_textcolordark+_bgcolordark+_bodystyle;
_html_footer = "</body>";
_lblnbmots.setText(BA.ObjectToCharSequence(""));
_lbln.setText(BA.ObjectToCharSequence(""));
_lblp.setText(BA.ObjectToCharSequence(""));
_current_html = _html_header_light;
_pfun._initialize(ba);
if (_isplaying && _playerready) {
_updateprogress();
}
return "";
}
/**
 * Each if is tested on its own, with no else. If two localized labels were equal, one tap would
 * run both handlers. A tag that matches none of the labels does nothing. _menuhandled is cleared
 * here but not read in this method.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
_menuhandled = false;
if ((_tag).equals(_loc_btnfrang)) {
_btnfrang_click();
}
if ((_tag).equals(_loc_btnarabe)) {
_btnarabe_click();
}
if ((_tag).equals(_loc_btnarang)) {
_btnarang_click();
}
if ((_tag).equals(_loc_btnarafra)) {
_btnarafra_click();
}
if ((_tag).equals(_loc_btnfra)) {
_btnfra_click();
}
if ((_tag).equals(_loc_btnglossaire)) {
_btnglossaire_click();
}
if ((_tag).equals(_loc_btnapropos)) {
_btnapropos_click();
}
return "";
}
/**
 * Each tap lowers the zoom by 10 percent, for example from 105 to 95 and then 85. _fontsizepx
 * changes as well, but it only affects the header when _fontsizestyle is rebuilt, and that rebuild
 * resets it to 20 first.
 */
public String  _btnamoins_click() throws Exception{
_fontsizepx -= 2;
_textzoom -= 10;
_webviewextras.GetSettings().SetTextZoom(_textzoom);
return "";
}
/**
 * Mirror of the minus button: 105 becomes 115 and then 125.
 */
public String  _btnaplus_click() throws Exception{
_fontsizepx += 2;
_textzoom += 10;
_webviewextras.GetSettings().SetTextZoom(_textzoom);
return "";
}
/**
 * About opens the splash activity instead of showing text in the WebView.
 */
public String  _btnapropos_click() throws Exception{
Common.StartActivity(ba,"splash");
return "";
}
/**
 * Reloading the text from the asset also drops any <mark> tags that _btngosearch_click1 inserted
 * into the previous _contenthtml.
 */
public String  _btnarabe_click() throws Exception{
_contenthtml = File.GetText(File.getDirAssets(),"phrases_arabe.html");
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
return "";
}
public String  _btnarafra_click() throws Exception{
_contenthtml = File.GetText(File.getDirAssets(),"phrases_arafra.html");
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
return "";
}
public String  _btnarang_click() throws Exception{
_contenthtml = File.GetText(File.getDirAssets(),"phrases_arang.html");
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
return "";
}
/**
 * Player exceptions are logged and swallowed, so a failing seek never reaches the caller.
 */
public String  _btnavancer_click() throws Exception{
try {
if (_playerready && _medialoaded) {
long _position = _lecteuraudio.getPosition();
long _duration = _lecteuraudio.getDuration();
// Skip forward 10 seconds, capped at the end of the track
long _target = _position + 10000L;
// Example: position 95000 and duration 100000 give a target of 105000, which is capped to 100000.
// The cast to int limits positions to about 24 days, far beyond any track.
_lecteuraudio.setPosition((int) (_target <= _duration ? _target : _duration));
_updateprogress();
}
}
       catch (Exception e8) {
			ba.setLastException(e8);Common.LogImpl("63407887","Erreur Avancer: " + BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Opens an email composer with a single recipient and no subject or body.
 */
public String  _btncourriel_click() throws Exception{
Phone.Email _e = new Phone.Email();
_e.To.Add("info@mailbox.example");
Common.StartActivity(ba,_e.GetIntent());
return "";
}
public String  _btnfra_click() throws Exception{
_contenthtml = File.GetText(File.getDirAssets(),"phrases_fra.html");
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
return "";
}
public String  _btnfrang_click() throws Exception{
_contenthtml = File.GetText(File.getDirAssets(),"phrases_frang.html");
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
return "";
}
public String  _btnglossaire_click() throws Exception{
_contenthtml = File.GetText(File.getDirAssets(),"dua_explications_eng.html");
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
return "";
}
/**
 * Searches with the native WebView find feature. The match count arrives asynchronously through
 * FindListener callbacks, so the work runs as a resumable sub that waits for them.
 */
public void  _btngosearch_click() throws Exception{
ResumableSub_btnGoSearch_Click rsub = new ResumableSub_btnGoSearch_Click(this);
rsub.resume(ba, null);
}
/**
 * Fields keep their values between resume calls; the last callback arguments are stored here.
 */
public static class ResumableSub_btnGoSearch_Click extends BA.ResumableSub {
public ResumableSub_btnGoSearch_Click(b4xmainpage parent) {
this.parent = parent;
}
b4xmainpage parent;
String _searchtext = "";
int _activematchordinal = 0;
int _numberofmatches = 0;
boolean _isdonecounting = false;
JavaObject _jo = null;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_searchtext = "";
_activematchordinal = 0;
_numberofmatches = 0;
_isdonecounting = false;
// Clears the count and the arrow labels from any earlier search before the new one starts.
parent._lblnbmots.setText(BA.ObjectToCharSequence(""));
parent._lblp.setText(BA.ObjectToCharSequence(""));
parent._lbln.setText(BA.ObjectToCharSequence(""));
Phone.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) parent._rootview.getObject()));
_searchtext = parent._edtrecherche.getText().trim();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), parent._webview1.getObject());
// Creates a dynamic proxy for WebView.FindListener. Each callback is raised as the event
// findlistener_event with the method name and an argument array, and the WaitFor in state 3
// receives them.
parent._findlistener = _jo.CreateEventFromUI(ba,"android.webkit.WebView.FindListener","FindListener",Common.Null);
_jo.RunMethod("setFindListener",new Object[]{parent._findlistener});
// findAllAsync returns at once. The WebView then reports results through onFindResultReceived,
// possibly several times, and only the last report has isDoneCounting set to true.
_jo.RunMethod("findAllAsync",new Object[]{_searchtext});
continue;

case 1:
// Loop until the WebView reports that counting is done
this.state = 3;
continue;

case 3:
this.state = 4;
// Suspends here; when an event arrives the sub resumes in state 17. State 17 unpacks the event and
// moves to state 4, which goes on to 10 only once counting is done, and otherwise loops back
// through state 1 to wait again.
Common.WaitFor("findlistener_event", ba, this, null);
this.state = 17;
return;

case 4:
this.state = 9;
if (_isdonecounting) {
this.state = 6;
}
continue;

case 6:
this.state = 10;
continue;

case 9:
this.state = 1;
continue;

case 10:
this.state = 11;
// Shows the final match count from the last FindListener report.
parent._lblnbmots.setText(BA.ObjectToCharSequence(_numberofmatches));
continue;

case 11:
this.state = 16;
// With at least one match, the arrow labels appear, and tapping them calls findNext. With zero
// matches, the count label is cleared instead of showing 0.
if (!parent._lblnbmots.getText().equals("0")) {
this.state = 13;
} else {
this.state = 15;
}
continue;

case 13:
this.state = 16;
parent._lblp.setText(BA.ObjectToCharSequence(" < "));
parent._lbln.setText(BA.ObjectToCharSequence(" >"));
continue;

case 15:
this.state = 16;
parent._lblnbmots.setText(BA.ObjectToCharSequence(""));
continue;

case 16:
this.state = -1;
continue;

case 17:
this.state = 4;
// The order follows the FindListener callback signature: active match ordinal, number of matches,
// done flag.
_methodname = (String) result[0];
_args = (Object[]) result[1];
_activematchordinal = (int) BA.ObjectToNumber(_args[0]);
_numberofmatches = (int) BA.ObjectToNumber(_args[1]);
_isdonecounting = BA.ObjectToBoolean(_args[2]);
continue;

default:
continue;
            }
        }
}
}

/**
 * A string-based search that edits _contenthtml itself. It does nothing when the search text is
 * empty or does not occur in the text, compared case-insensitively.
 */
public String  _btngosearch_click1() throws Exception{
_lblnbmots.setText(BA.ObjectToCharSequence(""));
_lbln.setText(BA.ObjectToCharSequence(""));
_lblp.setText(BA.ObjectToCharSequence(""));
Phone.HideKeyboard((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout) _rootview.getObject()));
String _searchtext = _edtrecherche.getText().trim();
if (!_searchtext.equals("") && _contenthtml.toLowerCase().contains(_searchtext.toLowerCase())) {
int _nbmots = _countoccurrences(_contenthtml,_searchtext);
// _countoccurrences returns the number of characters removed, so dividing by the search length
// gives the count. Example: "abcab" searched for "ab" returns 4, 4/2 = 2.0, and the label shows
// "2" followed by _loc_messtrouve.
_lblnbmots.setText(BA.ObjectToCharSequence(BA.NumberToString(_nbmots / (double) _searchtext.length())+_loc_messtrouve));
// The highlight is written into _contenthtml, so it stays through later reloads such as the color
// toggle, until another text is read from the assets.
_contenthtml = _highlightmatch(_contenthtml,_searchtext);
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
}
return "";
}
/**
 * Toggles colors by plain string replacement in the header, which works only while _current_html
 * still contains the exact color strings. If it does not, the replace changes nothing, but the
 * flag still flips and the page reloads.
 */
public String  _btnjournuit_click() throws Exception{
if (_isnightmode) {
_current_html = _current_html.replace(_textcolorlight,_textcolordark);
_current_html = _current_html.replace(_bgcolorlight,_bgcolordark);
_isnightmode = false;
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
} else {
_current_html = _current_html.replace(_textcolordark,_textcolorlight);
_current_html = _current_html.replace(_bgcolordark,_bgcolorlight);
_isnightmode = true;
_webview1.LoadHtml(_current_html+_contenthtml+_html_footer);
}
return "";
}
/**
 * The timer is left running, but _updateprogress returns early once _isplaying is false, so the
 * display simply freezes.
 */
public String  _btnpause_click() throws Exception{
try {
if (_playerready && _isplaying) {
_lecteuraudio.Pause();
_isplaying = false;
Common.LogImpl("63276805","Pause",0);
}
}
       catch (Exception e9) {
			ba.setLastException(e9);Common.LogImpl("63276808","Erreur Pause: " + BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Play needs both a ready player and a prepared source; without one it only shows an info dialog.
 * It enables the timer so progress updates every 500 ms.
 */
public String  _btnplay_click() throws Exception{
try {
if (_playerready && _medialoaded) {
_lecteuraudio.Play();
_isplaying = true;
_tmrprogression.setEnabled(true);
Common.LogImpl("63211270","Lecture en cours",0);
} else {
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Aucun fichier charg\u00e9"),BA.ObjectToCharSequence("Info"));
}
}
       catch (Exception e7) {
			ba.setLastException(e7);Common.LogImpl("63211275","Erreur Play: " + BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Example: at position 4000 the target is -6000, which is clamped to 0.
 */
public String  _btnreculer_click() throws Exception{
try {
if (_playerready && _medialoaded) {
// Skip back 10 seconds, not before the start
long _position = _lecteuraudio.getPosition() - 10000L;
_lecteuraudio.setPosition((int) (_position < 0L ? 0L : _position));
_updateprogress();
}
}
       catch (Exception e8) {
			ba.setLastException(e8);Common.LogImpl("63473422","Erreur Reculer: " + BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Shares the current text as plain text, cleaned of the known markup by _cleanhtml, through the
 * system chooser.
 */
public String  _btnshare_click() throws Exception{
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.PutExtra("android.intent.extra.TEXT",_cleanhtml(_contenthtml));
_i.SetType("text/plain");
_i.WrapAsIntentChooser("Share Via");
Common.StartActivity(ba,_i.getObject());
return "";
}
/**
 * Opens the spinner dropdown from a separate button by calling the native performClick through
 * reflection.
 */
public String  _btnspinner_click() throws Exception{
Reflection _r = new Reflection();
_r.Target = _spnaudio.getObject();
_r.RunMethod("performClick");
return "";
}
/**
 * Stop is pause plus a seek to 0, with the display reset. _medialoaded stays true, so Play starts
 * again from the beginning without reloading.
 */
public String  _btnstop_click() throws Exception{
try {
if (_playerready) {
_lecteuraudio.Pause();
_lecteuraudio.setPosition(0);
_isplaying = false;
_tmrprogression.setEnabled(false);
((SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(), (SeekBar) _seekbar.getObject())).setValue(0);
_lbltempsactuel.setText(BA.ObjectToCharSequence("00:00"));
Common.LogImpl("63342352","Arr\u00eat",0);
}
}
       catch (Exception e10) {
			ba.setLastException(e10);Common.LogImpl("63342355","Erreur Stop: " + BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Example: 3725000 ms is 3725 s, which gives 5 seconds, 62 total minutes, 2 minutes and 1 hour, so
 * the result is "1h2mn5secondes".
 */
public String  _formatdurationverbose(long _millisec) throws Exception{
long _totalseconds = (long) (_millisec / 1000.0);
int _seconds = (int) (_totalseconds % 60L);
long _totalminutes = (long) (_totalseconds / 60.0);
int _minutes = (int) (_totalminutes % 60L);
return BA.NumberToString((int) (_totalminutes / 60.0))+"h"+BA.NumberToString(_minutes)+"mn"+BA.NumberToString(_seconds)+"secondes";
}
/**
 * Creates the player if needed, stops current playback and prepares a file from the given
 * directory. _medialoaded is set right after Prepare, but the total duration is filled in later by
 * _lecteuraudio_ready.
 */
public String  _loadaudio(String _directory,String _filename) throws Exception{
Common.LogImpl("63080193","ChargerAudio : "+_filename,Colors.Red);
try {
if (Common.Not(_playerready)) {
_initplayer();
}
if (Common.Not(_playerready)) {
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Impossible d'initialiser le lecteur"),BA.ObjectToCharSequence("Erreur"));
return "";
}
if (_isplaying) {
_lecteuraudio.Pause();
_isplaying = false;
}
_lecteuraudio.Prepare(_lecteuraudio.CreateFileSource(_directory,_filename));
_medialoaded = true;
// Both branches clear the title, and the duration label is reset again just below, so the result
// is the same either way.
if (_audioindex != 0) {
_lbltitre.setText(BA.ObjectToCharSequence(""));
} else {
_lbltitre.setText(BA.ObjectToCharSequence(""));
_lbldureetotale.setText(BA.ObjectToCharSequence("--:--"));
}
_lbldureetotale.setText(BA.ObjectToCharSequence("--:--"));
_lbltempsactuel.setText(BA.ObjectToCharSequence("00:00"));
((SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(), (SeekBar) _seekbar.getObject())).setValue(0);
Common.LogImpl("63080230","Fichier charg\u00e9: "+_filename,0);
}
       catch (Exception e32) {
			ba.setLastException(e32);Common.LogImpl("63080233","Erreur lors du chargement: " + BA.ObjectToString(Common.LastException(ba)),0);
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Erreur de chargement du fichier"),BA.ObjectToCharSequence("Erreur"));
_medialoaded = false;
}
return "";
}
/**
 * Same flow as _loadaudio, but for a URI source; the seek bar is not reset here.
 */
public String  _loadurl(String _url) throws Exception{
try {
if (Common.Not(_playerready)) {
_initplayer();
}
if (Common.Not(_playerready)) {
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Impossible d'initialiser le lecteur"),BA.ObjectToCharSequence("Erreur"));
return "";
}
if (_isplaying) {
_lecteuraudio.Pause();
_isplaying = false;
}
_lecteuraudio.Prepare(_lecteuraudio.CreateUriSource(_url));
_medialoaded = true;
_lbltitre.setText(BA.ObjectToCharSequence(""));
_lbldureetotale.setText(BA.ObjectToCharSequence("--:--"));
_lbltempsactuel.setText(BA.ObjectToCharSequence("00:00"));
Common.LogImpl("63145750","URL charg\u00e9e: "+_url,0);
}
       catch (Exception e31) {
			ba.setLastException(e31);Common.LogImpl("63145753","Erreur lors du chargement URL: " + BA.ObjectToString(Common.LastException(ba)),0);
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Erreur de chargement du stream"),BA.ObjectToCharSequence("Erreur"));
_medialoaded = false;
}
return "";
}
/**
 * Creates a fresh wrapper or default for every field. Runs from innerInitialize before the page is
 * used, and the layout load in B4XPage_Created later binds the view wrappers to real views.
 */
public String  _class_globals() throws Exception{
_rootview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_firsttime = false;
_timerdelay = new Timer();
_audioindex = 0;
_lecteuraudio = new SimpleExoPlayerWrapper();
_tmrprogression = new Timer();
_isplaying = false;
_playerready = false;
_medialoaded = false;
_btnplay = new B4XViewWrapper();
_btnpause = new B4XViewWrapper();
_btnstop = new B4XViewWrapper();
_btnavancer = new B4XViewWrapper();
_btnreculer = new B4XViewWrapper();
_seekbar = new B4XViewWrapper();
_lbltempsactuel = new B4XViewWrapper();
_lbldureetotale = new B4XViewWrapper();
_lbltitre = new B4XViewWrapper();
_loc_messservice1 = "";
_loc_messservice2 = "";
_btnamoins = new ButtonWrapper();
_btnaplus = new ButtonWrapper();
_btncourriel = new ButtonWrapper();
_btngosearch = new ButtonWrapper();
_btnjournuit = new ButtonWrapper();
_btnshare = new ButtonWrapper();
_edtrecherche = new EditTextWrapper();
_lblnbmots = new LabelWrapper();
_logofacebook = new ImageViewWrapper();
_logoheritage = new ImageViewWrapper();
_logotwitter = new ImageViewWrapper();
_spnaudio = new SpinnerWrapper();
_webview1 = new WebViewWrapper();
_lblp = new LabelWrapper();
_lbln = new LabelWrapper();
_findlistener = new Object();
_textzoom = 0;
_phone = new Phone();
_webviewsettings = new WebViewSettings();
_webviewextras = new WebViewExtras();
_html_header_light = "";
_html_footer = "";
_html_header_dark = "";
_current_html = "";
_fontsizestyle = "";
_bodyopen = "";
_bodystyle = "";
_fontsizepx = 0;
_textcolorlight = "";
_bgcolorlight = "";
_textcolordark = "";
_bgcolordark = "";
_contenthtml = "";
_isnightmode = false;
_pfun = new stringfunctions();
_audiomapping_lasttitle = "";
_audiomapping_currenttitle = "";
_isinitialized = false;
_loc_hintchoisiraudio = "";
_loc_btnarafra = "";
_loc_btnarang = "";
_loc_btnfrang = "";
_loc_btnfra = "";
_loc_hintrecherche = "";
_loc_messtrouve = "";
_loc_btnapropos = "";
_loc_btnglossaire = "";
_loc_messapropos = "";
_loc_messtitre = "";
_loc_btnarabe = "";
_loc_messsynthese = "";
_loc_messui = "";
_playerstate = "";
_selectedaudioname = "";
_pnlmenu = new PanelWrapper();
_actoolbarlight1 = new ACToolbarLightWrapper();
_actionbar = new ACActionBar();
_phrasemapping = new Map();
_menuhandled = false;
_btnspinner = new B4XViewWrapper();
return "";
}
// Strips markup and diacritics so the text can be shared as plain text
public String  _cleanhtml(String _s) throws Exception{
// Each replace matches only the exact literal, so markup written any other way stays in the
// output. Order matters: tags go first, <br> becomes a newline, </h3> and <p> become blank lines,
// then letters with diacritics become plain ASCII, and finally some names are respelled. "Mawlana"
// is replaced before "Mawla", and the result no longer contains "Mawla".
return _s.replace("<html lang=\"fr\">","").replace("<head>","").replace("</head>","")
.replace("<meta charset=\"utf-8","").replace("<style>","").replace("</style>","")
.replace("<body lang=\"fr\" link=\"#0563C1\" vlink=\"#954F72\">","")
.replace("<a name=\"debut\"></a>","")
.replace("<h1 style=\"font-size:130%;background-color:#26649F;color:#FFFFFF;text-align:center;\">","")
.replace("<p style=\"font-size:65%;text-align:center;\">","").replace("<br>","\n")
.replace("<p style=\"text-align:center;\">","").replace("<a href=\"#chapitre1\">","")
.replace("<a href=\"#chapitre2\">","").replace("<a href=\"#chapitre3\">","")
.replace("<a href=\"#chapitre4\">","").replace("<a href=\"#chapitre5\">","")
.replace("<a href=\"#chapitre6\">","").replace("<a name=\"chapitre1\"></a>","")
.replace("<a name=\"chapitre2\"></a>","").replace("<a name=\"chapitre3\"></a>","")
.replace("<a name=\"chapitre4\"></a>","").replace("<a name=\"chapitre5\"></a>","")
.replace("<a name=\"chapitre6\"></a>","")
.replace("<h3 style=\"font-size:120%;background-color:#26649F;color:#FFFFFF;text-align:center;\">","")
.replace("<a href=\"#debut\">","")
.replace("<img src=\"file:///android_asset/up_blanc_petit.png\" align=\"right\">","")
.replace("</a>","").replace("</h3>","\n\n").replace("<b>","").replace("</b>","").replace("<i>","")
.replace("</i>","").replace("<p style=\"text-align:right;\">","").replace("</body>","")
.replace("</html>","").replace("<img src=\"file:///android_asset/imamali.jpg\">","")
.replace("</h1>","").replace("&#8593;","").replace("<span style=\"font-size:85%;\">","")
.replace("</span>","").replace("&nbsp;"," ").replace("<p>","\n\n").replace("</p>","")
.replace("\u0101","a").replace("\u012b","i").replace("\u1e24","H").replace("\u016b","u")
.replace("\u1e25","h").replace("\u0100","A").replace("\u1e93","z").replace("\u1e63","s")
.replace("\u1e92","Z").replace("Hasan","Hassan").replace("\u1e6d","t").replace("Husayn","Hussayn")
.replace("al-Nisa","Al-Nissa").replace("Ya Sin","Yassine").replace("Dhu-l-Faqar","Zulfikar")
.replace("Ikhl\u0101\u1e63","Ikhl\u0101s\u1e63e").replace("Chapitre 2","").replace("Chapitre 3","")
.replace("Chapitre 4","").replace("Chapitre 5","").replace("Chapitre 6","").replace("1:1-7","")
.replace("4:59","").replace("36:12","").replace("5:67","").replace("48:10","").replace("8:27","")
.replace("112:1-4","").replace("Mawlana","Mowlana").replace("Mawla","Mowla");
}
// Returns the number of characters removed, i.e. occurrences times the search length
public int  _countoccurrences(String _text,String _searchstr) throws Exception{
// Both sides are lowercased, so the removal is case-insensitive. Example: "AbcaB" searched for
// "ab" leaves "c", and 5 - 1 = 4, twice the search length of 2.
String _lowertext = _text.toLowerCase().replace(_searchstr.toLowerCase(),"");
return _text.length()-_lowertext.length();
}
/**
 * Builds a two-entry ColorStateList: the checked state maps to the first color and the enabled
 * state to the second. Android uses the first state set that matches, so the checked color wins
 * when a view is both checked and enabled.
 */
public Object  _createcolorstatelist(int _checkedcolor,int _enabledcolor) throws Exception{
int[][] _states = new int[2][];
for (int i0 = 0; i0 < 2; i0++) {
_states[i0] = new int[1];
}
_states[0][0] = android.R.attr.state_checked;
_states[1][0] = android.R.attr.state_enabled;
JavaObject _colorstatelist = new JavaObject();
_colorstatelist.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{_states,new int[]{_checkedcolor,_enabledcolor}});
return _colorstatelist.getObject();
}
/**
 * Pressing Enter in the search box has no effect; the search starts only from its button.
 */
public String  _edtrecherche_enterpressed() throws Exception{
return "";
}
/**
 * Minutes are not wrapped at 60, and NumberFormat pads to two digits. Example: 125400 ms is 125 s,
 * which shows as "02:05", and 3725000 ms shows as "62:05".
 */
public String  _formattime(long _millisec) throws Exception{
int _totalseconds = (int) (_millisec / 1000.0);
int _seconds = _totalseconds % 60;
return Common.NumberFormat((int) (_totalseconds / 60.0),2,0)+":"+Common.NumberFormat(_seconds,2,0);
}
/**
 * The event prefix lecteurAudio routes player events to the _lecteuraudio_ handlers. The added
 * Player.EventListener proxy raises StateChanged events, handled in _statechanged_event.
 * _playerready becomes true only when both steps succeed; on any exception it is set to false and
 * a dialog is shown.
 */
public String  _initplayer() throws Exception{
try {
_lecteuraudio.Initialize(ba,"lecteurAudio");
JavaObject _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lecteuraudio.getObject());
_jo.RunMethod("addListener",new Object[]{_jo.CreateEventFromUI(ba,"com.google.android.exoplayer2.Player.EventListener","StateChanged",Common.Null)});
_playerready = true;
Common.LogImpl("63014660","Lecteur audio initialis\u00e9 avec succ\u00e8s",0);
}
       catch (Exception e7) {
			ba.setLastException(e7);Common.LogImpl("63014662","Erreur lors de l'initialisation du lecteur: " + BA.ObjectToString(Common.LastException(ba)), 0);
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Erreur d'initialisation du lecteur"),BA.ObjectToCharSequence("Erreur"));
_playerready = false;
}
return "";
}
/**
 * Entry point the framework calls on the new instance; it runs class_globals through
 * innerInitialize before anything else.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
b4xpages._getmanager(this.ba)._logevents = true;
return "";
}
/**
 * Reads the localized strings by key from jelocalise._strings, so jelocalise._initlanguage must
 * have run first. It also sets the search box hint.
 */
public String  _loadlocalizedstrings() throws Exception{
_loc_hintchoisiraudio = BA.ObjectToString(jelocalise._strings.Get("hintChoisirAudio"));
_loc_btnarafra = BA.ObjectToString(jelocalise._strings.Get("btnARAFRA"));
_loc_btnarang = BA.ObjectToString(jelocalise._strings.Get("btnARANG"));
_loc_btnfrang = BA.ObjectToString(jelocalise._strings.Get("btnFRANG"));
_loc_btnfra = BA.ObjectToString(jelocalise._strings.Get("btnFRA"));
_loc_btnarabe = BA.ObjectToString(jelocalise._strings.Get("btnARABE"));
_loc_hintrecherche = BA.ObjectToString(jelocalise._strings.Get("hintRecherche"));
_loc_messtrouve = BA.ObjectToString(jelocalise._strings.Get("messTrouve"));
_loc_btnapropos = BA.ObjectToString(jelocalise._strings.Get("btnAPropos"));
_loc_btnglossaire = BA.ObjectToString(jelocalise._strings.Get("btnGlossaire"));
_loc_messapropos = BA.ObjectToString(jelocalise._strings.Get("messAPropos"));
_loc_messtitre = BA.ObjectToString(jelocalise._strings.Get("messTitre"));
_loc_messservice1 = BA.ObjectToString(jelocalise._strings.Get("messService1"));
_loc_messservice2 = BA.ObjectToString(jelocalise._strings.Get("messService2"));
_loc_messsynthese = BA.ObjectToString(jelocalise._strings.Get("messSynthese"));
_edtrecherche.setHint(_loc_hintrecherche);
return "";
}
/**
 * findNext(true) moves forward to the next match found by findAllAsync; the left arrow passes
 * false to go back.
 */
public String  _lbln_click() throws Exception{
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _webview1.getObject())).RunMethod("findNext",new Object[]{true});
return "";
}
public String  _lblnbmots_click() throws Exception{
return "";
}
public String  _lblp_click() throws Exception{
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _webview1.getObject())).RunMethod("findNext",new Object[]{false});
return "";
}
/**
 * Resets the playing state and the display. The player position is not reset here, so the next
 * Play continues from wherever it stands.
 */
public String  _lecteuraudio_complete() throws Exception{
_isplaying = false;
_tmrprogression.setEnabled(false);
((SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(), (SeekBar) _seekbar.getObject())).setValue(0);
_lbltempsactuel.setText(BA.ObjectToCharSequence("00:00"));
Common.LogImpl("63735565","Lecture termin\u00e9e",0);
return "";
}
/**
 * Clears _medialoaded, so Play shows the "no file" dialog until a new source is loaded.
 */
public String  _lecteuraudio_error(String _error) throws Exception{
Common.LogImpl("63866625","Erreur lecteur: "+_error,0);
B4XViewWrapper.XUI.MsgboxAsync(ba,BA.ObjectToCharSequence("Erreur de lecture: "+_error),BA.ObjectToCharSequence("Erreur"));
_isplaying = false;
_tmrprogression.setEnabled(false);
_medialoaded = false;
return "";
}
/**
 * Sets _medialoaded again and fills the total duration once the source is ready. A failure to read
 * the duration is only logged.
 */
public String  _lecteuraudio_ready() throws Exception{
Common.LogImpl("63801090","Lecteur pr\u00eat",0);
_medialoaded = true;
if (_playerready) {
try {
long _duration = _lecteuraudio.getDuration();
_lbldureetotale.setText(BA.ObjectToCharSequence(_formattime(_duration)));
}
       catch (Exception e6) {
			ba.setLastException(e6);Common.LogImpl("63801099","Erreur lors de la r\u00e9cup\u00e9ration de la dur\u00e9e", 0);
}
}
return "";
}
/**
 * First tries the app deep link. If StartActivity throws, for example because no app handles that
 * scheme, it opens the web address in the browser instead.
 */
public String  _logofacebook_click() throws Exception{
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","fb://facewebmodal/f?href=https://www.facebook.com/ExamplePage/");
try {
Common.StartActivity(ba,_i.getObject());
}
       catch (Exception e10) {
			ba.setLastException(e10);Common.LogImpl("61114122",BA.ObjectToString(Common.LastException(ba)),0);
// Fall back to the browser when the Facebook app is not available
IntentWrapper _fallback = new IntentWrapper();
_fallback.Initialize("android.intent.action.VIEW","https://www.facebook.com/ExamplePage/");
Common.StartActivity(ba,_fallback.getObject());
}
return "";
}
public String  _logoheritage_click() throws Exception{
Common.StartActivity(ba,Phone.PhoneIntents.OpenBrowser("http://site.example"));
return "";
}
public String  _logotwitter_click() throws Exception{
Common.StartActivity(ba,Phone.PhoneIntents.OpenBrowser("https://twitter.com/intent/follow?original_referer=http%3A%2F%2Fsite.example%2Fhtml%2F&ref_src=twsrc%5Etfw&region=follow_link&screen_name=ExamplePage&tw_p=followbutton"));
return "";
}
/**
 * Returns early unless a ready player is playing, and also when the duration is not yet known (0
 * or less). Example: position 30000 and duration 120000 give 100 * 30000 / 120000 = 25 on the 0 to
 * 100 seek bar, and the labels show "00:30" and "02:00".
 */
public String  _updateprogress() throws Exception{
try {
if (!_playerready || !_isplaying) {
return "";
}
long _duration = _lecteuraudio.getDuration();
long _position = _lecteuraudio.getPosition();
if (_duration <= 0L) {
return "";
}
int _pourcentage = (int) (100L * _position / (double) _duration);
((SeekBarWrapper) AbsObjectWrapper.ConvertToWrapper(new SeekBarWrapper(), (SeekBar) _seekbar.getObject())).setValue(_pourcentage);
_lbltempsactuel.setText(BA.ObjectToCharSequence(_formattime(_position)));
_lbldureetotale.setText(BA.ObjectToCharSequence(_formattime(_duration)));
// Treat the last 500 ms as the end of the track
if (_position >= _duration - 500L) {
_lecteuraudio_complete();
}
return "";
}
       catch (Exception e23) {
			ba.setLastException(e23);Common.LogImpl("63604508","Erreur mise \u00e0 jour affichage: " + BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Finds the first case-insensitive match, takes it with its exact casing from the text, and wraps
 * every occurrence of that exact casing. Example: in "Ab ab AB" a search for "ab" yields "Ab", so
 * only "Ab" is marked. The caller checks for a match before calling.
 */
public String  _highlightmatch(String _text,String _searchstr) throws Exception{
int _index = _text.toLowerCase().indexOf(_searchstr.toLowerCase());
String _match;
if (_index != -1) {
// Mid is 1-based
_match = _pfun._mid(_text,_index + 1,_searchstr.length());
} else {
_match = "";
}
return _text.replace(_match,"<mark>"+_match+"</mark>");
}
/**
 * Reacts only to user drags, so the setValue calls from _updateprogress and Stop never trigger a
 * seek. Example: a value of 25 on a 120000 ms track seeks to 30000.
 */
public String  _seekbar_valuechanged(int _value,boolean _userchanged) throws Exception{
if (_userchanged && _playerready && _medialoaded) {
try {
long _duration = _lecteuraudio.getDuration();
if (_duration <= 0L) {
return "";
}
long _newposition = (long) (_value * _duration / 100.0);
_lecteuraudio.setPosition((int) _newposition);
return "";
}
       catch (Exception e7) {
			ba.setLastException(e7);Common.LogImpl("63670025", "Erreur SeekBar: " + BA.ObjectToString(Common.LastException(ba)), 0);
}
}
return "";
}
/**
 * Paints the platform action bar of the current activity with a solid color through reflection;
 * the 0 passed to the ColorDrawable is its corner radius.
 */
public String  _setactionbarcolor(int _colr) throws Exception{
JavaObject _jo = new JavaObject();
_jo.InitializeContext(ba);
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(_colr,0);
_jo.RunMethodJO("getActionBar",(Object[]) Common.Null).RunMethod("setBackgroundDrawable",new Object[]{_cd.getObject()});
return "";
}
/**
 * Wraps the view drawable with DrawableCompat and applies the two-state tint built by
 * _createcolorstatelist. If wrapping yields nothing, for example when the view has no drawable,
 * the method returns without changes.
 */
public String  _setimagetint(B4XViewWrapper _view,int _checkedcolor,int _enabledcolor) throws Exception{
JavaObject _drawablecompat = new JavaObject();
_drawablecompat.InitializeStatic("androidx.core.graphics.drawable.DrawableCompat");
JavaObject _wrapped = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _drawablecompat.RunMethod("wrap",new Object[]{((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject())).RunMethod("getDrawable",(Object[]) Common.Null)}));
if (!_wrapped.IsInitialized()) {
return "";
}
_drawablecompat.RunMethod("setTintList",new Object[]{_wrapped.RunMethod("mutate",(Object[]) Common.Null),_createcolorstatelist(_checkedcolor,_enabledcolor)});
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view.getObject())).RunMethod("setImageDrawable",new Object[]{_wrapped.getObject()});
return "";
}
/**
 * SRC_IN keeps the icon shape and replaces its color. If the toolbar returns no overflow icon,
 * nothing happens.
 */
public String  _setoverflowiconcolor(JavaObject _toolbar,int _color) throws Exception{
JavaObject _icon = _toolbar.RunMethodJO("getOverflowIcon",(Object[]) Common.Null);
if (_icon != null) {
JavaObject _mode = new JavaObject();
_mode.InitializeStatic("android.graphics.PorterDuff$Mode");
JavaObject _srcin = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mode.GetField("SRC_IN"));
_icon.RunMethod("setColorFilter",new Object[]{_color,_srcin.getObject()});
}
return "";
}
/**
 * Same as _setstatusbarcolor but parses a hex string, so "FF112836" gives the matching ARGB int.
 * setStatusBarColor exists only from API 21, which explains the SDK check.
 */
public String  _setstatusbarcolorfromhex(String _shex) throws Exception{
if (Phone.getSdkVersion() > 20) {
int _colr = Bit.ParseInt(_shex,16);
JavaObject _jo = new JavaObject();
_jo.InitializeContext(ba);
JavaObject _wnd = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
_wnd.RunMethod("addFlags",new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_wnd.RunMethod("clearFlags",new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_wnd.RunMethod("setStatusBarColor",new Object[]{_colr});
JavaObject _decorview = _wnd.RunMethodJO("getDecorView",(Object[]) Common.Null);
_decorview.RunMethod("setSystemUiVisibility",new Object[]{Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,(int) BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility",(Object[]) Common.Null)))});
}
return "";
}
/**
 * The translucent flag is cleared and the draw-system-bar flag is added so the window paints its
 * own status bar color. The light-status-bar flag is ORed into the existing UI visibility flags,
 * so the other flags are kept.
 */
public String  _setstatusbarcolor(int _colr) throws Exception{
if (Phone.getSdkVersion() > 20) {
JavaObject _jo = new JavaObject();
_jo.InitializeContext(ba);
JavaObject _wnd = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
_wnd.RunMethod("addFlags",new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_wnd.RunMethod("clearFlags",new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_wnd.RunMethod("setStatusBarColor",new Object[]{_colr});
JavaObject _decorview = _wnd.RunMethodJO("getDecorView",(Object[]) Common.Null);
_decorview.RunMethod("setSystemUiVisibility",new Object[]{Bit.Or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,(int) BA.ObjectToNumber(_decorview.RunMethod("getSystemUiVisibility",(Object[]) Common.Null)))});
}
return "";
}
/**
 * Position 0 is the hint row: it clears the title and duration and stops playback. Any other
 * position loads the asset named after the mapped entry, for example position 3 gives "Cyril" and
 * then cyril.ogg.
 */
public String  _spnaudio_itemclick(int _position,Object _value) throws Exception{
Common.LogImpl("63997698","Position auteur : "+BA.NumberToString(_position),Colors.Red);
if (_position == 0) {
_audiomapping_currenttitle = "";
_lbltitre.setText(BA.ObjectToCharSequence(""));
_lbldureetotale.setText(BA.ObjectToCharSequence(""));
_btnstop_click();
} else {
_selectedaudioname = BA.ObjectToString(_value);
_audioindex = _position;
String _fullname = BA.ObjectToString(_phrasemapping.Get(_position)).toLowerCase()+".ogg";
_loadaudio(File.getDirAssets(),_fullname);
}
return "";
}
/**
 * Handles the listener proxy from _initplayer. For onPlayerStateChanged, args[0] is the
 * playWhenReady flag, not the playback state, and it is stored as a text state. Every other
 * callback is ignored, and the method always returns Null.
 */
public Object  _statechanged_event(String _methodname,Object[] _args) throws Exception{
if ((_methodname).equals("onPlayerStateChanged")) {
boolean _playing = BA.ObjectToBoolean(_args[0]);
if (_playing) {
_playerstate = "entrain";
} else {
_playerstate = "pasentrain";
}
}
return Common.Null;
}
/**
 * findAllAsync with an empty string clears the WebView match highlighting, and the count and arrow
 * labels are emptied with it.
 */
public String  _clearhighlights() throws Exception{
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _webview1.getObject())).RunMethod("findAllAsync",new Object[]{""});
_lblp.setText(BA.ObjectToCharSequence(""));
_lbln.setText(BA.ObjectToCharSequence(""));
_lblnbmots.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Runs every 500 ms while the timer is enabled; _updateprogress itself skips the work when nothing
 * is playing.
 */
public String  _tmrprogression_tick() throws Exception{
_updateprogress();
return "";
}
/**
 * The sender is stored for Sender lookups inside the sub. Only page creation is dispatched here by
 * name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty. The search waits for this event name through WaitFor in ResumableSub_btnGoSearch_Click
 * instead.
 */
public void _findlistener_event(String _methodname, Object[] _args) throws Exception {
}
}
