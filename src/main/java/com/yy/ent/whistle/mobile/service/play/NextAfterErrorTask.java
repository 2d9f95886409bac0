/*
 * Runnable that defers playNextAfterError to whatever runs it, with the afterError flag fixed at
 * construction.
 */
package com.yy.ent.whistle.mobile.service.play;

final class NextAfterErrorTask implements Runnable{
    final PlayService service;
    final boolean afterError;
    NextAfterErrorTask(PlayService service, boolean afterError){
        this.service = service;
        this.afterError = afterError;
    }
    
    @Override
    public final void run() {
        service.playNextAfterError(afterError);
    }
}
