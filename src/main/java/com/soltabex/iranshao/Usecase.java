/*
 * Base for use cases: execute() returns whatever Observable the subclass builds in
 * buildObservable().
 */
package com.soltabex.iranshao;

import rx.Observable;

public abstract class Usecase<T> {

    public Observable<T> execute() {
        return this.buildObservable();
    }

    public abstract Observable<T> buildObservable();
}
