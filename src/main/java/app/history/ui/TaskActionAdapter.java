/*
 * Builds the task list adapter: each task row gets its image, titles, gold bonus, view progress
 * and action button filled from a task entity. The constructor stores the button animation and
 * registers an inline binder that restarts it on every bind. The binder reads a shared show-gold
 * flag from AppState at bind time, so rows already bound keep their bonus visibility until bound
 * again. The action button is set in a fixed order: enabled from the entity, tint restored, then
 * possibly turned into a gray, disabled, completed button.
 */
package app.history.ui;

import app.component.ViewIds;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.TaskEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import app.state.AppState;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TaskActionAdapter extends MixedAdapter<TaskEntity> {
    public int pendingCount;
    /**
     * Animation started on each row's action button during binding; the same object is shared by
     * all rows.
     */
    public final Animation buttonAnimation;

    /**
     * The animation must not be null; a null argument throws before any layout or binder is
     * registered.
     */
    public TaskActionAdapter(Animation anim) {
        Intrinsics.checkNotNullParameter(anim, "anim");
        this.buttonAnimation = anim;
        this.setItemView(TaskLayout.INSTANCE);
        this.addItemBinder(Reflection.getOrCreateKotlinClass(TaskEntity.class), new Function5<MixedAdapter<TaskEntity>, MixedAdapter<TaskEntity>.ItemViewHolder, Integer, TaskEntity, List<Object>, Unit>(){

                @Override
                public Unit invoke(MixedAdapter<TaskEntity> adapter, MixedAdapter<TaskEntity>.ItemViewHolder holder, Integer position, final TaskEntity data, List<Object> payloads) {
                    Intrinsics.checkNotNullParameter(adapter, "$receiver");
                    Intrinsics.checkNotNullParameter(holder, "holder");
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The shared animation is restarted on the action button each time the row is
                    // bound, including when a recycled row is rebound.
                    View itemView = holder.itemView;
                    ((MaterialButton)itemView.findViewById(ViewIds.btAction)).startAnimation(TaskActionAdapter.this.buttonAnimation);
                    ImageView ivImage = (ImageView)itemView.findViewById(ViewIds.ivImage);
                    Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
                    // The task bonus drawable is passed for both drawable arguments of the image
                    // loader.
                    AppExtKt.loadImage(ivImage, data.getShowImage(), R.drawable.ic_task_bonus, R.drawable.ic_task_bonus);
                    TextView tvTitle = (TextView)itemView.findViewById(ViewIds.tvTitle);
                    Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                    String bigTitle = data.getBigTitle();
                    // Null titles become empty text, so a recycled row never keeps the previous
                    // task's title.
                    String title = bigTitle == null ? "" : bigTitle;
                    tvTitle.setText(title);
                    TextView tvContent = (TextView)itemView.findViewById(ViewIds.tvContent);
                    Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
                    String smallTitle = data.getSmallTitle();
                    String content = smallTitle == null ? "" : smallTitle;
                    tvContent.setText(content);
                    TextView tvBonus = (TextView)itemView.findViewById(ViewIds.tvBonus);
                    Intrinsics.checkNotNullExpressionValue(tvBonus, "tvBonus");
                    boolean goldEmpty = true;
                    // The bonus counts as empty when showGold is null or has length zero;
                    // otherwise it gets a plus prefix, so "20" becomes "+20".
                    goldEmpty = data.getShowGold() == null || data.getShowGold().length() == 0 ? goldEmpty : false;
                    String bonusText = goldEmpty ? "" : "+" + data.getShowGold();
                    tvBonus.setText(bonusText);
                    Button button = (MaterialButton)itemView.findViewById(ViewIds.btAction);
                    Intrinsics.checkNotNullExpressionValue(button, "btAction");
                    String buttonName = data.getButtonName();
                    String buttonText = buttonName == null ? "" : buttonName;
                    button.setText(buttonText);
                    TextView ivCount = (TextView)itemView.findViewById(ViewIds.ivCount);
                    Intrinsics.checkNotNullExpressionValue(ivCount, "ivCount");
                    Integer totalViewCount = data.getTotalViewCount();
                    // The progress counter only appears when a task needs more than one view; a
                    // null total counts as 0, so it stays hidden. The values 0 and 8 are
                    // View.VISIBLE and View.GONE.
                    boolean multipleViews = (totalViewCount != null ? totalViewCount.intValue() : 0) > 1;
                    int countVisibility = multipleViews ? 0 : 8;
                    ivCount.setVisibility(countVisibility);
                    TextView countView = (TextView)itemView.findViewById(ViewIds.ivCount);
                    StringBuilder stringBuilder = new StringBuilder();
                    Integer hasViewCount = data.getHasViewCount();
                    // The counter reads viewed/total with nulls as 0, for example 2 viewed of 3
                    // gives "2/3"; it is written even when the counter is hidden.
                    stringBuilder.append(hasViewCount != null ? hasViewCount.intValue() : 0).append('/');
                    Integer totalCount = data.getTotalViewCount();
                    countView.setText(stringBuilder.append(totalCount != null ? totalCount.intValue() : 0).toString());
                    Button btAction = (MaterialButton)itemView.findViewById(ViewIds.btAction);
                    Intrinsics.checkNotNullExpressionValue(btAction, "btAction");
                    // Enabled state starts from the entity's clicked flag and may be forced off
                    // below for completed tasks, so this call must stay before the completion
                    // check.
                    btAction.setEnabled(data.isClicked());
                    // The button's own tint list is put back first, so a recycled completed row
                    // does not stay gray.
                    ColorStateList normalTint = btAction.getBackgroundTintList();
                    btAction.setBackgroundTintList(null);
                    btAction.setBackgroundTintList(normalTint);
                    Integer viewedCount = data.getHasViewCount();
                    // Completion needs at least one view; a task with 0 views keeps its normal
                    // button even when its total is 0 or null.
                    if ((viewedCount != null ? viewedCount.intValue() : 0) > 0) {
                        Integer viewed = data.getHasViewCount();
                        int viewedValue = viewed != null ? viewed.intValue() : 0;
                        Integer total = data.getTotalViewCount();
                        // every view is done: show the completed, disabled button
                        if (Intrinsics.compare(viewedValue, total != null ? total.intValue() : 0) >= 0) {
                            // A null total counts as 0, so one view already passes; with 3 of 3,
                            // or 4 of 3, the text becomes the completion string, replacing the
                            // button name set above.
                            Button btActionDone = (MaterialButton)itemView.findViewById(ViewIds.btAction);
                            Intrinsics.checkNotNullExpressionValue(btActionDone, "btAction");
                            btActionDone.setText(itemView.getContext().getString(R.string.btn_complete_text));
                            Button btActionDisabled = (MaterialButton)itemView.findViewById(ViewIds.btAction);
                            Intrinsics.checkNotNullExpressionValue(btActionDisabled, "btAction");
                            // Disabling here overrides the enabled state taken from the clicked
                            // flag.
                            btActionDisabled.setEnabled(false);
                            MaterialButton btActionBg = (MaterialButton)itemView.findViewById(ViewIds.btAction);
                            Context context = itemView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            // Only this branch sets the gray background.
                            btActionBg.setBackgroundColor(AppExtKt.getColorCompat(context, R.color.gray_light));
                        }
                    }
                    TextView tvBonusLabel = (TextView)itemView.findViewById(ViewIds.tvBonus);
                    Intrinsics.checkNotNullExpressionValue(tvBonusLabel, "tvBonus");
                    // The show-gold flag is read from AppState on each bind; a missing LiveData or
                    // a null value hides the bonus.
                    LiveData liveData = AppState.getShowGoldLiveData();
                    Boolean value;
                    boolean showBonus = liveData != null && (value = (Boolean)liveData.getValue()) != null ? value : false;
                    int bonusVisibility = showBonus ? 0 : 8;
                    tvBonusLabel.setVisibility(bonusVisibility);
                    ImageView ivBonus = (ImageView)itemView.findViewById(ViewIds.ivBonus);
                    Intrinsics.checkNotNullExpressionValue(ivBonus, "ivBonus");
                    TextView tvBonusShown = (TextView)itemView.findViewById(ViewIds.tvBonus);
                    Intrinsics.checkNotNullExpressionValue(tvBonusShown, "tvBonus");
                    // The bonus icon copies the bonus text's visibility, so this must run after
                    // that visibility is set above; visible maps to visible, anything else to
                    // GONE.
                    int bonusShown = tvBonusShown.getVisibility() == 0 ? 1 : 0;
                    ivBonus.setVisibility(bonusShown != 0 ? 0 : 8);
                    return Unit.INSTANCE;
                }
            });
    }
}
