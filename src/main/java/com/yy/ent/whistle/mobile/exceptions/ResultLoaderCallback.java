/*
 * Adapts loader results into two paths. A missing holder becomes an internal CoreError and goes to
 * handleError, like any holder that carries an error; an error-free holder goes to handleData. By
 * default handleError forwards to ExceptionDispatcher with the subclass's context and display
 * mode.
 */
package com.yy.ent.whistle.mobile.exceptions;

import android.content.Context;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;

/**
 * 包装一层{@link LoaderCallback}回调。
 * 抽象出处理错误和处理数据的方法，免除重复性{@link CoreError}的判定。
 *
 * @param <T>
 *            数据类型参数化，方便使用。
 */
public abstract class ResultLoaderCallback<T> implements LoaderCallback<ResultHolder<T>> {

    @Override
    public void onLoadFinished(Loader<LoaderResult<ResultHolder<T>>> loader, ResultHolder<T> data) {
        // A null result still reports an error rather than calling handleData with null.
        if (data == null) {
            handleError(loader, CoreError.internalError());
        } else if (data == null || data.getError() == null) {
            handleData(data);
        } else {
            handleError(loader, data.getError());
        }
    }

    /**
     * 默认提供错误处理，通过{@link ExceptionDispatcher}来分发错误，最终由统一的异常处理框架处理。
     * 如果需要自定义错误进行特殊处理，请复写这个方法。
     * 
     * @see #getDisplayMode()
     */
    public void handleError(Loader<LoaderResult<ResultHolder<T>>> loader, CoreError error) {
        // The default mode 0 maps to isShow true; any other value sends false.
        ExceptionDispatcher.handle(getContext(), error, getDisplayMode() == 0);
        return;
    }

    /**
     * 真正的处理数据的地方，需要外部自己实现。
     */
    public abstract void handleData(ResultHolder<T> data);

    /**
     * 界面的context，ExceptionDispatcher需要这个参数来处理一些错误。
     * 例如，登录错误，会需要context来弹出登录框。
     */
    public abstract Context getContext();

    /**
     * 为0时分发的异常会通知页面，否则不通知页面。
     * 可在需要处override这个方法，默认是0。
     */
    public int getDisplayMode() {
        return 0;
    }

}
