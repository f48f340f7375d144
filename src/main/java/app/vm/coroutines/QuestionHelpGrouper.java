/*
 * Turns a flat list of question-help entries for the settings view model into one
 * FeedbackHistoryEntity per question type, then posts them as a successful load result on the
 * feedback history state. Entries are grouped by type name in the order each name first appears,
 * and each group takes its icon from its first entry. A null list yields an empty result list
 * rather than null. The result is written into the state's existing LoadResult object and posted
 * with postValue.
 */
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

@DebugMetadata(c = "com.open.pxt.vm.SettingVm$getUserQuestionHelps$2", f = "SettingVm.kt", l = {}, m = "invokeSuspend")
public final class QuestionHelpGrouper extends SuspendLambda implements Function2<List<? extends QuestionHelpEntity>, Continuation<? super Unit>, Object> {
    // Raw response list bound by create, cast to List in invokeSuspend.
    public Object list;
    public final SettingVm vm;

    public QuestionHelpGrouper(SettingVm settingVm, Continuation continuation) {
        super(2, continuation);
        this.vm = settingVm;
    }

    @Override
    public final Continuation<Unit> create(Object responseData, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        QuestionHelpGrouper questionHelpGrouper = new QuestionHelpGrouper(this.vm, continuation);
        questionHelpGrouper.list = responseData;
        return (Continuation) questionHelpGrouper;
    }

    @Override
    public final Object invoke(List<? extends QuestionHelpEntity> responseData, Continuation<? super Unit> continuation) {
        return ((QuestionHelpGrouper) (Object) create(responseData, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineUtils.throwOnFailure(outcome);
        List list = (List) this.list;
        ResultLiveData historyState = this.vm.getFeedbackHistoryState();
        ArrayList histories = new ArrayList();
        if (list != null) {
            // Group the entries by type name, keeping first-seen order
            Map groups = new LinkedHashMap();
            for (Object helpItem : list) {
                String typeName = ((QuestionHelpEntity) helpItem).getQuestionTypeName();
                // A null type name is grouped under the empty string, so entries with no type name
                // and entries with an empty one share a group.
                if (typeName == null) {
                    typeName = "";
                }
                Object typeItems = groups.get(typeName);
                if (typeItems == null) {
                    typeItems = new ArrayList();
                    groups.put(typeName, typeItems);
                }
                ((List) typeItems).add(helpItem);
            }
            Set<String> keySet = groups.keySet();
            if (keySet != null) {
                for (String typeName : keySet) {
                    List typeItems = (List) groups.get(typeName);
                    // A group is only created as an entry is added to it, so every group has at
                    // least one entry and get(0) always finds one; that first entry's icon stands
                    // for the whole group. Example: entries of types A, B, A with icons a1, b1, a2
                    // give group A holding the first and third entries with icon a1, then group B
                    // holding the second with icon b1.
                    QuestionHelpEntity questionHelpEntity = typeItems != null ? (QuestionHelpEntity) typeItems.get(0) : null;
                    String questionTypeIcon = questionHelpEntity != null ? questionHelpEntity.getQuestionTypeIcon() : null;
                    if (questionTypeIcon == null) {
                        questionTypeIcon = "";
                    }
                    // The group list taken from the map is passed in directly, not copied.
                    histories.add(new FeedbackHistoryEntity(typeName, questionTypeIcon, (List) groups.get(typeName)));
                }
            }
        }
        // The state's existing LoadResult is changed in place and posted again instead of being
        // replaced by a new object.
        LoadResult loadResult = historyState.result;
        loadResult.state = LoadResult.LoadState.SUCCESS;
        loadResult.value = histories;
        historyState.postValue(loadResult);
        return Unit.INSTANCE;
    }
}
