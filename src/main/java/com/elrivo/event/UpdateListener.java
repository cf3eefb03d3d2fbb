/*
 * Callback receiving the NewVersionModel that UpdateNotifier.dispatchUpdate passes along.
 */
package com.elrivo.event;

import com.elrivo.model.NewVersionModel;

/**
 * 检测到新版本的事件监听器
 *
 */
public interface UpdateListener {
  public void onUpdate(final NewVersionModel model);
}
