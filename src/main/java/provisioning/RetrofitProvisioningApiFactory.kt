/*
 * Creates Retrofit implementations of RegisterGatewayApi for a given base URL. Each call builds a
 * new OkHttp client with a 30-second connect timeout, a 5-second read timeout and the project's
 * converter factory.
 */
package provisioning

import converter.ApiConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class RetrofitProvisioningApiFactory : RegisterGatewayApiFactory {
    private fun createRetrofit2(baseUrl: String) = OkHttpClient()
        .newBuilder()
        .connectTimeout(
            30,
            TimeUnit.SECONDS,
        )
        .readTimeout(
            5,
            TimeUnit.SECONDS,
        )
        .build()
        .let { okHttpClient ->
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ApiConverterFactory.create())
                .build()
        }

    /**
     * Retrofit rejects a base URL that cannot be parsed, or whose path does not end in "/".
     */
    override fun createGatewayApi(baseUrl: String): RegisterGatewayApi =
        createRetrofit2(baseUrl).create(
            RegisterGatewayApi::class.java
        )
}
