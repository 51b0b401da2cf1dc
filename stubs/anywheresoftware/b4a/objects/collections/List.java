// Stand-in for B4A's core List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<>());
	}
	public void Add(Object item) {
		getObject().add(item);
	}
	@Override
	public int getSize() {
		return getObject().size();
	}
	@Override
	public Object Get(int index) {
		return getObject().get(index);
	}
}
