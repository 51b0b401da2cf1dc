// Stand-in for the StringFunctions library: Mid only.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}
	// 1-based: length characters from position start.
	public String _mid(String text, int start, int length) {
		return text.substring(start - 1, start - 1 + length);
	}
}
