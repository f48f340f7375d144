package app.main.core.support;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.widget.JigsawDialog;

/**
 * Keeps the jigsaw dialog's reward button in step with the ad config: it offers the video only
 * while the "get_up_ad" position has a code id, as JigsawDialog.initData does when it opens.
 */
public final class AdObserver<T> implements Observer {
    public final JigsawDialog dialog;

    public AdObserver(JigsawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object data) {
        // A null update leaves codeId null, which clears the button text.
        AdEntity adEntity = (AdEntity) data;
        String codeId = null;
        if (adEntity != null && adEntity.getAdConfigs() != null) {
            // The first config at "get_up_ad" wins and later entries are not checked; a null or
            // empty code id there blanks the text.
            for (AdConfigEntity config : adEntity.getAdConfigs()) {
                if ("get_up_ad".equals(config.getPosition())) {
                    codeId = config.getCodeId();
                    break;
                }
            }
        }
        MaterialButton button = (MaterialButton) dialog.findCachedView(R.id.btGetReward);
        if (button != null) {
            button.setText(codeId == null || codeId.length() == 0 ? "" : "观看视频再得一块碎片");
        }
    }
}
