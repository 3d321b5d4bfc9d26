package app.shop.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * 应用级 ViewModel：店铺各页面取到同一个实例（存放在应用范围的 ViewModelStore 中）
 */
public class ViewModelLocator {

    private static final ViewModelStore STORE = new ViewModelStore();

    private ViewModelLocator() {
    }

    public static ShopViewModelFactory getInstance(Application application) {
        return new ShopViewModelFactory(application);
    }

    public static ViewModelProvider of(Application application) {
        return new ViewModelProvider(STORE, getInstance(application));
    }

    public static ViewModelProvider getProvider(Application application) {
        return of(application);
    }
}
