// Stand-in for Cloud Firestore (not served): a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(collectionPath);
    }

    /** A reference to a new document with a random id; nothing is written yet. */
    public DocumentReference document() {
        return document(FirebaseFirestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null) {
            throw new IllegalArgumentException("Provided document path must not be null.");
        }
        return new DocumentReference(firestore, FirebaseFirestore.checkPath(collectionPath + "/" + documentPath, false));
    }

    /** Writes {@code data} to a new document with a random id. */
    public Task<DocumentReference> add(Object data) {
        final DocumentReference reference = document();
        // Unlike Firestore, this task succeeds even when the write fails.
        reference.set(data);
        return Tasks.forResult(reference);
    }
}
