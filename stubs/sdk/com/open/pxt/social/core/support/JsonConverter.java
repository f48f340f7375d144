// Stand-in for the social SDK's JSON adapter interface (SocialSdk.setJsonAdapter).
package com.open.pxt.social.core.support;

public interface JsonConverter
{
    <T> T fromJson(String json, Class<T> cls);

    String toJson(Object obj);
}
