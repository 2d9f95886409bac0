package com.yy.android.yymusic.core.loaders;

import com.yy.android.bass.loader.BaseLoader;
import com.yy.android.bass.loader.LoaderResult;

/**
 * @Description: Base class of loaders whose result is wrapped in a LoaderResult.
 */
public abstract class DataLoader<T> extends BaseLoader<LoaderResult<T>> {
}
