package com.open.pxt.page.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the autowired fields of AppAdActivity from its launch intent.
 */
public class AppAdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Reads getIntent(), so the activity's launch intent must already be in place.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type fails here with ClassCastException.
    AppAdActivity substitute = (AppAdActivity)target;
    // adType comes from the "type" string extra; without it adType keeps its current value.
    substitute.adType = substitute.getIntent().getExtras() == null ? substitute.adType : substitute.getIntent().getExtras().getString("type", substitute.adType);
  }
}
