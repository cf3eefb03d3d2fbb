/*
 * Receives the StateNotifier singleton whenever it broadcasts.
 */
package com.elrivo.observer;

public interface StateListener { 
    void onStateChanged(StateNotifier notifier); 
}
