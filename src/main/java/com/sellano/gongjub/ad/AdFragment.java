/*
 * Lets a page run its pending work through triggerAction, which calls the overridable
 * runPendingAction synchronously on the same thread.
 */
package com.sellano.gongjub.ad;

import com.sellano.gongjub.base.BaseFragment;

/**
 * Ad glue of the tab pages. Stand-in: no ad is shown, so the pending action runs at once.
 */
public abstract class AdFragment extends BaseFragment {

    protected void triggerAction() {
        runPendingAction();
    }

    protected void runPendingAction() {
    }
}
