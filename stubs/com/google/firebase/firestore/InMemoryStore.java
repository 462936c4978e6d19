// Stand-in for Cloud Firestore (not served): the documents of this process, kept in memory, and the
// snapshot listeners on them.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class InMemoryStore {

    /** One write of a commit. */
    static final class Write {
        enum Kind { SET, MERGE, UPDATE, DELETE }

        final Kind kind;
        final String path;
        final Map<String, Object> data;

        Write(Kind kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    /** A snapshot listener: it is told the current result at once, then each time the result changes. */
    abstract static class Watch<T> {
        final EventListener<T> listener;
        T last;
        volatile boolean active = true;

        Watch(EventListener<T> listener) {
            this.listener = listener;
        }

        abstract T compute();

        abstract boolean same(T a, T b);
    }

    /** Document path -> data; collections exist only through the paths of their documents. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch<?>> watches = new ArrayList<>();

    /** A copy of the data of the document at {@code path}, or null when there is none. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> read(String path) {
        final Map<String, Object> data = documents.get(path);
        return data == null ? null : (Map<String, Object>) DataMapper.copy(data);
    }

    /** Copies of the documents directly in the collection at {@code collectionPath}, in id order. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        final String prefix = collectionPath + "/";
        final Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            if (e.getKey().indexOf('/', prefix.length()) < 0) {
                result.put(e.getKey(), (Map<String, Object>) DataMapper.copy(e.getValue()));
            }
        }
        return result;
    }

    /**
     * Applies the writes together: if one fails (an update of a missing document), none is applied.
     */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        final Map<String, Map<String, Object>> staged = new LinkedHashMap<>();
        for (Write w : writes) {
            final Map<String, Object> current = staged.containsKey(w.path) ? staged.get(w.path) : read(w.path);
            Map<String, Object> next;
            switch (w.kind) {
                case DELETE:
                    next = null;
                    break;
                case SET:
                    next = asMap(resolve(w.data, null));
                    break;
                case MERGE:
                    next = current == null ? new LinkedHashMap<>() : current;
                    merge(next, w.data);
                    break;
                default:
                    if (current == null) {
                        throw new FirebaseFirestoreException("No document to update: " + w.path,
                                FirebaseFirestoreException.Code.NOT_FOUND);
                    }
                    next = current;
                    for (Map.Entry<String, Object> e : w.data.entrySet()) {
                        setField(next, e.getKey(), e.getValue());
                    }
                    break;
            }
            staged.put(w.path, next);
        }
        for (Map.Entry<String, Map<String, Object>> e : staged.entrySet()) {
            if (e.getValue() == null) {
                documents.remove(e.getKey());
            } else {
                documents.put(e.getKey(), e.getValue());
            }
        }
        // Listeners here hear only of writes committed in this process; the real client also
        // reports changes made elsewhere.
        for (Watch<?> watch : new ArrayList<>(watches)) {
            check(watch);
        }
    }

    synchronized <T> ListenerRegistration listen(final Watch<T> watch) {
        watches.add(watch);
        watch.last = watch.compute();
        post(watch, watch.last);
        return () -> {
            synchronized (InMemoryStore.this) {
                watch.active = false;
                watches.remove(watch);
            }
        };
    }

    private <T> void check(Watch<T> watch) {
        final T now = watch.compute();
        if (!watch.same(watch.last, now)) {
            watch.last = now;
            post(watch, now);
        }
    }

    /** Listeners are called on the main looper, as the real client does. */
    private static <T> void post(final Watch<T> watch, final T snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (watch.active) {
                watch.listener.onEvent(snapshot, null);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    /** {@code value} as stored over {@code previous}: FieldValues are applied, maps and lists copied. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value, Object previous) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).applyTo(previous);
        }
        if (value instanceof Map) {
            final Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                final Object before = previous instanceof Map ? ((Map<String, Object>) previous).get(e.getKey()) : null;
                map.put(e.getKey(), resolve(e.getValue(), before));
            }
            return map;
        }
        return DataMapper.copy(value);
    }

    /** set(..., merge()): nested maps are merged field by field, other values replace what is there. */
    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            final Object existing = target.get(e.getKey());
            if (e.getValue() instanceof Map && existing instanceof Map) {
                merge((Map<String, Object>) existing, (Map<String, Object>) e.getValue());
            } else {
                target.put(e.getKey(), resolve(e.getValue(), existing));
            }
        }
    }

    /** update(): a dotted key names a nested field; missing parents are created. */
    @SuppressWarnings("unchecked")
    private static void setField(Map<String, Object> data, String fieldPath, Object value) {
        final String[] segments = fieldPath.split("\\.", -1);
        Map<String, Object> parent = data;
        for (int i = 0; i < segments.length - 1; i++) {
            final Object child = parent.get(segments[i]);
            if (!(child instanceof Map)) {
                final Map<String, Object> created = new LinkedHashMap<>();
                parent.put(segments[i], created);
                parent = created;
            } else {
                parent = (Map<String, Object>) child;
            }
        }
        final String last = segments[segments.length - 1];
        parent.put(last, resolve(value, parent.get(last)));
    }
}
