/*
 * Turns any request object into a signed body. It serializes the value to JSON through JsonUtil
 * and reads that JSON back as a flat string-to-string map. It then signs the map with SignUtils
 * and sends the resulting data/sign JSON text under the form-urlencoded media type.
 */
package app.network.codec;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.util.JsonUtil;
import app.util.Logger;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class RequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static String logTag = "RequestBodyConverter";
    public static final MediaType FORM_MEDIA_TYPE =
            MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {

    }
    @Override
    public RequestBody convert(T value) {
        String json = JsonUtil.toJson(value);
        Logger.logChunked(logTag, "加密前的请求参数 = " + json);
        json = SignUtils.sign(parseParams(json), "YOUR_SIGN_KEY");
        Logger.logChunked(logTag, "加密后的请求参数 = " + json);
        return RequestBody.create(FORM_MEDIA_TYPE, json);
    }

    /**
     * Returns null when the JSON text is empty, while SignUtils.sign needs a non-null map. Nested
     * objects or arrays do not fit a string map and make Gson throw.
     */
    public final Map<String, String> parseParams(String json) {
        Map<String, String> params = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            params = gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        return params;
    }

}
