// Stand-in for the old framework interface com.android.internal.util.Predicate, which Fresco 1.0.1
// uses and which the SDK 35 framework that Robolectric runs no longer holds.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
