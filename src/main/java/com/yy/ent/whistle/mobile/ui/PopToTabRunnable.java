/*
 * Pops the fragment back stack down to the entry named tag, then shows the fragment that
 * FragmentStack.popToTag returns for that tag.
 */
package com.yy.ent.whistle.mobile.ui;

import android.support.v4.app.FragmentManager;

import com.yy.ent.whistle.mobile.utils.FragmentStack;

/**
 * <h1>Pop to tag</h1>
 */
final class PopToTabRunnable implements Runnable {

    final BaseFragment fragment;
    final String tag;

    PopToTabRunnable(BaseFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void run() {
        FragmentManager fragmentManager = fragment.getFragmentManager();

        // Searches from the top of the stack. On a match, flag 0 pops everything above that entry
        // and keeps the entry itself.
        for (int i = fragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (fragmentManager.getBackStackEntryAt(i).getName().equals(tag)) {
                fragmentManager.popBackStack(tag, 0);
                fragmentManager.beginTransaction().show(FragmentStack.popToTag(tag)).commit();
                return;
            }
        }

        // When nothing matches, flag 1 (POP_BACK_STACK_INCLUSIVE) pops the bottom entry and
        // everything above it, which empties the stack.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getName(), 1);
        fragmentManager.beginTransaction().show(FragmentStack.popToTag(tag)).commit();
    }
}
