/*
 * Fills MessageDetailActivity.messageEntity from the launching Intent: the string extra
 * "messageEntity" is turned into a MessageEntity by ARouter's SerializationService.
 */
package com.open.pxt.page.setting;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.open.pxt.datasource.entity.MessageEntity;

public class MessageDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looked up anew on each inject call; null when no SerializationService implementation is
        // registered.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MessageDetailActivity substitute = (MessageDetailActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic type MessageEntity available at
            // run time for parsing.
            substitute.messageEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("messageEntity"), new TypeWrapper<MessageEntity>(){}.getType());
        } else {
            // Without a service the field keeps its current value and only an error is logged.
            Log.e("ARouter::", "You want automatic inject the field 'messageEntity' in class 'MessageDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
