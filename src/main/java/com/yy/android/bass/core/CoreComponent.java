package com.yy.android.bass.core;

/**
 * Core 层接口
 */
public interface CoreComponent {
    
}
