/*
 * Runs praise requests. Method 1 praises and method 2 cancels praise remotely through
 * PraiseSender, then mirrors the change into the local database through PraiseDbManager, while
 * method 3 only reads local favourites. Each path builds a PraiseResult carrying method, type, ids
 * and a success flag. Null or invalid arguments return a fresh PraiseResult with none of its
 * fields set.
 */
package com.yy.android.yymusic.core.praise.loader;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.praise.PraiseSender;
import com.yy.android.yymusic.core.praise.manager.PraiseDbManager;

import java.util.List;

public class PraiseRepository {
    private static volatile PraiseRepository instance = null;

    private PraiseRepository() {
    }

    /**
     * Double-checked locking: the volatile field makes the constructed instance visible to other
     * threads before they skip the lock.
     */
    public static PraiseRepository getInstance() {
        if (instance == null) {
            synchronized (PraiseRepository.class) {
                if (instance == null) {
                    instance = new PraiseRepository();
                }
            }
        }
        return instance;
    }

    public static PraiseResult loadPraise(PraiseArguments arguments) throws LoginException, CoreException {
        PraiseResult praiseResult = new PraiseResult();
        if ((arguments != null) && (arguments.isArgumentValid())) {
            int requestMethod = arguments.getMethod();
            // The type is set before the switch, so it remains when a case below leaves
            // praiseResult untouched, as with a null ticket or an unknown method.
            praiseResult.setType(arguments.getType());
            switch (requestMethod) {
                case 1: {
                    String ticket = LoginEventDispatcher.getInstance().getTicket();
                    // With no ticket nothing is sent, and the result holds only the type set
                    // above.
                    if (ticket != null) {
                        praiseResult = praiseOrUnpraise(ticket, arguments
                                .getIds(), arguments.getVos(), arguments.getType(), true);
                    }
                    break;
                }
                case 2: {
                    String ticket = LoginEventDispatcher.getInstance().getTicket();
                    if (ticket != null) {
                        praiseResult = praiseOrUnpraise(ticket, arguments
                                .getIds(), arguments.getVos(), arguments.getType(), false);
                    }
                    break;
                }
                case 3: {
                    // Only the local database is queried for this method
                    List vos = arguments.getVos();
                    List ids = arguments.getIds();
                    int type = arguments.getType();
                    DbResult queryResult = CoreManager.getCore(PraiseDbManager.class)
                            .queryFavors(vos, type);

                    praiseResult = new PraiseResult();
                    // favorIds comes from the database query, success mirrors that query, and ids
                    // echoes the caller's list unchanged.
                    List idList = (List) queryResult.data;
                    praiseResult.setMethod(3);
                    praiseResult.setIds(ids);
                    praiseResult.setType(type);
                    praiseResult.setSuccess(queryResult.isSuccess());
                    praiseResult.setFavorIds(idList);
                    break;
                }
                default:
                    break;
            }
        }
        return praiseResult;
    }

    /**
     * Sends the remote request first and writes to the database only when it succeeds. The result
     * reports success only when both steps succeed, and its method is set to 1 for praise and 2
     * for cancel.
     */
    private static PraiseResult praiseOrUnpraise(String ticket, List<String> ids, List<? extends Object> vos, int type, boolean isPraise)
            throws CoreException {
        PraiseResult result = new PraiseResult();
        boolean remoteSuccess = isPraise ? CoreManager.getCore(PraiseSender.class).sendPraise(ticket, ids, type) : CoreManager.getCore(PraiseSender.class).cancelPraise(ticket, ids, type);

        // The local database is only updated after the remote request succeeded
        DbResult dbResult = null;
        if (remoteSuccess) {
            if (isPraise) {
                dbResult = CoreManager.getCore(PraiseDbManager.class)
                        .addFavors(vos, type);
            } else {
                dbResult = CoreManager.getCore(PraiseDbManager.class)
                        .removeFavors(vos, type);
            }
        }
        result.setSuccess(remoteSuccess && dbResult.isSuccess());
        result.setType(type);
        result.setIds(ids);
        result.setMethod(isPraise ? 1 : 2);

        return result;
    }

}
