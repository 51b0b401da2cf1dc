// Stand-in for B4A's core B4AClass: the base of B4A classes, holding their BA.
package anywheresoftware.b4a;

public interface B4AClass {
	class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
