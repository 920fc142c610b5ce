// Part of the Firestore stand-in: turns written values into stored ones (integers as Long, lists as
// ArrayList, objects as maps of their getters, server timestamps as Timestamp) and stored maps back
// into objects by field name.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
  private static Timestamp last = new Timestamp(0, 0);

  private Values() {}

  /** Server time, strictly increasing so that writes in one millisecond still order. */
  static synchronized Timestamp serverTime() {
    Timestamp now = Timestamp.now();
    if (now.compareTo(last) <= 0) {
      long nanos = last.getNanoseconds() + 1000L;
      now = new Timestamp(last.getSeconds() + nanos / 1_000_000_000L, (int) (nanos % 1_000_000_000L));
    }
    last = now;
    return now;
  }

  static Map<String, Object> toData(Object value) {
    Object v = encode(value);
    if (!(v instanceof Map)) throw new IllegalArgumentException("A document must be a map or an object, not " + value);
    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) v;
    return m;
  }

  static Object encode(Object v) {
    if (v == null || v instanceof String || v instanceof Boolean || v instanceof Timestamp
        || v instanceof DocumentReference || v instanceof Long || v instanceof Double) return v;
    // The sentinel becomes the local clock's time at once. In Firestore the backend sets it, and
    // by default local snapshots taken before the commit read the field as null.
    if (v == FieldValue.SERVER_TIMESTAMP) return serverTime();
    if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
    if (v instanceof Float) return ((Number) v).doubleValue();
    if (v instanceof Date) return new Timestamp((Date) v);
    if (v instanceof Enum) return ((Enum<?>) v).name();
    if (v instanceof Map) {
      Map<String, Object> m = new LinkedHashMap<>();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), encode(e.getValue()));
      return m;
    }
    if (v instanceof Collection) {
      List<Object> l = new ArrayList<>();
      for (Object o : (Collection<?>) v) l.add(encode(o));
      return l;
    }
    if (v.getClass().getName().startsWith("android.")) {
      throw new IllegalArgumentException("Could not serialize object of type " + v.getClass().getName());
    }
    Map<String, Object> m = new LinkedHashMap<>();
    // Only public getters are read; Firestore's mapper also reads public fields and honors
    // annotations such as Exclude and PropertyName.
    for (Method g : v.getClass().getMethods()) {
      String n = g.getName();
      if (g.getParameterCount() != 0 || g.getDeclaringClass() == Object.class || Modifier.isStatic(g.getModifiers())) continue;
      String prop = n.startsWith("get") && n.length() > 3 ? n.substring(3) : n.startsWith("is") && n.length() > 2 ? n.substring(2) : null;
      if (prop == null) continue;
      try {
        m.put(Character.toLowerCase(prop.charAt(0)) + prop.substring(1), encode(g.invoke(v)));
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException(e);
      }
    }
    return m;
  }

  static <T> T toObject(Map<String, Object> data, Class<T> type) {
    try {
      Constructor<T> c = type.getDeclaredConstructor();
      c.setAccessible(true);
      T o = c.newInstance();
      for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
        // Fields are set directly and setters are never called; Firestore's mapper calls a
        // property's setter when the class has one.
        for (Field f : k.getDeclaredFields()) {
          if (Modifier.isStatic(f.getModifiers()) || !data.containsKey(f.getName())) continue;
          Object v = data.get(f.getName());
          if (v == null && f.getType().isPrimitive()) continue;
          f.setAccessible(true);
          f.set(o, v == null ? null : convert(v, f.getType()));
        }
      }
      return o;
    } catch (NoSuchMethodException e) {
      throw new RuntimeException("Could not deserialize object. Class " + type.getName() + " does not define a no-argument constructor.");
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  private static Object convert(Object v, Class<?> t) {
    if (v instanceof Number) {
      Number n = (Number) v;
      // Out-of-range values wrap silently here; Firestore throws for a number outside the 32-bit
      // integer range.
      if (t == int.class || t == Integer.class) return n.intValue();
      if (t == long.class || t == Long.class) return n.longValue();
      if (t == double.class || t == Double.class) return n.doubleValue();
      if (t == float.class || t == Float.class) return n.floatValue();
      if (t == String.class) return n.toString();
    }
    if (v instanceof Timestamp && t == Date.class) return ((Timestamp) v).toDate();
    if (v instanceof Map && !Map.class.isAssignableFrom(t) && t != Object.class) {
      @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) v;
      return toObject(m, t);
    }
    if (!t.isPrimitive() && !t.isInstance(v)) {
      throw new RuntimeException("Could not deserialize object. Can't convert " + v.getClass().getName() + " to " + t.getName());
    }
    return v;
  }

  /** Firestore's order of types, then the values within a type. */
  static int compare(Object a, Object b) {
    int ra = rank(a), rb = rank(b);
    if (ra != rb) return Integer.compare(ra, rb);
    if (a == null) return 0;
    if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
    if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
    if (a instanceof String) return ((String) a).compareTo((String) b);
    if (a instanceof DocumentReference) return ((DocumentReference) a).getPath().compareTo(((DocumentReference) b).getPath());
    if (a instanceof List) {
      List<?> x = (List<?>) a, y = (List<?>) b;
      for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
        int c = compare(x.get(i), y.get(i));
        if (c != 0) return c;
      }
      return Integer.compare(x.size(), y.size());
    }
    // Maps all compare equal here; Firestore orders maps by their keys and values.
    return 0;
  }

  static int rank(Object v) {
    if (v == null) return 0;
    if (v instanceof Boolean) return 1;
    if (v instanceof Number) return 2;
    if (v instanceof Timestamp) return 3;
    if (v instanceof String) return 4;
    if (v instanceof DocumentReference) return 5;
    if (v instanceof List) return 6;
    return 7;
  }
}
