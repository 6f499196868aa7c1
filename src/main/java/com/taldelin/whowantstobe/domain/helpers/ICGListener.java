/*
 * An abstract one-method callback; subclasses put their action in call.
 */
package com.taldelin.whowantstobe.domain.helpers;

public abstract class ICGListener {
    public abstract void call();
}
