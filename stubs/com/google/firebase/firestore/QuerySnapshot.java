// Stand-in for Cloud Firestore (not served): the documents of a query result, in query order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only a fixed list of documents, with no query, metadata or document changes as the real
 * class has.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = Collections.unmodifiableList(documents);
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<DocumentSnapshot>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        final List<T> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            result.add(document.toObject(clazz));
        }
        return result;
    }

    boolean sameAs(QuerySnapshot other) {
        if (documents.size() != other.documents.size()) {
            return false;
        }
        for (int i = 0; i < documents.size(); i++) {
            if (!documents.get(i).sameAs(other.documents.get(i))) {
                return false;
            }
        }
        return true;
    }
}
