/*
 * Works out the UI language from the device's default locale and builds a string table for it.
 * _process_globals must run first to create the four maps. _initlanguage then stores the locale's
 * language code and calls _loadstrings. _loadstrings rebuilds _strings from the French table, or
 * from the English table when the code is "en". Both tables define the same fifteen keys, so a
 * lookup by key finds an entry in either language.
 */
package ca.norvivo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class jelocalise {
	private static jelocalise mostCurrent = new jelocalise();
	/**
	 * Holds the language code from the device locale, for example "fr" or "en". It stays empty
	 * until _initlanguage runs.
	 */
	public static String _language = "";
	/**
	 * Holds the table for the current language. _loadstrings clears and refills it on each call.
	 */
	public static Map _strings = null;
	public static Map _frenchstrings = null;
	public static Map _englishstrings = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public splash _splash = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

	/**
	 * Always throws, because this module offers only static members and has no object to return.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String  _getsystemlanguage(BA ba) throws Exception{
		JavaObject _jo = new JavaObject();
		// Calls the static Locale.getDefault() through reflection, then getLanguage() on the
		// result; a French Canadian device yields "fr".
		JavaObject _defaultlocale = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[]) (Common.Null)));
		return BA.ObjectToString(_defaultlocale.RunMethod("getLanguage",(Object[]) (Common.Null)));
	}
	public static String  _fillenglishstrings(BA ba) throws Exception{
// Initialize clears the map, so a repeated call rebuilds the table rather than adding to it.
_englishstrings.Initialize();
_englishstrings.Put((Object)("hintChoisirAudio"),(Object)("Audio..."));
_englishstrings.Put((Object)("btnARAFRA"),(Object)("Arabic/French"));
_englishstrings.Put((Object)("btnARANG"),(Object)("Arabic/English"));
_englishstrings.Put((Object)("btnFRANG"),(Object)("French/English"));
_englishstrings.Put((Object)("btnFRA"),(Object)("French"));
_englishstrings.Put((Object)("btnARABE"),(Object)("Arabic (trans.)"));
_englishstrings.Put((Object)("hintRecherche"),(Object)("Search"));
_englishstrings.Put((Object)("messTrouve"),(Object)(" found"));
_englishstrings.Put((Object)("btnAPropos"),(Object)("About"));
_englishstrings.Put((Object)("btnGlossaire"),(Object)("Glossary"));
_englishstrings.Put((Object)("messAPropos"),(Object)("ABOUT DU'A APP"+anywheresoftware.b4a.keywords.Common.CRLF+"© Example Press - 2025"));
_englishstrings.Put((Object)("messTitre"),(Object)("Ismaili Du'a - FOI 2025"));
_englishstrings.Put((Object)("messService1"),(Object)("Tracking audio"));
_englishstrings.Put((Object)("messService2"),(Object)("Running..."));
_englishstrings.Put((Object)("messSynthese"),(Object)("Eng. synthesis"));
return "";
	}
	public static String  _fillfrenchstrings(BA ba) throws Exception{
// The map is cleared first, just as in the English table.
_frenchstrings.Initialize();
_frenchstrings.Put((Object)("hintChoisirAudio"),(Object)("Audio..."));
_frenchstrings.Put((Object)("btnARAFRA"),(Object)("Arabe/Français"));
_frenchstrings.Put((Object)("btnARANG"),(Object)("Arabe/Anglais"));
_frenchstrings.Put((Object)("btnFRANG"),(Object)("Français/Anglais"));
_frenchstrings.Put((Object)("btnFRA"),(Object)("Français"));
_frenchstrings.Put((Object)("btnARABE"),(Object)("Arabe (trans.)"));
_frenchstrings.Put((Object)("hintRecherche"),(Object)("Recherche"));
_frenchstrings.Put((Object)("messTrouve"),(Object)(" trouvés"));
_frenchstrings.Put((Object)("btnAPropos"),(Object)("À propos"));
_frenchstrings.Put((Object)("btnGlossaire"),(Object)("Glossaire"));
_frenchstrings.Put((Object)("messAPropos"),(Object)("À PROPOS DE L'APPLICATION SPEECHES"+anywheresoftware.b4a.keywords.Common.CRLF+"© Example Press - 2025"));
_frenchstrings.Put((Object)("messTitre"),(Object)("Ismaili Du'a - FOI 2025"));
_frenchstrings.Put((Object)("messService1"),(Object)("Suivi audio"));
_frenchstrings.Put((Object)("messService2"),(Object)("En cours..."));
_frenchstrings.Put((Object)("messSynthese"),(Object)("Synthèse fr."));
return "";
	}
	public static String  _loadstrings(BA ba) throws Exception{
// Clearing first removes entries left from an earlier load in another language.
_strings.Initialize();
 // French is used for any language other than English
if ((_language).equals("fr") || (!(_language).equals("en"))) { 
_fillfrenchstrings(ba);
{
// Copies each French key and its value, turned into a string, into the active table by index.
final BA.IterableList group5 = _frenchstrings.Keys();
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
String _key = BA.ObjectToString(group5.Get(index5));
String _value = BA.ObjectToString(_frenchstrings.Get((Object)(_key)));
_strings.Put((Object)(_key),(Object)(_value));
 }
};
 };
// This branch and the one above never both run, so _strings ends up holding one language only.
if ((_language).equals("en")) { 
_fillenglishstrings(ba);
{
final BA.IterableList group10 = _englishstrings.Keys();
final int groupLen10 = group10.getSize()
;int index10 = 0;
;
for (; index10 < groupLen10;index10++){
String _key = BA.ObjectToString(group10.Get(index10));
String _value = BA.ObjectToString(_englishstrings.Get((Object)(_key)));
_strings.Put((Object)(_key),(Object)(_value));
 }
};
 };
return "";
	}
	public static String  _initlanguage(BA ba) throws Exception{
// The language must be set before _loadstrings runs, because its branches read _language. Both
// calls need the maps from _process_globals, or Initialize fails on null.
_language = _getsystemlanguage(ba);
_loadstrings(ba);
return "";
	}
	public static String  _process_globals() throws Exception{
_language = "";
// The maps are created here but left empty; each fill method calls Initialize before it adds
// entries.
_strings = new anywheresoftware.b4a.objects.collections.Map();
_frenchstrings = new anywheresoftware.b4a.objects.collections.Map();
_englishstrings = new anywheresoftware.b4a.objects.collections.Map();
return "";
	}

}
