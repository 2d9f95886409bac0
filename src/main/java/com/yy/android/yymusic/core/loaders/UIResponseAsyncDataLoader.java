package com.yy.android.yymusic.core.loaders;

import android.content.Context;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;

/**
 * @Package: com.yy.android.yymusic.core.loaders
 * @Description: Asynchronous loader that turns exceptions into an error result.
 */
public abstract class UIResponseAsyncDataLoader<T> extends AsyncDataLoader<ResultHolder<T>> {
    public UIResponseAsyncDataLoader(Context context) {
        super(context);
    }

    public UIResponseAsyncDataLoader(Context context, boolean removeFirstComplete) {
        super(context, removeFirstComplete);
    }

    /**
     * Runs {@link #loadInBackgroundSafety()} and wraps any failure in an error result.
     *
     * @return the subclass's result, or an error result
     */
    @Override
    public LoaderResult<ResultHolder<T>> loadInBackground() {
        // This is assigned only on failure, because a successful load returns directly from the
        // try.
        ResultHolder<T> result;
        try {
            // invoke the child implementation which throws exception
            return loadInBackgroundSafety();
        } catch (CoreException e) {
            // A CoreException keeps its own error, so the specific code reaches the UI.
            result = ResultHolder.<T> ofError(e.getError());
        } catch (Exception e) {
            // Any other Exception, including runtime ones, becomes a generic unknown error instead
            // of escaping the loader.
            result = ResultHolder.<T> ofError(CoreError.unknownError());
        }

        return new LoaderResult<ResultHolder<T>>(result);
    }

    /**
     * Subclasses implement this instead of loadInBackground and may throw CoreException.
     */
    protected abstract LoaderResult<ResultHolder<T>> loadInBackgroundSafety() throws CoreException;
}
