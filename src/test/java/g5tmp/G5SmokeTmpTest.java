package g5tmp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draletia.vvic.activity.ShopClientsManageActivity;
import com.draletia.vvic.activity.tbupload.TbMainUploadActivity;
import com.draletia.vvic.base.VvicApplication;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.lorlavik.lib.base.BaseApplication;
import com.lorlavik.lib.base.manager.SelectedMarket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import locale.LanguageManager;
import locale2.Language;

@RunWith(RobolectricTestRunner.class)
public class G5SmokeTmpTest {
    private void init() {
        apiserver.ApiServer.startForApp();
        SelectedMarket.getInstance().setSelectedMarketId(1);
        VvicApplication app = (VvicApplication) BaseApplication.instance;
        LanguageManager.applyLanguage(app, Language.CHINESE);
        app.initSdks(app.getProcessName(app));
        app.onLaunch();
    }

    @Test
    public void clients() throws Exception {
        init();
        try {
            Robolectric.buildActivity(ShopClientsManageActivity.class).setup().get();
            for (int i = 0; i < 50; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
            System.out.println("G5SMOKE clients OK");
        } catch (Throwable t) {
            System.out.println("G5SMOKE clients FAIL");
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void upload() throws Exception {
        init();
        try {
            ProductDetailEntity.Item item = new ProductDetailEntity.Item();
            item.id = 1002L;
            Intent intent = new Intent(BaseApplication.instance, TbMainUploadActivity.class);
            intent.putExtra(TbMainUploadActivity.PRODUCT_INFO_KEY_NAME, item);
            intent.putExtra("space_enough_key", true);
            Robolectric.buildActivity(TbMainUploadActivity.class, intent).setup().get();
            for (int i = 0; i < 50; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
            System.out.println("G5SMOKE upload OK");
        } catch (Throwable t) {
            System.out.println("G5SMOKE upload FAIL");
            t.printStackTrace(System.out);
        }
    }
}
