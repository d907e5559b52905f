/*
 * Base for signed API calls: a subclass supplies the HttpRequest, a tag prefix and a parser, and
 * connect drives the rest. connect stores the context and credentials, adds a nonce, signs the
 * request, sends it through an HttpTransport and times the call for the trackHttpConnection hook.
 * It then maps the body to a ResponseResult. Any exception along the way becomes an EXCEPTION
 * failure instead of propagating.
 */
package com.miui.zeus.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.log.Logger;
import com.miui.zeus.utils.NonceUtil;
import com.miui.zeus.utils.io.BytesUtil;
import com.miui.zeus.utils.codec.SignUtil;

import org.json.JSONObject;

public abstract class ServerRequest<T extends ApiResponse> {

    private static final String TAG = "SV";
    private static final String KEY_APP_KEY = "appKey";
    private static final String KEY_SIGN = "sign";
    private String mAppKey;
    private String mAppToken;
    protected Context mContext;
    protected final String mUrl;
    /**
     * Creation time in milliseconds, fixed once per request object and exposed to subclasses.
     */
    protected final long mTs;
    private JSONObject mExtraData;

    public ServerRequest(String url) {
        if (TextUtils.isEmpty(url))
            throw new IllegalArgumentException("url can't be null");

        mUrl = url;
        mTs = System.currentTimeMillis();
    }

    protected abstract HttpRequest buildHttpRequest();

    protected abstract String getTagPrefix();

    protected final String getFullTag() {
        return getTagPrefix() + "@" + TAG;
    }

    protected abstract T parseHttpResponse(String response);

    protected final JSONObject getExtraData() {
        return mExtraData;
    }

    protected final ResponseResult<T> connect(Context context, String appKey, String appToken) {
        return connect(context, appKey, appToken, null);
    }

    protected final ResponseResult<T> connect(Context context, String appKey, String appToken, JSONObject extraData) {
        // Extra data is replaced only here; the overload that takes a transport keeps whatever was
        // set before, which is null if nothing was.
        mExtraData = extraData;
        return connect(new DefaultHttpTransport(), context, appKey, appToken);
    }

    protected final ResponseResult<T> connect(HttpTransport transport, Context context, String appKey, String appToken) {
        try {
            mContext = context;
            mAppKey = appKey;
            mAppToken = appToken;
            // Order matters: the nonce is added before signing so the signature covers it. sign
            // appends appKey before computing the signature over the whole list, then appends sign
            // itself. If buildHttpRequest returns null, both steps skip it and the toString call
            // below throws, giving an EXCEPTION result.
            HttpRequest request = addCommonRequest(buildHttpRequest());
            sign(request);
            Logger.debug(getFullTag(), "HttpRequest: " + request.toString());

            long start = System.currentTimeMillis();
            HttpResponse httpResponse = transport.execute(request);
            // The duration covers only transport.execute, not building, signing or parsing.
            long duration = System.currentTimeMillis() - start;
            trackHttpConnection(httpResponse, duration);

            return parseHttpResponseInternal(httpResponse);
        } catch (Exception e) {
            Logger.error(getFullTag(), "request exception", e);
            return ResponseResult.failure(ResponseStatus.EXCEPTION);
        }
    }

    /**
     * A no-op hook that subclasses may override to record the response and how long it took.
     */
    protected void trackHttpConnection(HttpResponse response, long duration) {

    }

    /**
     * Maps an empty or missing body to NULL_RESPONSE, an unparseable one to INVALID_RESPONSE, an
     * unsuccessful one to SERVER, and a successful one without content to NO_CONTENT. Only a
     * successful response with content becomes a success.
     */
    private ResponseResult<T> parseHttpResponseInternal(HttpResponse response) {
        String responseString = getServerResponse(response);
        ResponseStatus status;
        if (TextUtils.isEmpty(responseString)) {
            Logger.warn(getFullTag(), "response null");
            status = ResponseStatus.NULL_RESPONSE;
        } else {
            T responseObject = parseHttpResponse(responseString);
            if (responseObject == null) {
                Logger.warn(getFullTag(), "response invalid");
                status = ResponseStatus.INVALID_RESPONSE;
            } else if (!responseObject.isSuccessful()) {
                Logger.warn(getFullTag(), "response error, message: " + responseObject.getErrorMessage());
                status = ResponseStatus.SERVER;
            } else if (responseObject.hasContent()) {
                return ResponseResult.success(responseObject);
            } else {
                Logger.warn(getFullTag(), "response no content");
                status = ResponseStatus.NO_CONTENT;
            }
        }
        return ResponseResult.failure(status);
    }

    private String getServerResponse(HttpResponse response) {
        if (response != null) {
            byte[] responseData = BytesUtil.toBytes(response.getBody());
            if (responseData != null) {
                // Decoded with the platform default charset.
                String responseString = new String(responseData);
                Logger.debug(getFullTag(), String.format("HttpResponse: %s", responseString));
                return responseString;
            }
        }
        return null;
    }

    private HttpRequest addCommonRequest(HttpRequest request) {
        if (request == null) return null;

        request.addParam("nonce", nonce());
        return request;
    }

    private void sign(HttpRequest request) {
        if (request == null) {
            Logger.warn(getFullTag(), "HttpRequest is null, skip sign");
            return;
        }
        // Signing needs both key and token; otherwise the request goes out with only the nonce
        // added.
        if (!TextUtils.isEmpty(mAppKey) && !TextUtils.isEmpty(mAppToken)) {
            request.addParam(KEY_APP_KEY, mAppKey);
            request.addParam(KEY_SIGN, SignUtil.sign(request.getHost(), request.getPath(), request.getParams(), mAppToken));
        } else {
            Logger.warn(getFullTag(), "No appKey or appToken, maybe need one");
        }
    }

    private String nonce() {
        return NonceUtil.generate();
    }
}
