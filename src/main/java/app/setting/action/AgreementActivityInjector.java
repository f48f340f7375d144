/*
 * Declares the one hook that performs member injection on an AgreementActivity.
 */
package app.setting.action;

import com.open.pxt.page.setting.AgreementActivity;

public interface AgreementActivityInjector {
    void injectAgreementActivity(AgreementActivity activity);
}
