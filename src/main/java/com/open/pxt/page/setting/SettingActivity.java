/*
 * Builds and runs a settings screen. initData fills a seven-row list from string resources, a
 * stored punch-clock flag and the system notification setting, then hands it to a lazily created
 * row adapter. onPrepare attaches that adapter to the RecyclerView, sets a light status bar and
 * binds the logout button to a confirmation dialog. handleAsync wipes the saved session keys and
 * the shared AppState fields, then finishes activities through ActivityStack with a callback that
 * opens the login page. onResume re-reads the notification setting into row 1, so the row order
 * built in initData must be kept.
 */
package com.open.pxt.page.setting;

import app.component.ViewIds;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.open.pxt.R;
import app.lifecycle.state.ActivityStack;
import app.lifecycle.state.ResultLiveData;
import app.core.base.util.PreferenceHelper;
import app.ext.AppExtKt;
import app.history.ui.SettingRowAdapter;
import app.setting.action.SettingConfirmClickListener;
import app.setting.action.SettingItemClickHandler;
import app.state.AppState;
import app.ui.support.ListDividerDecoration;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.open.pxt.datasource.entity.SettingEntity;
import com.open.pxt.vm.SettingVm;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

@Route(path = "/app/settings")
public final class SettingActivity extends Hilt_SettingActivity<SettingVm> {
   /**
    * Holds the KProperty that punchClockPref is read through; slot 0 is the isPunchClockEnable
    * property, filled by the static block below.
    */
   public static final KProperty[] delegatedProperties;
   /**
    * Maps a view id to its View for findCachedView; created on the first lookup.
    */
   public HashMap viewCache;
   public final Lazy adapter$delegate;
   /**
    * Preference-backed delegate for the "punch_clock_enable" key, with true as its default;
    * initData reads it through delegatedProperties[0].
    */
   public final ReadWriteProperty punchClockPref;
   public final Lazy liveDataList$delegate;

   static {
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl punchClockReference = new MutablePropertyReference1Impl(SettingActivity.class, "isPunchClockEnable", "isPunchClockEnable()Z", 0);
      properties[0] = punchClockReference;
      delegatedProperties = properties;
   }

   @Override
   public void onPageReady() {
      initData();
   }

   public void initData() {
      SettingEntity[] entities = new SettingEntity[7];
      String notificationTitle = getString(com.open.pxt.R.string.setting_notification);
      // Rows 0 and 1 are built with type 1 and a checked state; the other five use type 0, false,
      // and either a route or null.
      Integer switchType = 1;
      // Row 0 starts checked from the stored punch-clock flag.
      boolean punchClockEnable = (Boolean) punchClockPref.getValue(this, delegatedProperties[0]);
      entities[0] = new SettingEntity(com.open.pxt.R.drawable.ic_notification, notificationTitle, switchType, null, null,
            punchClockEnable);
      String pushTitle = getString(com.open.pxt.R.string.setting_push);
      Intrinsics.checkNotNullParameter(this, "$this$isNotificationEnable");
      // Row 1 mirrors the system notification setting for this app rather than a stored value, and
      // onResume refreshes it at this same index.
      boolean notificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
      entities[1] = new SettingEntity(com.open.pxt.R.drawable.ic_push, pushTitle, switchType, null, null, notificationEnable);
      String securityTitle = getString(com.open.pxt.R.string.setting_security);
      entities[2] = new SettingEntity(com.open.pxt.R.drawable.ic_security, securityTitle, 0, null,
            "/app/settings/security", false);
      String clearTitle = getString(com.open.pxt.R.string.setting_clear);
      // Unlike the security, agreement, policy and about rows, the clear row carries no route.
      entities[3] = new SettingEntity(com.open.pxt.R.drawable.ic_clear, clearTitle, 0, null, null, false);
      String agreementTitle = getString(com.open.pxt.R.string.setting_agreement);
      entities[4] = new SettingEntity(com.open.pxt.R.drawable.ic_agreement, agreementTitle, 0, null,
            "/app/settings/agreement", false);
      String policyTitle = getString(com.open.pxt.R.string.setting_policy);
      entities[5] = new SettingEntity(com.open.pxt.R.drawable.ic_policy, policyTitle, 0, null, "/app/settings/policy",
            false);
      String aboutTitle = getString(com.open.pxt.R.string.setting_about);
      entities[6] = new SettingEntity(com.open.pxt.R.drawable.ic_user, aboutTitle, 0, null, "/app/settings/about",
            false);
      List list = ArraysKt.asList(entities);
      getAdapter().submitList(list);
   }

   @Override
   public void onPrepare(Bundle bundle) {
      // The light-status-bar flag exists only from API 23, so older devices keep their default
      // status bar; OR-ing it in keeps the other visibility bits set.
      if (Build.VERSION.SDK_INT >= 23) {
         Window window = getWindow();
         if (window != null) {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // 0x2000: light status bar
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
         }
      }

      // 20dp is converted to pixels once and passed as both inset arguments of the divider
      // decoration.
      float dividerInset = AppExtKt.dpToPx(this, 20.0F);
      RecyclerView listView = (RecyclerView) findCachedView(ViewIds.rvList);
      listView.setAdapter(getAdapter());
      listView.addItemDecoration(new ListDividerDecoration(2, AppExtKt.getColorCompat(this, com.open.pxt.R.color.gray_white), dividerInset, dividerInset));
      TextView logoutButton = (TextView) findCachedView(ViewIds.btLoginOut);
      Intrinsics.checkNotNullExpressionValue(logoutButton, "btLoginOut");
      // Asks for confirmation before logging out
      final class LogoutConfirmAction extends Lambda<Unit> implements Function0<Unit> {
         @Override
         public Unit invoke() {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
            builder.setTitle("\u63d0\u793a");
            builder.setMessage("\u786e\u5b9a\u8981\u9000\u51fa\u767b\u5f55\u5417?");
            // Confirming hands control to SettingConfirmClickListener, which is given this
            // activity.
            SettingConfirmClickListener confirmListener = new SettingConfirmClickListener(SettingActivity.this);
            builder.setPositiveButton("\u786e\u5b9a", confirmListener);
            // A null listener lets the negative button just close the dialog.
            builder.setNegativeButton("\u53d6\u6d88", null);
            builder.create().show();
            return Unit.INSTANCE;
         }

         public LogoutConfirmAction() {
            super(0);
         }
      }
      AppExtKt.setOnClick(logoutButton, new LogoutConfirmAction());
   }

   // Clears the stored session and returns to the login page
   @Override
   public Object handleAsync(int index, Object data, Continuation continuation) {
      // The index and data arguments are not read. Each of the three keys is removed with its own
      // apply, so the writes are queued rather than written at once.
      try {
         Intrinsics.checkNotNullParameter("user", "key");
         SharedPreferences prefs = PreferenceHelper.prefs;
         // If PreferenceHelper.prefs is null at any step, the thrown exception is caught below and
         // printed. The later keys and AppState are then left as they were, while the navigation
         // to login still runs.
         if (prefs != null) {
            prefs.edit().remove("user").apply();
            Intrinsics.checkNotNullParameter("token", "key");
            prefs = PreferenceHelper.prefs;
            if (prefs != null) {
               prefs.edit().remove("token").apply();
               Intrinsics.checkNotNullParameter("ad_config", "key");
               prefs = PreferenceHelper.prefs;
               if (prefs != null) {
                  prefs.edit().remove("ad_config").apply();
                  // postValue allows these LiveData resets to be made off the main thread;
                  // observers receive null on a later main-thread pass.
                  AppState.getUserInfoLiveData().postValue(null);
                  AppState.getAdLiveData().postValue(null);
                  AppState.token = null;
                  AppState.loginEntity = null;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("prefs");
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("prefs");
            }
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      final class NavigateToLogin extends Lambda<Unit> implements Function0<Unit> {
         @Override
         public Unit invoke() {
            AppExtKt.navigate(SettingActivity.this, "/app/login");
            return Unit.INSTANCE;
         }

         public NavigateToLogin() {
            super(0);
         }
      }
      // finishAll receives a callback that opens /app/login; Unit is returned whichever branch ran
      // above.
      ActivityStack.finishAll(new NavigateToLogin());
      return Unit.INSTANCE;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Skips the refresh while the adapter has no rows, for example before initData has submitted
      // the list.
      if (getAdapter().getItemCount() != 0) {
         // Index 1 is the notification row from initData, so reordering rows there means changing
         // this index and the notifyItemChanged call together. Re-reading it here shows a change
         // made in system settings while the page was in the background.
         SettingEntity entity = (SettingEntity) getAdapter().getItem(1);
         Intrinsics.checkNotNullParameter(this, "$this$isNotificationEnable");
         entity.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
         getAdapter().notifyItemChanged(1);
      }
   }

   public SettingActivity() {
      // Passes the settings layout to the base class. The adapter and the live-data list are lazy,
      // so the constructor touches neither views nor the view model.
      super(com.open.pxt.R.layout.activity_setting);
      final class AdapterProvider extends Lambda<SettingRowAdapter> implements Function0<SettingRowAdapter> {
         @Override
         public SettingRowAdapter invoke() {
            SettingRowAdapter adapter = new SettingRowAdapter();
            // The click handler gets both the adapter and this activity, and is wired once, when
            // the adapter is first requested.
            adapter.setItemClickListener(new SettingItemClickHandler(adapter, SettingActivity.this));
            return adapter;
         }

         public AdapterProvider() {
            super(0);
         }
      }
      adapter$delegate = LazyKt.lazy(new AdapterProvider());
      Boolean defaultValue = Boolean.TRUE;
      punchClockPref = AppExtKt.preference("punch_clock_enable", defaultValue);
      final class LiveDataListProvider extends Lambda<List<? extends ResultLiveData<String>>> implements Function0<List<? extends ResultLiveData<String>>> {
         @Override
         public List<? extends ResultLiveData<String>> invoke() {
            // Wraps the view model's help state in a one-element list. It is built on the first
            // getLiveDataList call, so getViewModel is not called from the constructor.
            return CollectionsKt.listOf(((SettingVm) SettingActivity.this.getViewModel()).getHelpState());
         }

         public LiveDataListProvider() {
            super(0);
         }
      }
      liveDataList$delegate = LazyKt.lazy(new LiveDataListProvider());
   }

   @Override
   public List<ResultLiveData<String>> getLiveDataList() {
      return (List) liveDataList$delegate.getValue();
   }

   @Override
   public View findCachedView(int id) {
      if (viewCache == null) {
         viewCache = new HashMap<>();
      }

      // Each id is looked up with findViewById once and then stored; a second
      // findCachedView(ViewIds.rvList) returns the stored RecyclerView without searching the view
      // tree. A null result is stored, but the next call reads it as a miss and searches again.
      View view = (View) viewCache.get(id);
      if (view == null) {
         view = findViewById(id);
         viewCache.put(id, view);
      }

      return view;
   }

   public final SettingRowAdapter getAdapter() {
      // The first call creates the adapter and attaches its click handler; later calls return the
      // same instance.
      return (SettingRowAdapter) adapter$delegate.getValue();
   }
}
