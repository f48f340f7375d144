package com.open.pxt.page.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the autowired fields of InviteCodeActivity from its launch intent.
 */
public class InviteCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Reads getIntent(). No null-extras check is needed, because getBooleanExtra returns the default
   * when the intent has no extras.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type fails here with ClassCastException.
    InviteCodeActivity substitute = (InviteCodeActivity)target;
    // fromTask keeps its current value, false by default, when the boolean extra is absent.
    substitute.fromTask = substitute.getIntent().getBooleanExtra("fromTask", substitute.fromTask);
  }
}
