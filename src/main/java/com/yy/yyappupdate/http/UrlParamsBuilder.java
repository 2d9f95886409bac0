/*
 * Builds a query string of key=value pairs joined by '&', in the order of the calls, and can put a
 * base URL in front. Each append method skips any value that StringUtils.isEmpty reports. Other
 * values are written as given, without encoding, so callers must pass text that is already
 * encoded.
 */
package com.yy.yyappupdate.http;

import com.yy.yyappupdate.util.StringUtils;

/**
 * a builder for set request Url
 *
 */
public final class UrlParamsBuilder {

	private StringBuilder mBuilder;
	/**
	 * Stays false until the first pair is written, so only the later pairs get a leading '&'.
	 * Skipped values leave it unchanged.
	 */
	private boolean mNeedSeparator;


    public UrlParamsBuilder()
    {
        mBuilder = new StringBuilder();
        mNeedSeparator = false;
    }
    private void appendSeparator()
    {
        if(mNeedSeparator)
            mBuilder.append('&');

        mNeedSeparator = true;
    }

	/**
	 * 在已拼接的参数前插入url
	 * @param url
	 */
	public final UrlParamsBuilder prepend(String url)
	{
		mBuilder.insert(0, url);
		return this;
	}

    public final String build()
    {
        // Does not reset the buffer, so build can be called again after more appends.
        return mBuilder.toString();
    }

	public final UrlParamsBuilder appendPid(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			// appendPid("7") followed by appendType("a") gives "pid=7&t=a". The first call writes
			// no '&' because mNeedSeparator starts false.
			mBuilder.append("pid=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendType(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			mBuilder.append("t=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendSdkVersion(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			mBuilder.append("sv=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendFrom(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			mBuilder.append("f=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendName(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			mBuilder.append("n=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendUid(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			mBuilder.append("uid=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendYid(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			mBuilder.append("yid=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendCarrierName(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
            appendSeparator();
			mBuilder.append("cn=" + value);
		}
		return this;
	}
	
	public final UrlParamsBuilder appendUinfoMc(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			// Keys are written exactly as shown, underscores included, with no escaping.
			mBuilder.append("uinfo_mc=" + value);
		}
		return this;
	}
	
	public final UrlParamsBuilder appendUinfoSp(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			mBuilder.append("uinfo_sp=" + value);
		}
		return this;
	}
	
	public final UrlParamsBuilder appendUinfoNs(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			mBuilder.append("uinfo_ns=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendResult(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			mBuilder.append("r=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendStatus(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			mBuilder.append("s=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendTv(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			mBuilder.append("tv=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendGuid(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			// Pairs appear in the order the methods are called, not in the order the methods are
			// declared here.
			mBuilder.append("guid=" + value);
		}
		return this;
	}

	public final UrlParamsBuilder appendScode(String value)
	{
		if(!StringUtils.isEmpty(value))
		{
			appendSeparator();
			mBuilder.append("scode=" + value);
		}
		return this;
	}

}
