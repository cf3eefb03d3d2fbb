/*
 * Singleton that broadcasts an int to every registered ValueListener in registration order, using
 * the listener list as its own lock.
 */
package com.elrivo.event;

import java.util.ArrayList;

/**
 * 数值事件通知者
 *
 */
public class ValueNotifier {
  private static ValueNotifier instance;
  private ArrayList<ValueListener>listeners=new ArrayList<ValueListener>();
  private ValueNotifier() {
  }

  public static synchronized ValueNotifier getInstance(){
    if(instance==null){
      instance=new ValueNotifier();
    }
    return instance;
  }

  public void dispatchValue(int value){
    synchronized(listeners){
      for (ValueListener l : listeners) {
        l.onValue(value);
      }
    }
  }

  /**
   * There is no duplicate check: adding the same listener twice makes it receive each value twice.
   */
  public void addListener(ValueListener l){
    synchronized(listeners){
      listeners.add(l);
    }
  }

  public void removeListener(ValueListener l){
    synchronized(listeners){
      listeners.remove(l);
    }
  }

}
