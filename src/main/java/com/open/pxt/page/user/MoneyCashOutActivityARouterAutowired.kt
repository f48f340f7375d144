/*
 * Fills MoneyCashOutActivity.wallet by parsing the "wallet" intent string with the ARouter
 * SerializationService. Without a registered service it only logs an error and leaves the field
 * unchanged.
 */
package com.open.pxt.page.user

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.open.pxt.datasource.entity.WalletEntity

class `MoneyCashOutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    val service = ARouter.getInstance().navigation(SerializationService::class.java)
    serializationService = service
    val substitute = target as MoneyCashOutActivity
    if (service != null) {
      // TypeWrapper carries the full WalletEntity type to the parser so the string is read as that
      // entity.
      substitute.wallet = service.parseObject(substitute.intent.getStringExtra("wallet"), object : TypeWrapper<WalletEntity>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'wallet' in class 'MoneyCashOutActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
  }
}
