package app.vm.coroutines;

import app.runtime.android.util.CoroutineUtils;

import com.open.pxt.datasource.entity.FeedbackHistoryEntity;
import com.open.pxt.datasource.entity.QuestionHelpEntity;
import com.open.pxt.vm.SettingVm;
import app.lifecycle.state.LoadResult;
import app.lifecycle.state.ResultLiveData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns a flat list of help questions into one FeedbackHistoryEntity per question type name and
 * posts it as a successful result.
 */
@DebugMetadata(c = "com.open.pxt.vm.SettingVm$getUserQuestionHelps$2", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class QuestionHelpGrouper extends SuspendLambda implements Function2<List<? extends QuestionHelpEntity>, Continuation<? super Unit>, Object> {
    public Object list;
    public final SettingVm vm;

    public QuestionHelpGrouper(SettingVm settingVm, Continuation continuation) {
        super(2, continuation);
        this.vm = settingVm;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        QuestionHelpGrouper questionHelpGrouper = new QuestionHelpGrouper(this.vm, continuation);
        questionHelpGrouper.list = obj;
        return (Continuation) questionHelpGrouper;
    }

    @Override
    public final Object invoke(List<? extends QuestionHelpEntity> obj, Continuation<? super Unit> obj2) {
        return ((QuestionHelpGrouper) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        List list = (List) this.list;
        // Cast without a null check: this assumes feedbackHistoryState always holds a
        // ResultLiveData.
        ResultLiveData value = this.vm.getFeedbackHistoryState();
        // A null input list still posts success with this empty list.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            // Group the entries by type name, keeping first-seen order
            Map linkedHashMap = new LinkedHashMap();
            for (Object next : list) {
                String str = ((QuestionHelpEntity) next).getQuestionTypeName();
                if (str == null) {
                    // Entries with no type name are grouped under the empty-string key together.
                    str = "";
                }
                Object obj2 = linkedHashMap.get(str);
                if (obj2 == null) {
                    obj2 = new ArrayList();
                    linkedHashMap.put(str, obj2);
                }
                ((List) obj2).add(next);
            }
            Set<String> keySet = linkedHashMap.keySet();
            if (keySet != null) {
                for (String str2 : keySet) {
                    List list2 = (List) linkedHashMap.get(str2);
                    // Every group holds at least one entry, so get(0) is safe; the icon comes from
                    // the first entry of that type.
                    QuestionHelpEntity questionHelpEntity = list2 != null ? (QuestionHelpEntity) list2.get(0) : null;
                    String questionTypeIcon = questionHelpEntity != null ? questionHelpEntity.getQuestionTypeIcon() : null;
                    if (questionTypeIcon == null) {
                        questionTypeIcon = "";
                    }
                    // Example: types A, B, A give two entities, A with two entries and B with one,
                    // in first-seen order.
                    arrayList.add(new FeedbackHistoryEntity(str2, questionTypeIcon, (List) linkedHashMap.get(str2)));
                }
            }
        }
        LoadResult loadResult = value.result;
        // The shared LoadResult object is mutated in place and then reposted, not replaced.
        loadResult.state = LoadResult.LoadState.SUCCESS;
        loadResult.value = arrayList;
        value.postValue(loadResult);
        return Unit.INSTANCE;
    }
}
