package com.open.pxt.social.qq.uikit;

import com.open.pxt.social.core.uikit.BaseActionActivity;

/**
 * qq业务activity
 */
public final class QQActionActivity extends BaseActionActivity {
}
