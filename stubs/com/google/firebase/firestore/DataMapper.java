// Stand-in for Cloud Firestore (not served): maps objects to document data and back through Gson, and
// compares stored values the way Firestore orders them.
package com.google.firebase.firestore;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stored values are only null, String, Boolean, Long (every whole-number type), Double (every
 * floating type), List and Map<String, Object>, so equal data compares equal with equals().
 */
final class DataMapper {

    /** Gson with its defaults, except that @Exclude fields (or fields whose getter has it) are not written. */
    static final Gson GSON = new GsonBuilder()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                // Gson leaves null fields out of the data, where Firestore writes them as null.
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Exclude.class) != null || hasExcludedGetter(f);
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    /** Marks a field that a document does not have (as opposed to one stored as null). */
    static final Object MISSING = new Object();

    private DataMapper() {
    }

    private static boolean hasExcludedGetter(FieldAttributes f) {
        final String name = f.getName();
        if (name.isEmpty()) {
            return false;
        }
        final String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method m : f.getDeclaringClass().getDeclaredMethods()) {
            if (m.getParameterTypes().length != 0 || !m.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            final String mn = m.getName();
            // Kotlin names the getter of "isAdmin" isAdmin(), of "admin" getAdmin().
            if (mn.equals("get" + cap) || mn.equals("is" + cap) || (name.startsWith("is") && mn.equals(name))) {
                return true;
            }
        }
        return false;
    }

    /** The data a document gets from {@code data}: a Map as it is, any other object as the map Gson makes of it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toData(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        final Object value = data instanceof Map ? normalise(data) : fromJson(GSON.toJsonTree(data));
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was of type: "
                    + data.getClass().getName());
        }
        return (Map<String, Object>) value;
    }

    /** A Gson round trip of the data: what Gson reads into {@code valueType} from it. */
    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        // Gson needs no no-argument constructor and fills fields directly; Firestore requires a
        // public one and uses setters or public fields.
        return GSON.fromJson(GSON.toJsonTree(data), valueType);
    }

    /** A value given by the app, in stored form (FieldValues are kept for the store to apply). */
    static Object normalise(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof FieldValue) {
            return v;
        }
        if (v instanceof Number) {
            return normaliseNumber((Number) v);
        }
        if (v instanceof Map) {
            final Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                map.put(String.valueOf(e.getKey()), normalise(e.getValue()));
            }
            return map;
        }
        if (v instanceof Collection) {
            final List<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) {
                list.add(normalise(o));
            }
            return list;
        }
        if (v.getClass().isArray()) {
            final List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) {
                list.add(normalise(Array.get(v, i)));
            }
            return list;
        }
        return fromJson(GSON.toJsonTree(v));
    }

    private static Object normaliseNumber(Number n) {
        // Firestore does not accept BigDecimal or BigInteger. Here they are stored: as a Double,
        // or as a Long when whole and in range. A BigInteger of 2^64 becomes
        // 1.8446744073709552E19.
        if (n instanceof Double || n instanceof Float || n instanceof BigDecimal) {
            return n.doubleValue();
        }
        try {
            // Integer, Long, Short, Byte, BigInteger, and Gson's parsed numbers when whole.
            return Long.parseLong(n.toString());
        } catch (NumberFormatException e) {
            return n.doubleValue();
        }
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            final JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                return normaliseNumber(p.getAsNumber());
            }
            return p.getAsString();
        }
        if (e.isJsonArray()) {
            final List<Object> list = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        final Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), fromJson(entry.getValue()));
        }
        return map;
    }

    /** A deep copy of stored data, so no caller can change what the store holds. */
    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (v instanceof Map) {
            final Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (v instanceof List) {
            final List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                list.add(copy(o));
            }
            return list;
        }
        return v;
    }

    /** The value at a dotted field path, or MISSING. */
    @SuppressWarnings("unchecked")
    static Object getField(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String segment : fieldPath.split("\\.", -1)) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(segment)) {
                return MISSING;
            }
            current = ((Map<String, Object>) current).get(segment);
        }
        return current;
    }

    // Firestore's order of value types: null, booleans, numbers, strings, arrays, maps.
    private static int typeRank(Object v) {
        // Ranks 3 and 5 to 7 are Firestore's timestamp, bytes, reference and geopoint types, which
        // are not ranked here. Any value not matched above takes the map rank.
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return 1;
        }
        if (v instanceof Number) {
            return 2;
        }
        if (v instanceof String) {
            return 4;
        }
        if (v instanceof List) {
            return 8;
        }
        return 9;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        final int ra = typeRank(a);
        final int rb = typeRank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return compareNumbers((Number) a, (Number) b);
            case 4:
                return compareStrings((String) a, (String) b);
            case 8: {
                final List<Object> la = (List<Object>) a;
                final List<Object> lb = (List<Object>) b;
                for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                    final int c = compare(la.get(i), lb.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(la.size(), lb.size());
            }
            default: {
                final Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                final Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    final Map.Entry<String, Object> ea = ia.next();
                    final Map.Entry<String, Object> eb = ib.next();
                    int c = compareStrings(ea.getKey(), eb.getKey());
                    if (c == 0) {
                        c = compare(ea.getValue(), eb.getValue());
                    }
                    if (c != 0) {
                        return c;
                    }
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
        }
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) {
            return Long.compare(a.longValue(), b.longValue());
        }
        // A Long against a Double is compared as two doubles. So 9007199254740993 and
        // 9007199254740992.0 compare equal here, while Firestore orders them apart.
        final double da = a.doubleValue();
        final double db = b.doubleValue();
        if (Double.isNaN(da) || Double.isNaN(db)) {
            // NaN sorts before every other number.
            return Boolean.compare(!Double.isNaN(da), !Double.isNaN(db));
        }
        return Double.compare(da == 0.0 ? 0.0 : da, db == 0.0 ? 0.0 : db);
    }

    private static int compareStrings(String a, String b) {
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            final int ca = a.codePointAt(i);
            final int cb = b.codePointAt(j);
            if (ca != cb) {
                return Integer.compare(ca, cb);
            }
            i += Character.charCount(ca);
            j += Character.charCount(cb);
        }
        return Boolean.compare(i < a.length(), j < b.length());
    }
}
