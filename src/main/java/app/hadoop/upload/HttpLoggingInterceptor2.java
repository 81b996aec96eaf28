package app.hadoop.upload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs the uploader's requests at the chosen level, through OkHttp's logging interceptor.
 */
public class HttpLoggingInterceptor2 implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    public volatile Level level = Level.NONE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()))
                .intercept(chain);
    }
}
