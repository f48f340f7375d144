package app.core.base.util;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final b0.q.b.a action;

    public LongClickListener(b0.q.b.a action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The action must return a Boolean; true consumes the long press. A null result fails on
        // unboxing.
        return (Boolean) this.action.a();
    }
}
