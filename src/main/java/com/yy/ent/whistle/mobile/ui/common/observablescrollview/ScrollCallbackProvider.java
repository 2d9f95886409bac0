/*
 * Implemented by a parent fragment to hand its ChildScrollCallback to child ObservableFragments.
 */
package com.yy.ent.whistle.mobile.ui.common.observablescrollview;

public interface ScrollCallbackProvider {
    ChildScrollCallback getCallback();
}
