/*
 * Creates ShopViewModel with a ShopRepository backed by a ShopWebService built just for it, and
 * passes any other class up to ApiRequest. The service reuses the shared Retrofit client's config
 * plus one interceptor that attaches the common headers on every request.
 */
package app.shop.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.lorlavik.lib.base.netcore.ClientConfig;
import com.lorlavik.lib.base.netcore.RetrofitClient;
import com.lorlavik.lib.common.network.ApiHeaders;
import com.lorlavik.module.base.arch.ApiRequest;
import com.lorlavik.module.base.base.AppConfig;
import com.lorlavik.module.shop.repository.ShopRepository;
import com.lorlavik.module.shop.webservice.ShopWebService;

import java.util.Map;

import okhttp3.Request;

/**
 * 店铺页面的 ViewModel 工厂：ShopViewModel 取用带当前登录态请求头（token 等，见 ApiHeaders）的 ShopWebService
 */
public class ShopViewModelFactory extends ApiRequest {

    private final Application application;

    public ShopViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is an exact class match, so a subclass of ShopViewModel goes to super.create.
        if (modelClass == ShopViewModel.class) {
            return modelClass.cast(new ShopViewModel(application, new ShopRepository(shopWebService())));
        }
        return super.create(modelClass);
    }

    /**
     * A new config and service are built on every ShopViewModel creation, and RetrofitClient must
     * already have an instance for peekInstance to return.
     */
    private static ShopWebService shopWebService() {
        ClientConfig.Builder builder = RetrofitClient.peekInstance().newConfigBuilder();
        // 每次请求时取公共请求头，登录态变化后仍然带上最新的 token
        builder.getInterceptors().add(chain -> {
            Request.Builder request = chain.request().newBuilder();
            // A new ApiHeaders is created for each request, so the headers reflect the login state
            // at send time; headers with a null value are skipped instead of being sent.
            for (Map.Entry<String, String> header : new ApiHeaders(null, null).getHeaders().entrySet()) {
                if (header.getValue() != null) request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
        return RetrofitClient.peekInstance().createWithUrlAndConfig(ShopWebService.class, AppConfig.baseUrl, builder.build());
    }
}
