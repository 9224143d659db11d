/*
 * The name ARouter looks up for ShareActivity's injector; the injection itself is
 * ShareActivityInjector's.
 */
package com.velrevex.common.ui.poster;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    new ShareActivityInjector().inject(target);
  }
}
