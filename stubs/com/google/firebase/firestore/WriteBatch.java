// Stand-in for Cloud Firestore (not served): writes that commit() applies together, or not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Commit applies the writes to the in-memory store and returns an already-finished task, while the
 * real batch's task completes only once the backend accepts the writes.
 */
public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<InMemoryStore.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        return add(InMemoryStore.Write.Kind.SET, documentRef, DataMapper.toData(data));
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return update(documentRef, DocumentReference.fields(field, value, moreFieldsAndValues));
    }

    public WriteBatch update(DocumentReference documentRef, Map<String, Object> data) {
        return add(InMemoryStore.Write.Kind.UPDATE, documentRef, DataMapper.toData(data));
    }

    public WriteBatch delete(DocumentReference documentRef) {
        return add(InMemoryStore.Write.Kind.DELETE, documentRef, null);
    }

    /** Applies every write at once; if one fails (an update of a missing document), none is applied. */
    public Task<Void> commit() {
        checkNotCommitted();
        committed = true;
        try {
            firestore.store.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    private WriteBatch add(InMemoryStore.Write.Kind kind, DocumentReference documentRef, Map<String, Object> data) {
        checkNotCommitted();
        writes.add(new InMemoryStore.Write(kind, documentRef.getPath(), data));
        return this;
    }

    private void checkNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }
}
