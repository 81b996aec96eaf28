/*
 * OkHttp interceptor that merges a fixed map of params into each outgoing request before passing
 * it on with chain.proceed. GET, and any method other than POST, gets the params as URL query
 * parameters, which replace existing ones with the same name. A POST with a form body has the
 * params merged into the form, while other POST bodies are sent with their URL and body as they
 * were. Each branch keeps the request's scheme, host, method and body.
 */
package com.pelraren.pay.sdk.v2.network

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response

/**
 * @功能: 【拦截器：为 GET/POST 等请求统一添加公共参数】
 */
class BodyInterceptor(
    private val params: Map<String, String>
) : Interceptor {

    companion object {
        private const val TAG = "BodyInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response: Response? = when (chain.request().method()) {
                "GET" -> bodyGET(chain)
                "POST" -> bodyPOST(chain)
                else -> bodyOther(chain)
            }
            return response ?: chain.proceed(chain.request())
        } catch (e: Exception) {
            throw e
        }
    }

    private fun bodyGET(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpBuilder = request.url()
            .newBuilder()
            .scheme(request.url().scheme())
            .host(request.url().host())
        // 统一公共参数
        for ((key, value) in params) {
            // removeAllQueryParameters runs first, so a key already in the URL ends up once with
            // the interceptor's value; for example ?pid=1 with params pid=2 becomes ?pid=2.
            httpBuilder.removeAllQueryParameters(key).addQueryParameter(key, value ?: "")
        }
        val newRequest = request.newBuilder()
            .method(request.method(), request.body())
            .url(httpBuilder.build())
            .build()
        return chain.proceed(newRequest)
    }

    private fun bodyPOST(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpBuilder = request.url()
            .newBuilder()
            .scheme(request.url().scheme())
            .host(request.url().host())

        val requestBody = request.body()
        if (requestBody is FormBody) {
            // 统一公共参数
            val newFormBody: RequestBody
            val builder = FormBody.Builder()
            val formBody = requestBody
            // Copies the form fields except those whose name is a params key, then appends the
            // params, so each key appears once, with the interceptor's value, at the end of the
            // body.
            for (i in 0 until formBody.size()) {
                if (!params.keys.contains(formBody.name(i))) {
                    builder.add(formBody.name(i), formBody.value(i))
                }
            }
            for ((key, value) in params) {
                builder.add(key, value ?: "")
            }
            newFormBody = builder.build()
            val newRequest = request.newBuilder()
                .method(request.method(), newFormBody)
                .url(httpBuilder.build())
                .build()
            return chain.proceed(newRequest)
        } else {
            // Non-form bodies such as JSON are passed on unchanged, so these requests carry none
            // of the params.
            val newRequest = request.newBuilder()
                .method(request.method(), request.body())
                .url(httpBuilder.build())
                .build()
            return chain.proceed(newRequest)
        }
    }

    private fun bodyOther(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val httpBuilder = request.url()
            .newBuilder()
            .scheme(request.url().scheme())
            .host(request.url().host())
        // 统一公共参数
        for ((key, value) in params) {
            httpBuilder.removeAllQueryParameters(key).addQueryParameter(key, value ?: "")
        }
        val newRequest = request.newBuilder()
            .method(request.method(), request.body())
            .url(httpBuilder.build())
            .build()
        return chain.proceed(newRequest)
    }
}
