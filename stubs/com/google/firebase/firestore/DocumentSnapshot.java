// Stand-in for Cloud Firestore (not served): the data of one document at the time it was read.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {

    private final FirebaseFirestore firestore;
    private final String path;
    /** Null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public boolean exists() {
        return data != null;
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }

    /** A new map of the fields (whole numbers as Long, others as Double), or null if there is no document. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) DataMapper.copy(data);
    }

    /** The value of a field (a dotted name reaches into maps), or null when there is none. */
    public Object get(String field) {
        if (data == null) {
            return null;
        }
        final Object value = DataMapper.getField(data, field);
        return value == DataMapper.MISSING ? null : DataMapper.copy(value);
    }

    public String getString(String field) {
        final Object value = get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    public Long getLong(String field) {
        final Object value = get(field);
        if (value != null && !(value instanceof Number)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Number");
        }
        return value == null ? null : ((Number) value).longValue();
    }

    /** What Gson reads into {@code valueType} from the data, or null if there is no document. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : DataMapper.toObject(data, valueType);
    }

    boolean sameAs(DocumentSnapshot other) {
        return path.equals(other.path) && Objects.equals(data, other.data);
    }
}
