/*
 * Shows one help question and answer passed in through the router, and lets the user mark it as
 * useful or not. onPageReady launches SettingVmUserHelpUseful with the question id into the page
 * count state. getLiveDataList lists that state first and the help-useful state second.
 * handleAsync checks the matching radio button when key 45 delivers an Integer. The radio listener
 * sends the user's choice through clickUserHelpUseful and ignores checks made by code. The
 * Feedback button opens the add-feedback route.
 */
package com.open.pxt.page.setting;

import app.component.ViewIds;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.QuestionHelpEntity;
import com.open.pxt.vm.SettingVm;

import app.lifecycle.state.ResultLiveData;
import app.vm.coroutines.SettingVmUserHelpUseful;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import app.runtime.android.util.CoroutineUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Route(path = "/app/feedback/detail")
public final class FeedbackDetailActivity extends Hilt_FeedbackDetailActivity<SettingVm> {
    public HashMap _$_findViewCache;
    @Autowired
    public QuestionHelpEntity questionHelp;
    public final Lazy infoItems$delegate = CoroutineUtils.lazy(new LiveDataListProvider());

    @Override
    public void onPageReady() {
        Number id;
        QuestionHelpEntity questionHelpEntity = this.questionHelp;
        // Nothing is launched unless both the entity and its id are present. Number.intValue
        // truncates, so an id held as 12.0 or 12.7 is sent as "12".
        if (!(questionHelpEntity == null || (id = questionHelpEntity.getId()) == null)) {
            int intValue = id.intValue();
            SettingVm settingVm = getViewModel();
            String valueOf = String.valueOf(intValue);
            Objects.requireNonNull(settingVm);
            Intrinsics.checkNotNullParameter(valueOf, "helpId");
            ViewModelLauncherKt.launch(settingVm, settingVm.getPageCountState(), new SettingVmUserHelpUseful(settingVm, valueOf), null, null);
        }
    }

    @Override
    public void onPrepare(Bundle bundle) {
        Window window;
        if (Build.VERSION.SDK_INT >= 23 && (window = getWindow()) != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // light status bar icons
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        MaterialButton materialButton = (MaterialButton) findCachedView(ViewIds.btFeedback);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btFeedback");
        // Every tap opens the add-feedback page through OpenFeedbackAddAction. This happens
        // whether or not a question was supplied.
        AppExtKt.setOnClick(materialButton, new OpenFeedbackAddAction());
        QuestionHelpEntity questionHelpEntity = this.questionHelp;
        // Without an entity, the question and answer views keep their layout text.
        if (questionHelpEntity != null) {
            TextView questionView = (TextView) findCachedView(ViewIds.tvQuestion);
            Intrinsics.checkNotNullExpressionValue(questionView, "tvQuestion");
            // A missing title still shows the prefix. For example, a null title produces just
            // "Q：", and the answer line works the same way with "A：".
            StringBuilder questionBuilder = new StringBuilder().append("Q：");
            String questionTitle = questionHelpEntity.getQuestionTitle();
            if (questionTitle == null) {
                questionTitle = "";
            }
            questionBuilder.append(questionTitle);
            questionView.setText(questionBuilder.toString());
            TextView answerView = (TextView) findCachedView(ViewIds.tvAnswer);
            Intrinsics.checkNotNullExpressionValue(answerView, "tvAnswer");
            StringBuilder answerBuilder = new StringBuilder().append("A：");
            String answer = questionHelpEntity.getAnswer();
            answerBuilder.append(answer != null ? answer : "");
            answerView.setText(answerBuilder.toString());
        }
        ((RadioGroup) findCachedView(ViewIds.rgUseful)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                View findViewById = radioGroup.findViewById(i);
                Intrinsics.checkNotNullExpressionValue(findViewById, "group.findViewById<RadioButton>(checkedId)");
                // only react to changes made by the user
                if (!((RadioButton) findViewById).isPressed()) {
                    // Reached when handleAsync calls check on this group. Restoring the saved
                    // choice therefore does not send it back as a fresh vote.
                    return;
                }
                Number id;
                Number id2;
                // cbUseful sends "0" and cbUnUseful sends "1". Any other id does nothing, and both
                // branches need a non-null entity and id.
                if (i != R.id.cbUseful) {
                    if (i == R.id.cbUnUseful) {
                        QuestionHelpEntity questionHelpEntity = FeedbackDetailActivity.this.questionHelp;
                        if (!(questionHelpEntity == null || (id2 = questionHelpEntity.getId()) == null)) {
                            int intValue = id2.intValue();
                            ((SettingVm) FeedbackDetailActivity.this.getViewModel()).clickUserHelpUseful(String.valueOf(intValue), "1");
                            return;
                        }
                        return;
                    }
                    return;
                }
                QuestionHelpEntity questionHelpEntity2 = FeedbackDetailActivity.this.questionHelp;
                if (!(questionHelpEntity2 == null || (id = questionHelpEntity2.getId()) == null)) {
                    int intValue2 = id.intValue();
                    ((SettingVm) FeedbackDetailActivity.this.getViewModel()).clickUserHelpUseful(String.valueOf(intValue2), "0");
                }
            }
        });
    }

    public FeedbackDetailActivity() {
        super(R.layout.activity_feedback_detail);
    }

    @Override
    public List<ResultLiveData<? extends Object>> getLiveDataList() {
        return (List) this.infoItems$delegate.getValue();
    }

    @Override
    public Object handleAsync(int i, Object obj, Continuation<? super Unit> continuation) {
        // Only key 45 is handled, and a null Integer leaves the group unchanged. A value whose
        // text is "0" checks cbUseful, and any other number checks cbUnUseful. For example, 0
        // selects useful, and 1 or 2 select not useful, matching the codes the listener sends.
        if (i == 45) {
            Integer num = (Integer) obj;
            if (num != null) {
                ((RadioGroup) findCachedView(ViewIds.rgUseful)).check(Intrinsics.areEqual(String.valueOf(num.intValue()), "0") ? R.id.cbUseful : R.id.cbUnUseful);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public View findCachedView(int i) {
        // Views are cached per id after the first lookup. A null result is searched again next
        // time.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(i, findViewById);
            return findViewById;
        }
        return view;
    }

    public final class LiveDataListProvider extends Lambda<List<ResultLiveData<? extends Object>>> implements Function0<List<ResultLiveData<? extends Object>>> {
        public LiveDataListProvider() {
            super(0);
        }

        @Override
        public List<ResultLiveData<? extends Object>> invoke() {
            // Fixes the order of the observed states: the page count state first, then the
            // help-useful state.
            return (List) CollectionsKt.listOf(new ResultLiveData[]{((SettingVm) FeedbackDetailActivity.this.getViewModel()).getPageCountState(), ((SettingVm) FeedbackDetailActivity.this.getViewModel()).getHelpUsefulState()});
        }
    }

    public final class OpenFeedbackAddAction extends Lambda<Unit> implements Function0<Unit> {
        public OpenFeedbackAddAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        public final void onClick() {
            // Opens the same route that FeedbackAddActivity is registered under.
            AppExtKt.navigate(FeedbackDetailActivity.this, "/app/feedback/add");
        }
    }
}
