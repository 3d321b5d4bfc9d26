/*
 * Hands out ShopViewModelFactory instances and ViewModelProviders for shop pages.
 */
package app.shop.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * 店铺页面的 ViewModel：每次取都是新的实例（各页面、各 Fragment 观察各自的 LiveData，在售与下架列表互不覆盖）
 */
public class ViewModelLocator {

    private ViewModelLocator() {
    }

    public static ShopViewModelFactory getInstance(Application application) {
        return new ShopViewModelFactory(application);
    }

    public static ViewModelProvider of(Application application) {
        // A new ViewModelStore is created on each call, so get on this provider never finds an
        // existing ViewModel and always creates one through the factory.
        return new ViewModelProvider(new ViewModelStore(), getInstance(application));
    }

    public static ViewModelProvider getProvider(Application application) {
        return of(application);
    }
}
