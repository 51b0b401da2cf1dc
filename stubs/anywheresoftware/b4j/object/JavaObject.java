// Stand-in for B4A's JavaObject library: calls methods by name through reflection, and makes event proxies.
package anywheresoftware.b4j.object;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	// A nested class may be named with dots: "android.webkit.WebView.FindListener".
	private static Class<?> classFor(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int i = name.lastIndexOf('.');
			if (i < 0)
				throw e;
			return classFor(name.substring(0, i) + "$" + name.substring(i + 1));
		}
	}
	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++)
			if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
				return false;
		return true;
	}
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(classFor(className));
		return this;
	}
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.activity);
		return this;
	}
	/**
	 * Null params throws here, unlike JavaObject, which takes it as no arguments.
	 */
	public JavaObject InitializeNewInstance(String className, Object[] params) throws Exception {
		for (Constructor<?> c : classFor(className).getConstructors())
			if (fits(c.getParameterTypes(), params)) {
				setObject(c.newInstance(params));
				return this;
			}
		throw new NoSuchMethodException(className);
	}
	// On an object initialized with InitializeStatic, the class's static methods.
	public Object RunMethod(String method, Object[] params) throws Exception {
		Object o = getObject();
		Object[] args = params == null ? new Object[0] : params;
		for (Method m : (o instanceof Class ? (Class<?>) o : o.getClass()).getMethods())
			if (m.getName().equals(method) && fits(m.getParameterTypes(), args)) {
				m.setAccessible(true);
				return m.invoke(o, args);
			}
		throw new NoSuchMethodException(method);
	}
	public JavaObject RunMethodJO(String method, Object[] params) throws Exception {
		return (JavaObject) ConvertToWrapper(new JavaObject(), RunMethod(method, params));
	}
	public Object GetField(String field) throws Exception {
		Object o = getObject();
		return (o instanceof Class ? (Class<?>) o : o.getClass()).getField(field).get(o);
	}
	// Each call of the interface raises <eventName>_Event(methodName, args) on the main looper and returns returnValue.
	public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object returnValue) throws ClassNotFoundException {
		Class<?> c = classFor(interfaceName);
		return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, m, args) -> {
			new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent2(proxy, false, eventName + "_event", false, m.getName(), args));
			return returnValue;
		});
	}
}
