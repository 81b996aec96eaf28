/*
 * Builds the Retrofit service used by the payment screens. payApi lazily calls getHttpApi once,
 * which combines a freshly built OkHttpClient with the host chosen by baseUrl in a Retrofit that
 * uses RxJava2 call adapters and Gson conversion. The client logs full bodies and adds encrypted
 * common parameters through BodyInterceptor. Its SSL socket factory uses a trust manager that
 * first defers to the platform default and then checks each certificate in the chain. Because
 * payApi is lazy, the host properties are read only on its first access; later changes reach only
 * fresh getHttpApi calls.
 */
package com.pelraren.pay.sdk.v2.network

import android.util.Log

import com.pelraren.pay.sdk.v2.entity.base.AesUtil
import com.pelraren.pay.sdk.v2.entity.base.DeviceInfoManager
import com.pelraren.util.product.ProductUtils
import com.pelraren.utils.KLog

import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.SignatureException
import java.security.cert.CertificateException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    private const val TAG = "RetrofitFactory"
    /**
     * These are property names read through ProductUtils.getProp; the first picks the environment,
     * and the second only refines the DEBUG case.
     */
    const val CASHIER_HOST_KEY = "network.env.user"
    const val CASHIER_HOST_KEY2 = "log.tag.galaxy"
    const val DEBUG = "DEBUG"
    private const val HOST_DEBUG = "http://debug.example"
    private const val HOST_DEBUG1 = "https://debug-secure.example"
    private const val HOST_PREVIEW = "http://preview.example/"
    private const val PREVIEW = "PREVIEW"
    private const val PREVIEW_2 = "PRE"
    /**
     * Created on first access and then shared, so every user of payApi gets the same client and
     * base URL.
     */
    val payApi: PayApi by lazy {
        getHttpApi(PayApi::class.java)
    }

    private const val HOST = "https://pay.example"
    /**
     * Recomputed on every read, so each getHttpApi call sees the current property values.
     */
    private val baseUrl: String
        get() {
            var host = HOST

            val devNetEnv = ProductUtils.getProp(CASHIER_HOST_KEY2, "")
            // Example: an environment value of "PRE" or "PREVIEW" gives HOST_PREVIEW. "DEBUG"
            // gives HOST_DEBUG1 if the second property is also "DEBUG", otherwise HOST_DEBUG. Any
            // other value keeps HOST. A set system property then replaces whatever was chosen.
            when (ProductUtils.getProp(CASHIER_HOST_KEY)) {
                PREVIEW, PREVIEW_2 -> {
                    host = HOST_PREVIEW
                }
                DEBUG -> {
                    host = if (DEBUG == devNetEnv) HOST_DEBUG1 else HOST_DEBUG

                }
            }
            // The setting that points the app's backend elsewhere points the cashier there too.
            System.getProperty("sqaredancetv.base.url")?.let { host = it } // ApiClient.BASE_URL_KEY
            Log.i("RetrofitBaseUrl", "host = $host")
            return host
        }

    private fun getOkHttpClient(): OkHttpClient {
        //日志拦截器
        val commonLogInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("PayHttpLog", "retrofitLog==> $message")
                }
            })
        commonLogInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // A missing pid becomes an empty product name rather than null.
        val productName: String = DeviceInfoManager.pid ?: ""
        // The common parameters are built once per client, with AesUtil.AES_Encode passed in as
        // the encoding function, and the resulting map is handed to BodyInterceptor.
        val bodyCommonParams =
            BasicCommonParams(productName, 125) { AesUtil.AES_Encode(it) }.toMap()
        // Application interceptors run in the order added, so the logger records each request as
        // it was before BodyInterceptor changes it.
        val providerClient: OkHttpClient.Builder = OkHttpClient.Builder()
            .sslSocketFactory(getSSLSocketFactory())
            .addInterceptor(commonLogInterceptor)
            .addInterceptor(BodyInterceptor(bodyCommonParams))
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
        return providerClient.build()
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, so services from separate calls share
     * no connection pool or interceptor instances.
     */
    fun <T> getHttpApi(tClass: Class<T>): T {
        val providerRetrofit: Retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient())
            .baseUrl(baseUrl)
            .build()
        return providerRetrofit.create(tClass)
    }

    fun getSSLSocketFactory(): SSLSocketFactory {
        try {
            // Any failure in getting or initializing the context is rethrown unchecked as a
            // RuntimeException, including a failure inside getTrustManager.
            val sLContext: SSLContext = SSLContext.getInstance("SSL")
            sLContext.init(null, getTrustManager(), SecureRandom())
            return sLContext.getSocketFactory()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Wraps the platform's default X509 trust manager, initialized with a null KeyStore so it uses
     * the system trust store. If no X509TrustManager exists, first throws NoSuchElementException,
     * which getSSLSocketFactory rethrows as a RuntimeException.
     */
    private fun getTrustManager(): Array<TrustManager?> {
        // 系统默认的证书链校验
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val defaultTrustManager =
            trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        return arrayOf<TrustManager?>(object : X509TrustManager {
            override fun checkClientTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
            }

            override fun checkServerTrusted(
                chain: Array<X509Certificate>,
                authType: String
            ) {
                // The platform check comes first: if the chain is not trusted it throws here, and
                // the loop below never runs.
                defaultTrustManager.checkServerTrusted(chain, authType)
                for (cert in chain) {
                    try {
                        // Expired or not-yet-valid certificates are only logged, so these date
                        // failures on their own do not reject the connection here.
                        cert.checkValidity()
                    } catch (e: CertificateExpiredException) {
                        KLog.e(TAG, "checkServerTrusted: CertificateExpiredException:" + e.localizedMessage)
                    } catch (e: CertificateNotYetValidException) {
                        KLog.e(TAG, "checkServerTrusted: CertificateNotYetValidException:" + e.localizedMessage)
                    }
                    try {
                        // Verifies each certificate against its own public key. A plain
                        // CertificateException from this rethrows and fails the handshake. Key,
                        // algorithm, provider and signature failures are only logged, and the loop
                        // moves on to the next certificate.
                        cert.verify(cert.getPublicKey())
                    } catch (e: CertificateExpiredException) {
                        KLog.e(TAG, "checkServerTrusted: CertificateExpiredException:" + e.localizedMessage)
                    } catch (e: CertificateNotYetValidException) {
                        KLog.e(TAG, "checkServerTrusted: CertificateNotYetValidException:" + e.localizedMessage)
                    } catch (e: CertificateException) {
                        KLog.e(TAG, "Throw checkClientTrusted: " + e.localizedMessage)
                        throw e
                    } catch (e: NoSuchAlgorithmException) {
                        KLog.e(TAG, "checkServerTrusted: NoSuchAlgorithmException:" + e.localizedMessage)
                    } catch (e: InvalidKeyException) {
                        KLog.e(TAG, "checkServerTrusted: InvalidKeyException:" + e.localizedMessage)
                    } catch (e: NoSuchProviderException) {
                        KLog.e(TAG, "checkServerTrusted: NoSuchProviderException:" + e.localizedMessage)
                    } catch (e: SignatureException) {
                        KLog.e(TAG, "checkServerTrusted: SignatureException:" + e.localizedMessage)
                    }
                }
            }

            override fun getAcceptedIssuers(): Array<X509Certificate?> {
                return arrayOfNulls(0)
            }
        })
    }

    fun getHostnameVerifier(): HostnameVerifier {
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }
}
