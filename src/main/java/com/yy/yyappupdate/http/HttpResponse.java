/*
 * A read-only view of a response: its body stream and its declared content length.
 */
package com.yy.yyappupdate.http;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse {

	InputStream openInputStream() throws IOException;

	int getContentLength();

}
