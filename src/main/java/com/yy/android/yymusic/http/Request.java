/*
 * Contract for an HTTP request whose response payload type must be Serializable. Setters attach
 * the sequence, retry policy, listener, callback, cache entry, completion action and tag. Getters
 * expose the URL, method, headers, body, cache and retry state, and the parser, network, error,
 * delivery and header helpers.
 */
package com.yy.android.yymusic.http;

import java.io.Serializable;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * Extending Comparable leaves it to implementations to define how requests are ordered against one
 * another.
 */
public interface Request<T extends Serializable> extends Comparable<Request<T>>{
	
	void setSequence(int sequence);
	
	void deliverError(RequestError error);
	
	void setResponseListener(ResponseListener listener);
	
	void setRetryPolicy(RetryPolicy policy);
	
	void setCallback(RequestCallback callback);
	
	void setCacheEntry(CacheEntry entry);
	
	void setCompletionAction(Runnable action);
	
	void setTag(String tag);
	
	Map<String, String> getHeaders();
	
	RetryPolicy getRetryPolicy();
	
	int getMethod();
	
	String getUrl();
	
	String getCacheKey();
	
	boolean shouldCache();
	
	HttpEntity getBody();
	
	boolean shouldRetry();
	
	Priority getPriority();
	
	int getSequence();
	
	int getRetryCount();
	
	NetworkResponse getNetworkResponse();

	Response<T> getResponse();
	
	void finish();

	ResponseParser getResponseParser();
	
	NetworkStack getNetworkStack();
	
	void cancel();
	
	boolean isCanceled();
	
	CacheEntry getCacheEntry();
	
	ErrorHandler getErrorHandler();
	
	DeliveryHandler getDeliveryHandler();
	
	HeaderParser getHeaderParser();
}
