/*
 * Singleton broadcaster of a refresh event. It guards its listener list with the list's own lock
 * and calls listeners in registration order.
 */
package com.elrivo.event;

import java.util.ArrayList;

/**
 * 刷新事件通知者
 *
 */
public class RefreshNotifier {
  private static RefreshNotifier instance;
  private ArrayList<RefreshListener>listeners=new ArrayList<RefreshListener>();

  private RefreshNotifier() {
  }

  public static synchronized RefreshNotifier getInstance(){
    if(instance==null){
      instance=new RefreshNotifier();
    }
    return instance;
  }

  public void addListener(RefreshListener l){
    synchronized(listeners){
      listeners.add(l);
    }
  }

  /**
   * Removes only the first entry equal to l, so if l was added twice, one copy stays registered.
   */
  public void removeListener(RefreshListener l){
    synchronized(listeners){
      listeners.remove(l);
    }
  }

  public void dispatchRefresh(){
    synchronized(listeners){
      for (RefreshListener l : listeners) {
        l.onRefresh();
      }
    }
  }

}
