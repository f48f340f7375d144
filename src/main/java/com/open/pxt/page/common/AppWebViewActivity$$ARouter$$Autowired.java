/*
 * Copies the launching intent's "url" extra into AppWebViewActivity.url, and keeps the field's
 * current value when there are no extras or no such key. It also fetches ARouter's
 * SerializationService into a field. The target must be an AppWebViewActivity, or the cast throws.
 */
package com.open.pxt.page.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppWebViewActivity substitute = (AppWebViewActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
