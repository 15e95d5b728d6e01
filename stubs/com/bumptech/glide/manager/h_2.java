// Stand-in for Glide's Kotlin-intrinsics helpers: null checks.
package com.bumptech.glide.manager;

public class h_2 {
    public static void g(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void d(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
