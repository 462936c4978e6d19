// Stand-in for Cloud Firestore (not served): marks a class whose documents may hold fields it lacks
// (the Gson mapping of the stand-in ignores unknown fields anyway).
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
