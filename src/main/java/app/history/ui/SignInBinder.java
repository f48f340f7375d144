/*
 * Fills a sign-in day cell: the day label, a gold amount shown only for days not yet signed in,
 * and a status image.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.open.pxt.datasource.entity.SignInEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInBinder extends Lambda<Unit>
        implements Function5<MixedAdapter<SignInEntity>, MixedAdapter<SignInEntity>.ItemViewHolder, Integer, SignInEntity, List<Object>, Unit> {
    public static final SignInBinder INSTANCE = new SignInBinder();

    public SignInBinder() {
        super(5);
    }

    @Override
    public Unit invoke(MixedAdapter<SignInEntity> adapter, MixedAdapter<SignInEntity>.ItemViewHolder holder, Integer position, SignInEntity data, List<Object> payloads) {
        int goldVisibility;
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        TextView tvDay = (TextView)itemView.findViewById(ViewIds.tvDay);
        Intrinsics.checkNotNullExpressionValue(tvDay, "tvDay");
        tvDay.setText(data.getDay());
        TextView tvGold = (TextView)itemView.findViewById(ViewIds.tvGold);
        Intrinsics.checkNotNullExpressionValue(tvGold, "tvGold");
        // Gold shows only while the day is not signed in; a signed-in day hides it with GONE, so
        // it takes no space.
        goldVisibility = !data.getHasSignIn() ? View.VISIBLE : View.GONE;
        tvGold.setVisibility(goldVisibility);
        // The same gold view is looked up again to set its text, and the text is set even when the
        // view is hidden.
        TextView goldText = (TextView)itemView.findViewById(ViewIds.tvGold);
        Intrinsics.checkNotNullExpressionValue(goldText, "tvGold");
        // Zero or a negative gold number leaves the text empty, so 0 shows "" and 5 shows "5"; the
        // status image after it comes straight from getSignIcon as a resource id.
        goldText.setText(data.getGoldNumber() > 0 ? String.valueOf(data.getGoldNumber()) : "");
        ((ImageView)itemView.findViewById(ViewIds.ivSignInStatus)).setImageResource(data.getSignIcon());
        return Unit.INSTANCE;
    }
}
