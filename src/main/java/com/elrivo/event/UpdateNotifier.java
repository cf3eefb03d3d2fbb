/*
 * Singleton that hands one NewVersionModel to every registered UpdateListener. Registration,
 * removal and dispatch all synchronize on the private lock object rather than on the list.
 */
package com.elrivo.event;

import com.elrivo.model.NewVersionModel;

import java.util.ArrayList;

/**
 * 版本检测事件通知者
 * 当检测到版本更新时，分发此更新事件
 *
 */
public class UpdateNotifier {
  private static UpdateNotifier instance;
  private ArrayList<UpdateListener>listeners=new ArrayList<UpdateListener>();
  //用于synchronized同步
  private Object lock=new Object();
  private UpdateNotifier() {
  }

  public static synchronized UpdateNotifier getInstance(){
    if(instance==null){
      instance=new UpdateNotifier();
    }
    return instance;
  }

  public void addListener(UpdateListener ul){
    synchronized(lock){
    listeners.add(ul);
    }
  }

  public void removeListener(UpdateListener ul){
    synchronized(lock){
    listeners.remove(ul);
    }
  }

  /**
   * 分发版本更新
   */
  public void dispatchUpdate(NewVersionModel model){
    // The same model reaches each listener in registration order on the dispatching thread. The
    // lock is held throughout, so a slow listener delays add and remove calls from other threads.
    synchronized(lock){
      for (UpdateListener ul : listeners) {
        ul.onUpdate(model);
      }
    }
  }

}
