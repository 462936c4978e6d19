// Stand-in for Cloud Firestore (not served): the error of a failed Firestore operation.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public enum Code {
        NOT_FOUND
    }

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(code + ": " + detailMessage);
    }
}
