// Stand-in for Cloud Firestore (not served): a value computed by the store when the write is applied.
package com.google.firebase.firestore;

public abstract class FieldValue {

    FieldValue() {
    }

    /** The value the field takes when this is written over {@code previous} (null when absent). */
    abstract Object applyTo(Object previous);

    /** Adds {@code l} to the stored number; a missing or non-numeric field becomes {@code l}. */
    public static FieldValue increment(final long l) {
        return new FieldValue() {
            @Override
            Object applyTo(Object previous) {
                if (previous instanceof Double) {
                    return (Double) previous + l;
                }
                if (previous instanceof Long) {
                    return (Long) previous + l;
                }
                return l;
            }
        };
    }
}
