// Stand-in for Cloud Firestore (not served): a document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null) {
            throw new IllegalArgumentException("Provided collection path must not be null.");
        }
        return new CollectionReference(firestore, FirebaseFirestore.checkPath(path + "/" + collectionPath, true));
    }

    /**
     * The returned task is already complete with the store's current data, while Firestore reads
     * from the server or cache and completes later.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    /** Replaces the document with {@code data} (a Map, or an object mapped through Gson). */
    public Task<Void> set(Object data) {
        return commit(new InMemoryStore.Write(InMemoryStore.Write.Kind.SET, path, DataMapper.toData(data)));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return commit(new InMemoryStore.Write(options.merge ? InMemoryStore.Write.Kind.MERGE : InMemoryStore.Write.Kind.SET,
                path, DataMapper.toData(data)));
    }

    /** Sets the given fields (dotted names reach into maps); fails when the document does not exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(fields(field, value, moreFieldsAndValues));
    }

    public Task<Void> update(Map<String, Object> data) {
        return commit(new InMemoryStore.Write(InMemoryStore.Write.Kind.UPDATE, path, DataMapper.toData(data)));
    }

    public Task<Void> delete() {
        return commit(new InMemoryStore.Write(InMemoryStore.Write.Kind.DELETE, path, null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.store.listen(new InMemoryStore.Watch<DocumentSnapshot>(listener) {
            @Override
            DocumentSnapshot compute() {
                return snapshot();
            }

            @Override
            boolean same(DocumentSnapshot a, DocumentSnapshot b) {
                return a.sameAs(b);
            }
        });
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore, path, firestore.store.read(path));
    }

    static Map<String, Object> fields(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        final Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            // A FieldPath among the extra names fails this String cast, though Firestore's update
            // accepts FieldPath or String names.
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return data;
    }

    /**
     * Applies the write at once and returns a finished task, whereas Firestore's write tasks
     * complete only after the server acknowledges them.
     */
    private Task<Void> commit(InMemoryStore.Write write) {
        try {
            firestore.store.commit(Collections.singletonList(write));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
