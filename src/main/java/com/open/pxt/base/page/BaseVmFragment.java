/*
 * Gives a fragment a ViewModel of type VM. The ViewModel is created lazily through a
 * ViewModelProvider scoped to this fragment, with its class from AppExtKt.getVmClazz. Each view
 * teardown ends by calling the onFragmentReady hook.
 */
package com.open.pxt.base.page;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import app.runtime.android.util.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ext.AppExtKt;

public abstract class BaseVmFragment<VM extends ViewModel> extends BaseFragment {
  public final int layoutResId;

  public BaseVmFragment(int layoutResId) {
      super(layoutResId);
      this.layoutResId = layoutResId;
  }

  @Override
  public int getLayoutId() {
      return this.layoutResId;
  }


  /**
   * Empty here. It does something only when a subclass overrides it.
   */
  @Override
  public void onFragmentReady() {
  }

  /**
   * Scoped to the fragment rather than its activity, so each fragment gets its own instance. The
   * instance is built on first read.
   */
  private final Lazy viewModel = CoroutineUtils.lazy(new Function0<VM>() {
      @Override
      public VM invoke() {
          ViewModel model = (new ViewModelProvider(BaseVmFragment.this)).get((Class) AppExtKt.getVmClazz(BaseVmFragment.this));
          Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).get(getVmClazz(this))");
          return (VM) model;
      }
  });

  public VM getViewModel() {
      return (VM) this.viewModel.getValue();
  }

  @Override
  public void onDestroyView() {
      super.onDestroyView();
      // Runs after the superclass has torn down the view.
      this.onFragmentReady();
  }
}
