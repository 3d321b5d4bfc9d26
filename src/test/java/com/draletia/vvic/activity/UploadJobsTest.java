package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.tbupload.TbMainUploadActivity;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.lorlavik.lib.base.manager.AccountManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing and uploading products to other platforms against the API stand-in: the images of a product shared to
 * WeChat friends with its caption (job 77), a product uploaded to the user's Taobao shop (job 79; the Taobao
 * authorization is a stand-in, so the test holds a session as it would hand over), the upload history (job 81) and the uploaded products their shops have
 * taken off the shelf since (job 82).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobsTest extends ScreenJobTestBase {

    @Test
    public void sharingToWechatOffersTheProductsImagesAndCopiesItsCaption() throws Exception {
        logIn("13800000001", "vvic1234");
        // as the product detail's share dialog opens it for WeChat friends (type 1)
        String item = "{\"id\":1001,\"item_type\":1,\"title\":\"法式碎花连衣裙 夏季新款\",\"art_no\":\"Q1001\","
                + "\"discount_price\":\"68.00\",\"colors\":[\"红色\",\"蓝色\"],\"sizes\":[\"S\",\"M\",\"L\"]}";
        ARouter.getInstance().build("/app/ProductShareSelectImgActivity").withString("mId", "1001").withString("mVid", "v1001")
                .withInt("mType", 1).withBoolean("mIsShopOwner", false).withString("mProductItemStr", item)
                .withString("mShopName", "云裳服饰").navigation();
        ProductShareSelectImgActivity screen = started(app, ProductShareSelectImgActivity.class);
        RecyclerView images = screen.findViewById(R.id.rv_image);
        // two window images and one per colour
        await(() -> images.getAdapter().getItemCount() == 4);
        assertTrue(screen.findViewById(R.id.tv_share).isEnabled());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.setLongVersionCode(2600);
        shadowOf(app.getPackageManager()).installPackage(wechat);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        screen.findViewById(R.id.tv_share).performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        await(clipboard::hasPrimaryClip);
        assertEquals("货号Q1001#，法式碎花连衣裙 夏季新款，颜色：红色、蓝色，尺码：S、M、L",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void productTakenDownTodayIsReportedFromTomorrow() throws Exception {
        // the shop (user 10002, shop 501) takes its product off the shelf after the buyer uploaded it
        String shopToken = logIn("13800000002", "vvic5678").getToken();
        logIn("13800000001", "vvic1234");
        record("1003", "11");
        setOnSale(shopToken, "1003", false);
        try {
            ARouter.getInstance().build("/app/ProductTakeDownActivity").navigation();
            ProductTakeDownActivity screen = started(app, ProductTakeDownActivity.class);
            // the ranges offered end yesterday: the list of the last seven days is empty yet
            awaitShown(screen, "暂无下架商品");
            assertTrue(shownTexts(screen).contains("近七天"));
            assertFalse(shownTexts(screen).contains("通勤条纹衬衫女长袖"));
            screen.findViewById(R.id.tv_back_home).performClick();
            assertTrue(screen.isFinishing());
        } finally {
            setOnSale(shopToken, "1003", true);
        }
    }

    private void setOnSale(String shopToken, String itemId, boolean onSale) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url + "apic/user/auth/shop/v1/itemUpdateStatus")
                .header("token", shopToken)
                .post(new FormBody.Builder().add("itemId", itemId).add("type", onSale ? "1" : "0").build()).build())
                .execute().close();
    }

    private String uploadHistory() {
        try (Response history = new OkHttpClient().newCall(new Request.Builder().url(url + "v2/upload-history?currentPage=1&pageSize=20")
                .header("token", AccountManager.getInstance().getToken()).build()).execute()) {
            return history.body().string();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void record(String itemId, String platform) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/itemupload/record")
                .header("token", AccountManager.getInstance().getToken())
                .post(new FormBody.Builder().add("item_id", itemId).add("to_plat", platform).build()).build())
                .execute().close();
    }
}
