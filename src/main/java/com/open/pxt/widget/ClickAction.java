/*
 * Runs the click behaviour of a JigsawDialog button, chosen by index: 0 for the reward button and
 * 1 for the close button, as bound in JigsawDialog.initView. The reward path reads the current ad
 * data from AppState and looks for the config whose position is "get_up_ad"; JigsawDialog.initData
 * repeats the same lookup to choose the button label.
 */
package com.open.pxt.widget;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;

import app.state.AppState;

import java.util.Iterator;

public final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    public final Object dialog;

    public ClickAction(int index, Object dialog) {
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int action = this.index;
        boolean codeIdEmpty = true;
        // Only indexes 0 and 1 are handled; any other value throws a NullPointerException.
        if (action != 0) {
            if (action == 1) {
                ((JigsawDialog) this.dialog).dismiss();
                return unit;
            }
            throw null;
        }

        AppState appState = AppState.INSTANCE;
        AdEntity adEntity = (AdEntity) AppState.getAdLiveData().getValue();
        AdConfigEntity adConfig;
        Iterable adConfigs;
        // A null ad entity or a null config list leaves adConfig null; otherwise the first config
        // with position "get_up_ad" wins and any later match is ignored.
        if (adEntity != null && (adConfigs = adEntity.getAdConfigs()) != null) {
            Iterator it = adConfigs.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (Intrinsics.areEqual(((AdConfigEntity) found).getPosition(), "get_up_ad")) {
                    break;
                }
            }
            adConfig = (AdConfigEntity) found;
        } else {
            adConfig = null;
        }
        String codeId;
        if (adConfig != null) {
            codeId = adConfig.getCodeId();
        } else {
            codeId = null;
        }
        // onClick runs only for a non-empty codeId such as "123"; a null or "" codeId skips it,
        // and the dialog is dismissed in both cases.
        if (codeId != null && codeId.length() != 0) {
            codeIdEmpty = false;
        }
        if (!codeIdEmpty) {
            ((JigsawDialog) this.dialog).onClick.invoke();
        }
        ((JigsawDialog) this.dialog).dismiss();

        return unit;
    }
}
