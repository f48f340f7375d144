package com.open.pxt.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.main.core.support.JigsawDialogInjector;

import com.open.pxt.base.widget.BaseDialogFragment;

import d.r.a.v.a;

import y.r.d0_2;

import z.a.a.c.c.e;
import z.a.a.c.c.f;
import z.a.b.b;

public abstract class Hilt_JigsawDialog extends BaseDialogFragment implements b {
  public ContextWrapper componentContext;

  public volatile e componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Creates the component manager on first use, guarded by double-checked locking.
  @Override
  public final Object e() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new e(this);
        }
      }
    }
    return componentManager.e();
  }

  public final void inject() {
    if (componentContext == null) {
      Context parentContext = super.o();
      componentContext = new f(parentContext, this);
      if (!injected) {
        injected = true;
        ((JigsawDialogInjector) e()).inject((JigsawDialog) this);
      }
    }
  }

  @Override
  public void L(Activity activity) {
    C = true;
    ContextWrapper contextWrapper = componentContext;
    a.o(contextWrapper == null || e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    inject();
  }

  @Override
  public void M(Context context) {
    super.M(context);
    inject();
  }

  @Override
  public LayoutInflater W(Bundle savedInstanceState) {
    LayoutInflater defaultInflater = super.W(savedInstanceState);
    return LayoutInflater.from(new f(defaultInflater, this));
  }

  public Hilt_JigsawDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public d0_2.b i() {
    return a.K(this);
  }

  @Override
  public Context o() {
    return componentContext;
  }
}
