/*
 * ARouter injector for StepRecordActivity. inject copies the long extra "maxStep" from the
 * activity's launching intent into its maxStep field, and keeps the field's current value when the
 * extra is absent.
 */
package com.open.pxt.page.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StepRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StepRecordActivity substitute = (StepRecordActivity)target;
    substitute.maxStep = substitute.getIntent().getLongExtra("maxStep", substitute.maxStep);
  }
}
