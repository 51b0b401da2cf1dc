// Stand-in for B4A's core BA: raises events by name on the B4A module or class that owns it.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public final Activity activity;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	private final HashMap<String, ResumableSub> waiting = new HashMap<>();
	private Exception lastException;

	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.activity = parent != null ? parent.activity : (Activity) eventsTarget;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
	}
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<>();
		for (Method m : cls.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().toLowerCase(), m);
	}
	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase());
	}
	// A resumable sub that waits for the event gets it first; then the class's own callSub; then its _sub.
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		// allowDuringPause and throwErrorIfMissing are ignored in this stub: events run even while
		// the activity is paused, and a missing sub just returns null, whereas B4A holds events
		// back during a pause unless allowed and can raise an error for a missing sub.
		event = event.toLowerCase();
		try {
			ResumableSub rs = waiting.remove(event);
			if (rs != null) {
				rs.resume(this, params);
				return null;
			}
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get("_" + event);
			if (m == null)
				return null;
			senderHolder.set(sender);
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void waitFor(String event, ResumableSub rs) {
		waiting.put(event.toLowerCase(), rs);
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}
	public void setLastException(Exception e) {
		lastException = e;
	}
	public Exception getLastException() {
		return lastException;
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}
	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}
	// 2.0 gives "2", 2.5 gives "2.5".
	public static String NumberToString(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}
	public abstract static class ResumableSub {
		public int state;
		public boolean completed;
		public Object returnValue;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
