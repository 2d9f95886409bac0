/*
 * Core component callback that is notified when settings are updated.
 */
package com.yy.android.yymusic.core.settings;

import com.yy.android.bass.core.CoreComponent;

public interface SettingsListener extends CoreComponent {
    public void onSettingsUpdate();
}
