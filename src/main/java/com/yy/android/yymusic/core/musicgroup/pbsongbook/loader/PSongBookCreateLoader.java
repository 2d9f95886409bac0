/*
 * Creates a group songbook through PSongBookRepository on a background thread and broadcasts the
 * change. loadInBackground calls createSongBook, which sends the title, creator and group id. It
 * stores the returned PSBookVo and notifies PSBookClient clients through EventBus with the group
 * id and the new songbook id. Failures map to CoreError values: an unsuccessful response becomes
 * an internal error, and a LoginException becomes an auth failure.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.PSBookClient;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.repository.PSongBookRepository;
import com.yy.android.yymusic.http.HttpResponse;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 乐团歌单创建，乐团Id，歌单名，创建者YY号
 * 
 *
 */

public class PSongBookCreateLoader extends AsyncDataLoader {

	private PSongBookRepository pSongBookRepository;
	
	private String bookTitle;
	
	private String groupId;
	
	private String bookCreator;
	/**
	 * Errors are stored in the result instead of thrown, so a LoaderResult is always returned.
	 */
	private LoaderResult<PSongBookCreateResult> createSongBook() {
		HttpResponse httpResponse = null;
		PSongBookCreateResult  songBookCreateResult = new PSongBookCreateResult ();
		try {
			// The request is sent only when groupId and bookTitle are both non-null, while
			// bookCreator may be null. Otherwise httpResponse stays null and the result carries
			// neither data nor error.
			boolean isValid = (groupId!=null&&bookTitle!=null);
			if (isValid) {
				httpResponse =  pSongBookRepository.createSongBook(bookTitle, bookCreator, groupId);
			}
			
			if (httpResponse != null) {
				if (httpResponse.isSuccess()) {
					PSongBookResult result = (PSongBookResult) httpResponse.data;
					
				
						PSBookVo data = result.getData();
						songBookCreateResult.setData(data);
						// A null PSBookVo still triggers the notification, with a null songbook
						// id.
						String songBookId = data==null?null:data.getId();
						EventBus.notifyClients(PSBookClient.class, "onDataChanged", groupId, songBookId);
					
				}else {
					// Only a response that came back but reported failure reaches this branch; a
					// null response sets no error.
					songBookCreateResult.setError(CoreError.internalError());
				}
			}
		} catch (LoginException e) {
			songBookCreateResult.setError(CoreError.authFailure());
		}catch(CoreException e) {
			songBookCreateResult.setError(e.getError());
		}
		return new LoaderResult<PSongBookCreateResult>(songBookCreateResult);
	}
	
	@Override
	public Object loadInBackground() {
		return createSongBook();
	}

	protected PSongBookCreateLoader() {
		super(null);
	}
}
