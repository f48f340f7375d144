/*
 * Fills FeedbackDetailActivity.questionHelp from the launching intent. ARouter's
 * SerializationService parses the "questionHelp" string extra into a QuestionHelpEntity. If no
 * such service is registered, it only logs an error, and the field keeps whatever value it had.
 */
package com.open.pxt.page.setting;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.open.pxt.datasource.entity.QuestionHelpEntity;

public class FeedbackDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        // The service is looked up on every inject call and kept in the field only for reference.
        SerializationService serializationService = ARouter.getInstance().navigation(SerializationService.class);
        this.serializationService = serializationService;
        FeedbackDetailActivity feedbackDetailActivity = (FeedbackDetailActivity) obj;
        if (serializationService != null) {
            // The anonymous TypeWrapper subclass keeps the generic type at runtime, so the parser
            // knows which class to build.
            feedbackDetailActivity.questionHelp = (QuestionHelpEntity) serializationService
                    .parseObject(feedbackDetailActivity.getIntent().getStringExtra("questionHelp"), new TypeWrapper<QuestionHelpEntity>() {
                    }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'questionHelp' in class 'FeedbackDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
