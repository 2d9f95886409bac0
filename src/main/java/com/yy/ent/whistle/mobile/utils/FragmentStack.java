package com.yy.ent.whistle.mobile.utils;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragments the activity has pushed, each under the tag of its back stack entry, bottom first. It
 * mirrors the FragmentManager back stack so that the fragment to show or hide can be found. Only
 * the main thread uses it.
 */
public final class FragmentStack {

    /**
     * When set, a fragment that finishes its animation hides the one beneath it.
     */
    public static boolean enabled;

    private static final List<String> tags = new ArrayList<String>();
    private static final List<Fragment> fragments = new ArrayList<Fragment>();

    private FragmentStack() {
    }

    public static void push(String tag, Fragment fragment) {
        tags.add(tag);
        fragments.add(fragment);
    }

    /**
     * Removes and returns the top fragment; null when empty.
     */
    public static Fragment pop() {
        int top = fragments.size() - 1;
        if (top < 0) {
            return null;
        }
        tags.remove(top);
        return fragments.remove(top);
    }

    /**
     * The top fragment; null when empty.
     */
    public static Fragment getCurrentFragment() {
        int top = fragments.size() - 1;
        return top < 0 ? null : fragments.get(top);
    }

    /**
     * The fragment beneath the top, the one the top covers; null with fewer than two.
     */
    public static Fragment peekFragment() {
        int below = fragments.size() - 2;
        return below < 0 ? null : fragments.get(below);
    }

    /**
     * Pops the fragments above the topmost one pushed under tag and returns it. Without such a tag
     * everything is popped and null is returned.
     */
    public static Fragment popToTag(String tag) {
        int index = tags.lastIndexOf(tag);
        while (fragments.size() > index + 1) {
            pop();
        }
        return index < 0 ? null : fragments.get(index);
    }
}
