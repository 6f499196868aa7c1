// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.modifier;

public interface IModifier<T> {

    /**
     * Restarts from t = 0; the started listeners fire on the next update.
     */
    void reset();

    boolean isFinished();

    boolean isAutoUnregisterWhenFinished();

    void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

    float getDuration();

    /**
     * Advances by up to pSecondsElapsed and returns the seconds used.
     */
    float onUpdate(float pSecondsElapsed, T pItem);

    void addModifierListener(IModifierListener<T> pModifierListener);

    boolean removeModifierListener(IModifierListener<T> pModifierListener);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
