/*
 * Checks a cash-out submission on the money cash-out page and, if every check passes, launches the
 * cash-out task on the user view model. The checks run in order: an amount row selected, a pay way
 * chosen, a trade password entered in the dialog, and enough gold in the wallet. The first check
 * that fails shows a toast and ends the call. The outcome of the request goes to the view model's
 * cash-out result and is not returned to the caller.
 */
package app.page.user;

import app.ext.AppExtKt;
import app.viewmodel.ViewModelLauncherKt;
import app.vm.coroutines.CashOutTask;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.MoneySelectEntity;
import com.open.pxt.datasource.entity.WalletEntity;
import com.open.pxt.page.user.MoneyCashOutActivity;
import com.open.pxt.vm.UserVm;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class MoneyCashOutSubmitAction extends Lambda<Unit> implements Function0<Unit> {
    public final MoneyCashOutActivity owner;

    public MoneyCashOutSubmitAction(MoneyCashOutActivity moneyCashOutOwner) {
        super(0);
        this.owner = moneyCashOutOwner;
    }

    @Override
    public Unit invoke() {
        MoneyCashOutActivity moneyCashOutActivity = this.owner;
        String wayTipMessage = "getString(R.string.unselect_cashout_way_tip)";
        // A selectedPosition of -1 means no amount row is chosen in the adapter.
        if (moneyCashOutActivity.getAdapter().selectedPosition == -1) {
            String string = moneyCashOutActivity.getString(R.string.unselect_cash_out_num_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unselect_cash_out_num_tip)");
            AppExtKt.toast(moneyCashOutActivity, string);
        } else if (moneyCashOutActivity.getPayWay().length() == 0) {
            String wayTip = moneyCashOutActivity.getString(R.string.unselect_cashout_way_tip);
            Intrinsics.checkNotNullExpressionValue(wayTip, wayTipMessage);
            AppExtKt.toast(moneyCashOutActivity, wayTip);
        } else {
            String text = moneyCashOutActivity.getDialog().getPassword();
            // A null password and an empty password from the dialog get the same prompt.
            if (text == null || text.length() == 0) {
                String passwordTip = moneyCashOutActivity.getString(R.string.input_trade_password);
                Intrinsics.checkNotNullExpressionValue(passwordTip, "getString(R.string.input_trade_password)");
                AppExtKt.toast(moneyCashOutActivity, passwordTip);
            } else {
                // This branch runs only with a real selection, so the row index is not -1 here.
                MoneySelectEntity moneySelectEntity = moneyCashOutActivity.getAdapter().getItem(moneyCashOutActivity.getAdapter().selectedPosition);
                WalletEntity walletEntity = moneyCashOutActivity.wallet;
                Double myGold;
                double goldCount;
                // A missing wallet or a missing gold value counts as 0.0 gold, so any positive
                // amount fails the check below.
                if (walletEntity != null && (myGold = walletEntity.getMyGlod()) != null) {
                    goldCount = myGold;
                } else {
                    goldCount = 0.0;
                }
                String showValueTwo = moneySelectEntity.getShowValueTwo();
                int cashOutGold;
                // The row's second display value is parsed as a whole gold amount, so "500" gives
                // 500. A null value gives 0, and text that is not an integer makes
                // Integer.parseInt throw NumberFormatException.
                if (showValueTwo != null) {
                    cashOutGold = Integer.parseInt(showValueTwo);
                } else {
                    cashOutGold = 0;
                }
                // The test is strictly less than: 499.5 gold against 500 fails, while 500.0
                // against 500 goes on to submit.
                if (goldCount < ((double) cashOutGold)) {
                    String notEnoughTip = moneyCashOutActivity.getString(R.string.gold_number_not_enough);
                    Intrinsics.checkNotNullExpressionValue(notEnoughTip, "getString(R.string.gold_number_not_enough)");
                    AppExtKt.toast(moneyCashOutActivity, notEnoughTip);
                } else {
                    WalletEntity currentWallet = moneyCashOutActivity.wallet;
                    // With no wallet or no gold value, the check above passes only when the amount
                    // is 0 or less. In that case the method ends without launching and without a
                    // toast.
                    if (currentWallet != null) {
                        Double currentGold = currentWallet.getMyGlod();
                        if (currentGold != null) {
                            currentGold.doubleValue();
                            UserVm userVm = (UserVm) moneyCashOutActivity.getViewModel();
                            String payWay = moneyCashOutActivity.getPayWay();
                            String tradePassword = moneyCashOutActivity.getDialog().getPassword();
                            Objects.requireNonNull(userVm);
                            Intrinsics.checkNotNullParameter(payWay, "accountType");
                            Intrinsics.checkNotNullParameter(tradePassword, "tradePassword");
                            // The cash-out request's result goes
                            // to cashOutResult.
                            ViewModelLauncherKt.launch(userVm, userVm.getCashOutResult(), new CashOutTask(userVm, payWay, cashOutGold, tradePassword), null, null);
                        }
                    }
                }
            }
        }
        // Every path returns Unit, and results reach the user only as toasts or through the view
        // model.
        return Unit.INSTANCE;
    }
}
