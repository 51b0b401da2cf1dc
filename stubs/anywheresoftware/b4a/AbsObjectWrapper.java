// Stand-in for B4A's core AbsObjectWrapper: holds the wrapped object of a B4A wrapper type.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public static AbsObjectWrapper ConvertToWrapper(AbsObjectWrapper w, Object o) {
		w.setObject(o);
		return w;
	}
	public T getObject() {
		return object;
	}
	public void setObject(T o) {
		object = o;
	}
	public boolean IsInitialized() {
		return object != null;
	}
}
