/*
 * Subject side of an observer pattern that registers, removes and notifies IGameObserver
 * instances.
 */
package com.taldelin.whowantstobe.domain.interfaces;

public interface IObservable {

    void RegisterObserver(IGameObserver pObserver);

    void RemoveObserver(IGameObserver pObserver);

    void NotifyObservers();
}
