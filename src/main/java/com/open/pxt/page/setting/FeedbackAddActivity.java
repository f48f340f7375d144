/*
 * Collects a feedback message and a contact string and submits them through the settings view
 * model. onPrepare wires btSubmit to SubmitClickAction. SubmitClickAction reads both fields and
 * launches IdeaAppealCall into the invite state. getLiveDataList exposes that state, so when it
 * delivers a value handleAsync shows the success toast and closes the page. The delivered value is
 * never examined, so any delivery counts as success here.
 */
package com.open.pxt.page.setting;

import app.component.ViewIds;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.vm.SettingVm;

import app.lifecycle.state.ResultLiveData;
import app.vm.coroutines.IdeaAppealCall;
import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import app.runtime.android.util.CoroutineUtils;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Route(path = "/app/feedback/add")
public final class FeedbackAddActivity extends Hilt_FeedbackAddActivity<SettingVm> {
    public HashMap _$_findViewCache;
    public final Lazy infoItems$delegate;

    public FeedbackAddActivity() {
        super(R.layout.activity_feedback_add);
        // Only the provider is created in the constructor. getViewModel runs on the first
        // getLiveDataList call, after construction.
        this.infoItems$delegate = CoroutineUtils.lazy(new LiveDataListProvider());
    }

    @Override
    public List<ResultLiveData<String>> getLiveDataList() {
        return (List) this.infoItems$delegate.getValue();
    }

    @Override
    public void onPrepare(Bundle bundle) {
        MaterialButton materialButton = (MaterialButton) findCachedView(ViewIds.btSubmit);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btSubmit");
        // setOnClick takes a Function0, so SubmitClickAction adapts submit to that shape.
        AppExtKt.setOnClick(materialButton, new SubmitClickAction());
    }

    @Override
    public Object handleAsync(int i, Object value, Continuation<? super Unit> continuation) {
        // Ignores i and value, and returns Unit.INSTANCE without suspending.
        String string = getString(R.string.feed_back_success_tip);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.feed_back_success_tip)");
        AppExtKt.toast(this, string);
        // finish runs right after the toast, so the page closes once the submission result
        // arrives.
        finish();
        return Unit.INSTANCE;
    }

    @Override
    public View findCachedView(int i) {
        // Caches views by id. A null result is stored but searched again next time, because get
        // returns null for it.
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

    public final class LiveDataListProvider extends Lambda<List<ResultLiveData<String>>> implements Function0<List<ResultLiveData<String>>> {
        public LiveDataListProvider() {
            super(0);
        }

        @Override
        public List<ResultLiveData<String>> invoke() {
            return CollectionsKt.listOf(((SettingVm) FeedbackAddActivity.this.getViewModel()).getInviteState());
        }
    }

    /**
     * A zero-argument Lambda whose invoke runs submit. It is created once in onPrepare and reused
     * for every tap.
     */
    public final class SubmitClickAction extends Lambda<Unit> implements Function0<Unit> {
        public SubmitClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            submit();
            return Unit.INSTANCE;
        }

        public final void submit() {
            String contentText;
            Editable text;
            EditText contentField = (EditText) FeedbackAddActivity.this.findCachedView(ViewIds.etContent);
            Intrinsics.checkNotNullExpressionValue(contentField, "etContent");
            // A null Editable or a null string both become "". No length or blank check is made,
            // so an empty message is still sent.
            if ((text = contentField.getText()) == null || (contentText = text.toString()) == null) {
                contentText = "";
            }
            EditText contactField = (EditText) FeedbackAddActivity.this.findCachedView(ViewIds.etContact);
            Intrinsics.checkNotNullExpressionValue(contactField, "etContact");
            Editable contactEditable = contactField.getText();
            // The same null-to-empty rule applies to the contact field. For example, an untouched
            // field is submitted as "".
            String contactValue = contactEditable != null ? contactEditable.toString() : null;
            String contactText = contactValue != null ? contactValue : "";
            SettingVm settingVm = (SettingVm) FeedbackAddActivity.this.getViewModel();
            Objects.requireNonNull(settingVm);
            Intrinsics.checkNotNullParameter(contactText, "contact");
            Intrinsics.checkNotNullParameter(contentText, "context");
            // The argument order matters: the contact string is passed before the message content.
            // The result goes to getInviteState, the one state handleAsync observes.
            ViewModelLauncherKt.launch(settingVm, settingVm.getInviteState(), new IdeaAppealCall(settingVm, contactText, contentText), null, null);
        }
    }
}
