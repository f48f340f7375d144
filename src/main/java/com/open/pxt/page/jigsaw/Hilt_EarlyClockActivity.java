package com.open.pxt.page.jigsaw;

import app.page.ad.EarlyClockHiltInjector;

import com.open.pxt.base.page.BaseVmActivity;

import y.r.c0_2;
import y.r.d0_2;

import z.a.a.c.c.a;
import z.a.b.b;

/**
 * Injection base for the early clock screen. It registers the members injector at construction and
 * builds the component manager lazily, only once.
 */
public abstract class Hilt_EarlyClockActivity<VM extends c0_2> extends BaseVmActivity<VM> implements b {
    public volatile a componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_EarlyClockActivity(int i) {
        super(i);
        n(new EarlyClockHiltInjector(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking, which relies on componentManager being volatile so other threads
        // see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public d0_2.b i() {
        return d.r.a.v.a.E(this);
    }
}
