/*
 * Process-wide broadcaster of a no-argument done event. Listeners are registered at most once
 * each, and dispatchDone calls them in registration order while holding the private lock.
 */
package com.elrivo.event;

import java.util.ArrayList;

/**
 * 完成事件通知者
 *
 */
public class DoneNotifier {
  private static DoneNotifier instance;
  private ArrayList<DoneListener>listeners=new ArrayList<DoneListener>();
  private final Object lock=new Object();
  private DoneNotifier() {
  }

  public static synchronized DoneNotifier getInstance(){
    if(instance==null){
      instance=new DoneNotifier();
    }
    return instance;
  }

  public void addListener(DoneListener l){
    // Null is dropped here. The contains check uses equals, so an equal but distinct listener also
    // counts as already present.
    if (l==null) {
      return;
    }
    synchronized(lock){
      //同一个监听器只添加一次
      if(listeners.contains(l))
        return;
      listeners.add(l);
    }
  }

  public void removeListener(DoneListener l){
    synchronized(lock){
      listeners.remove(l);
    }
  }

  public void dispatchDone(){
    synchronized(lock){
      // Callbacks run while the lock is held. A listener must not add or remove listeners on this
      // notifier from inside onDone, because changing the list mid-loop can throw
      // ConcurrentModificationException.
      for (DoneListener l : listeners) {
        if(null==l)
          continue;
        l.onDone();
      }
    }
  }

}
