/*
 * Background loader that asks PraiseRepository to run a praise request and wraps the outcome in a
 * ResultHolder for the UI.
 */
package com.yy.android.yymusic.core.praise.loader;

import android.content.Context;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

@SuppressWarnings("unchecked")
public class PraiseLoader extends UIResponseAsyncDataLoader<PraiseResult> {
    private PraiseArguments arguments;

    public PraiseLoader(Context context, boolean isEventLoader, PraiseArguments arguments) {
        super(context, isEventLoader);
        this.arguments = arguments;
    }

    @Override
    protected LoaderResult<ResultHolder<PraiseResult>> loadInBackgroundSafety() throws CoreException {
        // Starts as a holder with null data, so a login failure still returns a holder, carrying
        // an error code instead of a result.
        ResultHolder mResult = ResultHolder.ofData(null);
        try {
            PraiseResult result = PraiseRepository.getInstance().loadPraise(arguments);
            mResult.setData(result);
        } catch (LoginException e) {
            // The flag passed to the mapper is true for every method except 3, the local-only
            // query.
            mResult.setError(ErrorCodeMapper.toLoginErrorCode(e, arguments.getMethod() != 3));
        }
        LoaderResult loaderResult = new LoaderResult(mResult);
        return loaderResult;
    }
}
