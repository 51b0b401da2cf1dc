// Stand-in for B4A's core LayoutValues: the screen variant handed to designer scripts.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
