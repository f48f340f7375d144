/*
 * Shows the punch ranking list. Each PunchRankEntity row gets an avatar, a user name, a formatted
 * punch time and a rank. The first three entries of the current list show a medal image, and later
 * entries show a numeric rank. The anonymous Function5 binder computes the rank from the entity's
 * place in getCurrentList, not from the bound position.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.adapter.MixedAdapter;
import app.core.base.util.DateUtils;
import app.ext.AppExtKt;
import com.makeramen.roundedimageview.RoundedImageView;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.PunchRankEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PunchRankAdapter extends MixedAdapter<PunchRankEntity> {
    public PunchRankAdapter() {
        setItemView(PunchRankLayoutProvider.INSTANCE);

        addItemBinder(Reflection.getOrCreateKotlinClass(PunchRankEntity.class),
                new Function5<MixedAdapter<PunchRankEntity>, MixedAdapter<PunchRankEntity>.ItemViewHolder, Integer, PunchRankEntity, List<Object>, Unit>() {
                    @Override
                    public Unit invoke(MixedAdapter<PunchRankEntity> receiver,
                            MixedAdapter<PunchRankEntity>.ItemViewHolder holder,
                            Integer itemPosition,
                            PunchRankEntity data,
                            List<Object> list) {
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        Intrinsics.checkParameterIsNotNull(holder, "holder");
                        Intrinsics.checkParameterIsNotNull(data, "data");
                        View itemView = holder.itemView;

                        RoundedImageView ivAvatar = itemView.findViewById(ViewIds.ivAvatar);
                        // Loads the avatar through AppExtKt.loadImage, passing ic_launcher for
                        // both extra drawable arguments.
                        AppExtKt.loadImage(ivAvatar, data.getAvatar(),
                                R.mipmap.ic_launcher,
                                R.mipmap.ic_launcher);

                        TextView tvUserName = itemView.findViewById(ViewIds.tvUserName);
                        tvUserName.setText(data.getUserName());

                        TextView tvTimeStatus = itemView.findViewById(ViewIds.tvTimeStatus);
                        // A null task time leaves only " 已打卡".
                        tvTimeStatus.setText(new StringBuilder().append(data.getTaskTime() != null
                                ? DateUtils.formatTimestamp(data.getTaskTime().longValue(), "yyyy-MM-dd HH:mm:ss", null, 2)
                                : "").append(" 已打卡").toString());


                        // indexOf matches by equals, so an entity equal to an earlier one gets
                        // that earlier rank.
                        int index = getCurrentList().indexOf(data);

                        // Indexes 0 to 2 count as the top three; for example, index 1 shows the
                        // medal and hides the number.
                        boolean topThree = index <= 2;

                        ImageView ivMedal = itemView.findViewById(ViewIds.ivMedal);

                        ivMedal.setVisibility((topThree ? View.VISIBLE : View.GONE));

                        TextView tvRank = itemView.findViewById(ViewIds.tvRank);

                        // Taken from the medal's visibility, so exactly one of the medal and the
                        // rank number is shown: index 4 hides the medal and shows "5".
                        tvRank.setVisibility(ivMedal.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                        // The rank is one-based and is set even when the number is hidden.
                        tvRank.setText(String.valueOf(index + 1));

                        ImageView medalView = itemView.findViewById(ViewIds.ivMedal);

                        // ic_launcher is the fallback for indexes past 2, where the medal is
                        // hidden anyway; indexes 0, 1 and 2 map to gold, silver and bronze.
                        int drawable = R.mipmap.ic_launcher;
                        switch (index) {
                            case 0:
                                drawable = R.drawable.ic_gold_medal;
                                break;
                            case 1:
                                drawable = R.drawable.ic_silver_medal;
                                break;
                            case 2:
                                drawable = R.drawable.ic_bronze_medal;
                                break;
                        }
                        medalView.setImageResource(drawable);
                        return Unit.INSTANCE;
                    }
                });
    }
}
