/*
 * Keeps a single registry of state listeners and one enabled flag. Adding and removing listeners
 * and notifying them all take the same lock. setEnabled stores the flag and then calls each
 * listener in the order they were added.
 */
package com.elrivo.observer;

import java.util.ArrayList;

public class StateNotifier { 
    private static StateNotifier instance; 
    private final Object lock = new Object(); 
    private ArrayList<StateListener> listeners; 
    private boolean enabled; 
  
    private StateNotifier() { 
        listeners = new ArrayList<StateListener>(); 
    } 
  
    public static synchronized StateNotifier getInstance() { 
        if (instance == null) { 
            instance = new StateNotifier(); 
        } 
        return instance; 
    } 
  
    public void addListener(StateListener listener){ 
        if (listener != null) { 
            synchronized (lock) { 
                // A listener already in the list, judged by equals, is not added a second time;
                // null is ignored.
                if (listeners.contains(listener) == false) { 
                    listeners.add(listener); 
                } 
            } 
        } 
    } 

    public void removeListener(StateListener listener){ 
        synchronized (lock) { 
            listeners.remove(listener); 
        } 
    } 
  
    /**
     * Listeners are notified even when the value does not change.
     */
    public void setEnabled(boolean enabled){ 
        this.enabled = enabled; 
        notifyListeners(); 
    } 
  
    public boolean getEnabled() { 
        return enabled; 
    } 
  
    public void notifyListeners(){ 
        synchronized (lock) { 
            for (StateListener listener : listeners) { 
                // Passes the singleton itself, so a listener reads the current state through
                // getEnabled.
                listener.onStateChanged(instance); 
            } 
        } 
    } 
  
}
