/*
 * Unchecked exception that carries a numeric code and a message, built either from plain text or
 * by wrapping a Throwable. The wrapping constructors choose a fixed message from the throwable's
 * exception category. They also set fromThrowable, which lets callers tell a recognised failure
 * apart from any other.
 */
package app.net.error;

import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException2 extends RuntimeException {

    public int code;
    public String message;

    /**
     * True only when the wrapped throwable matched a recognised category; the message-only
     * constructors and the fallback branch leave it false.
     */
    public boolean fromThrowable;

    public int getCode() {
        return code;
    }

    public boolean isFromThrowable() {
        return fromThrowable;
    }

    @Nullable
    @Override
    public String getMessage() {
        // Returns this field instead of the superclass text, so the throwable's own message
        // appears only where a branch copies it in.
        return message;
    }

    public ApiException2(String message) {
        this(message, 0);
    }

    public ApiException2(String message, int code) {
        this.message = message;
        this.code = code;
        this.fromThrowable = false;
    }

    public ApiException2(@Nullable Throwable throwable) {
        this(throwable, 0);
    }

    public ApiException2(@Nullable Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.fromThrowable = true;

        if (throwable instanceof HttpException  || throwable instanceof ConnectException  || throwable instanceof UnknownHostException ) {
            message = "网络开小差啦，请检查网络";

        }else if(throwable instanceof ConnectTimeoutException || throwable instanceof TimeoutException||throwable instanceof SocketTimeoutException){
            message = "请求超时，请检查网络或稍后再试";

        }else if(throwable instanceof JsonParseException || throwable instanceof JSONException||throwable instanceof ParseException){
            message = "数据解析错误";

        }else if(throwable instanceof SSLHandshakeException){
            message = "SSL握手异常:" + throwable.getMessage();

        }else if(throwable instanceof CertPathValidatorException || throwable instanceof CertificateException){
            message = "证书验证错误，请检查网络:" + throwable.getMessage();

        }else if(throwable instanceof IllegalArgumentException){
            message = "服务器异常，请稍后再试";

        }else{
            // Unrecognised or null throwables land here; e.g. a NullPointerException keeps its own
            // getMessage text, while null gets the unknown-error text.
            this.fromThrowable = false;
            message = throwable == null ? "未知错误" : throwable.getMessage();

        }
    }
}
