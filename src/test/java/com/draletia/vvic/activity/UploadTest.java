package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.tbupload.TbMainUploadActivity;
import com.draletia.vvic.activity.upload.KsUploadEditActivity;
import com.draletia.vvic.activity.upload.KsUploadImgEditActivity;
import com.draletia.vvic.dialog.UploadShareChannelDialog;
import com.draletia.vvic.entity.ProductDetailEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadCropImageEntity;
import com.lorlavik.lib.base.manager.AccountManager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/**
 * Sharing and uploading products to other platforms against the API stand-in: the images of a product shared to
 * WeChat friends with its caption, to the WeChat circle or as one composed picture to QQ, or saved to Downloads, the upload channels a product page offers and the listing a Taobao upload
 * starts from (the Taobao
 * authorization is a stand-in, so the test holds a session as it would hand over), the main images of a Kuaishou listing edited,
 * the upload history and the uploaded products their shops have
 * taken off the shelf since.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends ScreenTestBase {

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
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "分享");

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        await(clipboard::hasPrimaryClip);
        assertEquals("货号Q1001#，法式碎花连衣裙 夏季新款，颜色：红色、蓝色，尺码：S、M、L",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void savingSharedImagesSavesTheChosenOnes() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/ProductShareSelectImgActivity").withString("mId", "1001").withString("mVid", "v1001")
                .withString("mProductItemStr", "{\"id\":1001,\"item_type\":1}").navigation();
        ProductShareSelectImgActivity screen = started(app, ProductShareSelectImgActivity.class);
        RecyclerView images = screen.findViewById(R.id.rv_image);
        await(() -> images.getAdapter().getItemCount() == 4);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);

        screen.findViewById(R.id.iv_down_load).performClick();
        await(() -> "下载完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // each chosen image is copied into Downloads
        assertEquals(4, shadowOf(app.getContentResolver()).getInsertStatements().size());
    }

    /** The images to download are squares with their pick mark and number on the image's corner. */
    @Test
    public void downloadImagesShowTheirPickMarksOnTheImages() throws Exception {
        logIn("13800000001", "vvic1234");
        // as the product page's upload sheet opens it (下载图片)
        ProductDownloadImgActivity screen = navigated(ARouter.getInstance().build("/app/ProductDownloadImgActivity").withString("mId", "1001")
                .withInt("mType", 1).withString("mProductItemStr", ITEM_1001), ProductDownloadImgActivity.class);
        RecyclerView images = screen.findViewById(R.id.rv_image);
        await(() -> images.getAdapter().getItemCount() == 4);
        shownTexts(screen);
        View first = images.getLayoutManager().findViewByPosition(0);
        View image = first.findViewById(R.id.iv_img);
        View mark = first.findViewById(R.id.rl_state);
        assertEquals(image.getWidth(), image.getHeight());
        assertTrue(topInWindow(mark) >= topInWindow(image) && topInWindow(mark) + mark.getHeight() <= topInWindow(image) + image.getHeight());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
    }

    /** The share screen's QR option for the first image says what it does. */
    @Test
    public void shareImagesQrOptionIsWorded() throws Exception {
        logIn("13800000001", "vvic1234");
        ProductShareSelectImgActivity screen = navigated(ARouter.getInstance().build("/app/ProductShareSelectImgActivity").withString("mId", "1001")
                .withString("mVid", "v1001").withInt("mType", 1).withString("mProductItemStr", ITEM_1001), ProductShareSelectImgActivity.class);
        RecyclerView images = screen.findViewById(R.id.rv_image);
        await(() -> images.getAdapter().getItemCount() == 4);
        assertTrue(shownTexts(screen).contains("第一张图片加二维码"));
        android.widget.CheckBox qr = screen.findViewById(R.id.cb_qr_code);
        boolean was = qr.isChecked();
        AppStart.tap(screen.getWindow().getDecorView(), "第一张图片加二维码");
        assertEquals(!was, qr.isChecked());
    }

    @Test
    public void sharingToTheWechatCircleCopiesTheCaptionAndOpensWechat() throws Exception {
        logIn("13800000001", "vvic1234");
        // as the product detail's share dialog opens it for the WeChat circle
        ARouter.getInstance().build("/app/ShareWxCircleActivity").withString("mId", "1001").withString("mVid", "v1001")
                .withBoolean("mIsShopOwner", false).withString("mProductItemStr", ITEM_1001).withString("mShopName", "云裳服饰")
                .navigation();
        ShareWxCircleActivity screen = started(app, ShareWxCircleActivity.class);
        RecyclerView images = screen.findViewById(R.id.rv_image);
        // the caption above two window images and one per colour
        await(() -> images.getAdapter().getItemCount() == 5);
        assertEquals(CAPTION_1001, ((EditText) images.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.et_share_text)).getText().toString());

        installWechat();
        grantStorage();
        screen.findViewById(R.id.tv_share).performClick();
        // once the images are downloaded, the dialog that opens WeChat
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_circle) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_circle).performClick();
        assertEquals("com.tencent.mm", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CAPTION_1001, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void templateShareToQqHandsItTheComposedPicture() throws Exception {
        TemplateShareActivity screen = openTemplateForQq();
        assertEquals(CAPTION_1001, ((EditText) screen.findViewById(R.id.et_share_text)).getText().toString());
        screen.findViewById(R.id.tv_share).performClick();
        Intent[] share = new Intent[1];
        await(() -> (share[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mobileqq", share[0].getPackage());
        // the picture composed on the screen, saved for QQ, and the caption to paste under it
        Uri picture = share[0].getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertTrue(new File(picture.getPath()).length() > 0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CAPTION_1001, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void templateDownloadHandsQqTheSavedPicture() throws Exception {
        TemplateShareActivity screen = openTemplateForQq();
        screen.findViewById(R.id.iv_down_load).performClick();
        // the saved picture goes to QQ a second after the download
        Intent[] share = new Intent[1];
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (share[0] = shadowOf(screen).getNextStartedActivity()) != null;
        });
        assertEquals("com.tencent.mobileqq", share[0].getComponent().getPackageName());
        assertEquals(1, share[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).size());
    }

    @Test
    public void templateWithQrCodeEndsWithTheShopAndPrice() throws Exception {
        TemplateShareActivity screen = openTemplateForQq();
        screen.findViewById(R.id.iv_qr_code).performClick();

        ViewGroup template = screen.findViewById(R.id.ll_container);
        View footer = template.getChildAt(template.getChildCount() - 1);
        assertEquals("云裳服饰", ((TextView) footer.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("68.00", ((TextView) footer.findViewById(R.id.tv_price)).getText().toString());
    }

    /** The picture template's share button stays on the phone's screen below the template, however tall it is. */
    @Test
    public void templateShareButtonStaysOnTheScreenBelowTheTemplate() throws Exception {
        TemplateShareActivity screen = openTemplateForQq();
        shownTexts(screen);
        View share = screen.findViewById(R.id.tv_share);
        assertTrue(share.getHeight() > 0);
        assertTrue(topInWindow(share) + share.getHeight() <= screen.getWindow().getDecorView().getHeight());
        assertTrue(topInWindow(screen.findViewById(R.id.ll_container)) < topInWindow(share));
    }

    /** The picture template for QQ (type 3) as the product detail's share dialog opens it, QQ installed and storage granted. */
    private TemplateShareActivity openTemplateForQq() throws Exception {
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/TemplateShareActivity").withString("mId", "1001").withString("mVid", "v1001")
                .withInt("mType", 3).withBoolean("mIsShopOwner", false).withString("mProductItemStr", ITEM_1001)
                .withString("mShopName", "云裳服饰").navigation();
        TemplateShareActivity screen = started(app, TemplateShareActivity.class);
        ViewGroup template = screen.findViewById(R.id.ll_container);
        // the first three images, the first one large, with a margin below
        await(() -> template.getChildCount() == 4);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.setLongVersionCode(8000);
        shadowOf(app.getPackageManager()).installPackage(qq);
        grantStorage();
        return screen;
    }

    @Test
    public void wechatShareFromAProductsUploadChannelsOffersItsImages() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/ProductMiddleActivity").withString("mId", "1001").navigation();
        ProductMiddleActivity screen = started(app, ProductMiddleActivity.class);
        awaitShown(screen, "法式碎花连衣裙 夏季新款");

        screen.findViewById(R.id.tv_upload).performClick();
        android.app.Dialog[] channels = new android.app.Dialog[1];
        await(() -> (channels[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UploadShareChannelDialog && d.isShowing()).findFirst().orElse(null)) != null);
        AppStart.tap(channels[0].getWindow().getDecorView(), "微信好友");
        // the share panel's "pick images" choice
        channels[0].findViewById(R.id.ll_share_more_pic).performClick();

        ProductShareSelectImgActivity share = started(app, ProductShareSelectImgActivity.class);
        RecyclerView images = share.findViewById(R.id.rv_image);
        // two window images and one per colour of product 1001
        await(() -> images.getAdapter().getItemCount() == 4);
        // the product page gone, its upload sheet goes with it
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        assertFalse(channels[0].isShowing());
    }

    /** A share channel of the product page's sheet slides in the ways to share, in words; 模板分享 opens the template. */
    @Test
    public void wechatSharePanelOffersItsWaysInWordsAndOpensTheTemplate() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        ProductMiddleActivity screen = navigated(ARouter.getInstance().build("/app/ProductMiddleActivity").withString("mId", "1001"),
                ProductMiddleActivity.class);
        awaitShown(screen, "法式碎花连衣裙 夏季新款");
        screen.findViewById(R.id.tv_upload).performClick();
        android.app.Dialog[] channels = new android.app.Dialog[1];
        await(() -> (channels[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UploadShareChannelDialog && d.isShowing()).findFirst().orElse(null)) != null);
        View sheet = channels[0].getWindow().getDecorView();
        AppStart.tap(sheet, "微信好友");
        assertTrue(AppStart.visibleTexts(sheet).containsAll(java.util.List.of("更多图片", "模板分享", "分享小程序")));

        AppStart.tap(sheet, "模板分享");
        assertTrue(channels[0].findViewById(R.id.ll_share_more_pic).getHeight() > 0);
        started(app, TemplateShareActivity.class);
    }

    /** The share sheet of a page (here the direct-train console's share button) has its title on top. */
    @Test
    public void pageShareSheetShowsItsTitleAboveTheWaysToShare() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        DirectTrainActivity console = navigated(ARouter.getInstance().build("/app/DirectTrainActivity")
                .withString("mLinkUrl", "http://webapp.mall.example/shop/soucar").withBoolean("mCanShare", true), DirectTrainActivity.class);
        console.findViewById(R.id.iv_share).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fl_wx) != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // laid out at the display's size, as the window would be
        View root = sheet.getWindow().getDecorView();
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        assertTrue(AppStart.visibleTexts(root).containsAll(java.util.List.of("分享", "QQ", "微信", "取消")));
        assertTrue(topInWindow(sheet.findViewById(R.id.tv_title)) < topInWindow(sheet.findViewById(R.id.fl_wx)));
        assertTrue(topInWindow(sheet.findViewById(R.id.fl_wx)) < topInWindow(sheet.findViewById(R.id.tv_cancel)));
    }

    /** The product page's 加入进货车 opens the colour and size picker with the product's art number and colours. */
    @Test
    public void addToCartFromTheProductPageOffersItsColours() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        ARouter.getInstance().build("/app/ProductMiddleActivity").withString("mId", "1001").navigation();
        ProductMiddleActivity screen = started(app, ProductMiddleActivity.class);
        awaitShown(screen, "法式碎花连衣裙 夏季新款");

        screen.findViewById(R.id.tv_add_shop_cart).performClick();
        android.app.Dialog[] picker = new android.app.Dialog[1];
        await(() -> (picker[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tl_color) != null).findFirst().orElse(null)) != null);
        java.util.List<String> texts = AppStart.visibleTexts(picker[0].getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("货号：Q1001") && texts.contains("红色") && texts.contains("蓝色"));
    }

    @Test
    public void taobaoUploadStartsFromTheProductsListing() throws Exception {
        // the upload page's loading spinner animates for as long as frames run
        ShadowChoreographer.setPaused(true);
        RuntimeEnvironment.setQualifiers("w360dp-h1600dp");
        logIn("13800000001", "vvic1234");
        TbUserInfoEntity taobao = new TbUserInfoEntity();
        taobao.user = new TbUserInfoEntity.User();
        taobao.user.userId = "tb2201";
        taobao.user.accessToken = "tb-token-2201";
        taobao.user.userName = "小王的淘宝店";
        ProductDetailEntity.Item item = new ProductDetailEntity.Item();
        item.id = 1002;
        item.title = "纯棉宽松短袖T恤女";
        item.cid = "111";
        // what TbUploadHelper starts once the server says the product isn't uploaded yet
        Intent intent = new Intent(app, TbMainUploadActivity.class).putExtra("tb_user_info_key", taobao)
                .putExtra("product_info_key", item).putExtra("space_enough_key", true).putExtra("shop_name_key", "云裳服饰");
        TbMainUploadActivity screen = Robolectric.buildActivity(TbMainUploadActivity.class, intent).setup().get();
        EditText title = screen.findViewById(R.id.et_title);
        await(() -> "纯棉宽松短袖T恤女".equals(title.getText().toString()));
        // nothing goes up before a shelf time is picked
        com.draletia.vvic.AppStart.tap(screen.getWindow().getDecorView(), "上传");
        await(() -> "请设置上架时间".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** On a phone's screen the Taobao listing scrolls between its top bar and the upload button. */
    @Test
    public void taobaoListingKeepsItsUploadButtonOnThePhonesScreen() throws Exception {
        TbMainUploadActivity screen = openTaobaoListing();
        awaitShown(screen, "纯棉宽松短袖T恤女");
        View upload = screen.findViewById(R.id.tv_upload);
        assertTrue(upload.getHeight() > 0);
        assertTrue(topInWindow(upload) + upload.getHeight() <= screen.getWindow().getDecorView().getHeight());
        assertTrue(topInWindow(screen.findViewById(R.id.tv_back_left)) < topInWindow(screen.findViewById(R.id.et_title)));
    }

    /** The Taobao listing's main images stand side by side as thumbnails, not each a screen wide. */
    @Test
    public void taobaoListingShowsItsMainImagesSideBySide() throws Exception {
        TbMainUploadActivity screen = openTaobaoListing();
        awaitShown(screen, "(共2张)");
        RecyclerView images = screen.findViewById(R.id.rv_images);
        View first = images.getChildAt(0).findViewById(R.id.iv_image);
        View second = images.getChildAt(1).findViewById(R.id.iv_image);
        assertEquals(first.getWidth(), first.getHeight());
        assertTrue(2 * first.getWidth() < images.getWidth());
        assertEquals(topInWindow(first), topInWindow(second));
    }

    /** A stock too long for a whole number, set to every SKU of the Taobao listing, is refused with the stock toast. */
    @Test
    public void taobaoSalesPropertyRefusesAStockTooLongForANumber() throws Exception {
        TbMainUploadActivity screen = openTaobaoListing();
        awaitShown(screen, "(共2张)");
        screen.findViewById(R.id.ll_shop_property).performClick();
        idleMain();
        View page = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.draletia.vvic.activity.tbupload.TbUploadSalesPropertyFragment) page = f.getView();
        }
        ((EditText) page.findViewById(R.id.et_stock)).setText("99999999999");
        page.findViewById(R.id.tv_stock_set).performClick();
        assertEquals(app.getString(R.string.str_please_input_stock_by_compliance), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A Taobao text property filled to its 60-unit limit is typed over: the new word replaces the whole old value. */
    @Test
    public void taobaoTextPropertyAtItsLimitCanBeTypedOver() throws Exception {
        String full = "纯棉".repeat(15);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TbUploadInputBabyPropsActivity.start(from, "材质成分", full, 0, true, false);
        TbUploadInputBabyPropsActivity screen = started(from, TbUploadInputBabyPropsActivity.class);
        EditText text = screen.findViewById(R.id.et_text);
        assertEquals(full, text.getText().toString());
        // all of it selected and a word typed, as the keyboard commits it over the selection
        text.setSelection(0, text.length());
        text.getText().replace(text.getSelectionStart(), text.getSelectionEnd(), "羊毛");
        assertEquals("羊毛", text.getText().toString());
    }

    /** The Taobao listing of product 1002 as TbUploadHelper starts it once the server says it isn't uploaded yet. */
    private TbMainUploadActivity openTaobaoListing() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        TbUserInfoEntity taobao = new TbUserInfoEntity();
        taobao.user = new TbUserInfoEntity.User();
        taobao.user.userId = "tb2201";
        taobao.user.accessToken = "tb-token-2201";
        ProductDetailEntity.Item item = new ProductDetailEntity.Item();
        item.id = 1002;
        item.title = "纯棉宽松短袖T恤女";
        item.cid = "111";
        TbMainUploadActivity screen = Robolectric.buildActivity(TbMainUploadActivity.class, new Intent(app, TbMainUploadActivity.class)
                .putExtra("tb_user_info_key", taobao).putExtra("product_info_key", item).putExtra("space_enough_key", true)
                .putExtra("shop_name_key", "云裳服饰")).setup().get();
        return screen;
    }

    /** The Taobao authorization page has its title bar on top, above the web page. */
    @Test
    public void taobaoAuthorizationShowsItsTitleBarAboveThePage() throws Exception {
        logIn("13800000001", "vvic1234");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TaobaoAuthorizeActivity.start(from, "https://oauth.taobao.example/authorize", null, TaobaoAuthorizeActivity.TYPE_DEFAULT, "");
        TaobaoAuthorizeActivity screen = started(from, TaobaoAuthorizeActivity.class);
        shownTexts(screen);
        assertTrue(topInWindow(screen.findViewById(R.id.iv_left)) < topInWindow(screen.findViewById(R.id.fl_container)));
        assertTrue(topInWindow(screen.findViewById(R.id.tv_center)) < topInWindow(screen.findViewById(R.id.fl_container)));
    }

    @Test
    public void kuaishouMainImagesEditedShowOnTheUploadForm() throws Exception {
        ShadowChoreographer.setPaused(true);
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        KsUploadEditActivity screen = navigated(ARouter.getInstance().build("/app/KsUploadEditActivity")
                .withString("ksUserEntityJson", "{\"userInfo\":{\"accessToken\":\"ks-token-1\",\"userName\":\"ks_shop\"}}")
                .withString("productDetailEntityJson", "{\"id\":1001}"), KsUploadEditActivity.class);
        awaitShown(screen, "(共2张图)");
        screen.findViewById(R.id.ll_change_main_img).performClick();

        // the editor: the second main image deleted, the list saved
        KsUploadImgEditActivity editor = started(app, KsUploadImgEditActivity.class);
        shownTexts(editor);
        RecyclerView images = editor.findViewById(R.id.rv);
        assertTrue(AppStart.visibleTexts(images.getLayoutManager().findViewByPosition(1)).containsAll(java.util.List.of("上移", "下移", "删除")));
        images.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_delete).performClick();
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppStart.tap(editor.getWindow().getDecorView(), "保存");
        assertTrue(editor.isFinishing());
        awaitShown(screen, "(共1张图)");
    }

    /** A main image added from the album, uploaded and cropped, joins the editor's list and the upload form. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode as PNGs
    public void kuaishouMainImageAddedFromTheAlbumIsCroppedIntoTheList() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        KsUploadEditActivity screen = navigated(ARouter.getInstance().build("/app/KsUploadEditActivity")
                .withString("ksUserEntityJson", "{\"userInfo\":{\"accessToken\":\"ks-token-1\",\"userName\":\"ks_shop\"}}")
                .withString("productDetailEntityJson", "{\"id\":1001}"), KsUploadEditActivity.class);
        awaitShown(screen, "(共2张图)");
        screen.findViewById(R.id.ll_change_main_img).performClick();
        KsUploadImgEditActivity editor = started(app, KsUploadImgEditActivity.class);
        shownTexts(editor);
        File photo = new File(app.getCacheDir(), "ks_main.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        StallCentreTest.Gallery.photos = new String[]{photo.getAbsolutePath()};
        Robolectric.setupContentProvider(StallCentreTest.Gallery.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // 添加 → 从相册选择 → the photo, uploaded by the upload screen, then cropped
        AppStart.tap(editor.getWindow().getDecorView(), "添加");
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.img_search_pick_album));
        ImageSelectorActivity album = started(editor, ImageSelectorActivity.class);
        await(() -> shownTexts(album) != null && album.findViewById(R.id.iv) != null);
        album.findViewById(R.id.iv).performClick();
        UploadImageActivity upload = started(album, UploadImageActivity.class);
        await(upload::isFinishing);
        TbUploadCropImgActivity crop = started(editor, TbUploadCropImgActivity.class);
        AppStart.tap(crop.getWindow().getDecorView(), crop.getString(R.string.confirm_btn));
        await(crop::isFinishing);
        RecyclerView images = editor.findViewById(R.id.rv);
        await(() -> images.getAdapter().getItemCount() == 3);
        AppStart.tap(editor.getWindow().getDecorView(), "保存");
        awaitShown(screen, "(共3张图)");
    }

    /** A favourite picked for a bulk upload that its shop then takes off the shelf: the channel dialog warns of it. */
    @Test
    public void bulkUploadFromTheFavouritesWarnsOfTheProductTakenOffTheShelf() throws Exception {
        String shopToken = logIn("13800000002", "vvic5678").getToken();
        com.lorlavik.lib.base.base.Account buyer = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(buyer);
        for (String item : new String[]{"1001", "1003"}) {
            new OkHttpClient().newCall(new Request.Builder().url(url + "v1/favorite-item").header("token", buyer.getToken())
                    .post(new FormBody.Builder().add("item_id", item).build()).build()).execute().close();
        }
        CollectionActivity screen = navigated(ARouter.getInstance().build("/app/CollectionActivity"), CollectionActivity.class);
        awaitShown(screen, "通勤条纹衬衫女长袖");
        screen.findViewById(R.id.cv_batch_upload).performClick();
        RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView) screen.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().equals("通勤条纹衬衫女长袖")) list.getChildAt(i).findViewById(R.id.iv_check).performClick();
        }
        setOnSale(shopToken, "1003", false);
        try {
            screen.findViewById(R.id.tv_upload_submit).performClick();
            await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.draletia.vvic.dialog.BulkUploadChannelDialog
                    && d.isShowing() && laidOutTexts(d.getWindow().getDecorView()).contains("通勤条纹衬衫女长袖：已下架，上传后可能无法售卖")));
        } finally {
            setOnSale(shopToken, "1003", true);
        }
    }

    @Test
    public void uploadHistoryListsTheSharedProducts() throws Exception {
        // a phone tall enough for the list below the filters
        RuntimeEnvironment.setQualifiers("w360dp-h1600dp");
        logIn("13800000001", "vvic1234");
        // what the share screens record after a share to WeChat friends (11) and to the WeChat circle (14)
        record("1001", "11");
        record("1002", "14");

        ARouter.getInstance().build("/app/UploadHistoryActivity").navigation();
        UploadHistoryActivity screen = started(app, UploadHistoryActivity.class);
        awaitShown(screen, "纯棉宽松短袖T恤女");
        assertTrue(shownTexts(screen).contains("法式碎花连衣裙 夏季新款"));
    }

    /** On a phone's screen the upload history shows its records below its tabs and filters, each in one row. */
    @Test
    public void uploadHistoryShowsItsRecordsOnAPhonesScreen() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        record("1002", "14");
        UploadHistoryActivity screen = navigated(ARouter.getInstance().build("/app/UploadHistoryActivity"), UploadHistoryActivity.class);
        awaitShown(screen, "纯棉宽松短袖T恤女");
        assertEquals(topInWindow(screen.findViewById(R.id.tv_success)), topInWindow(screen.findViewById(R.id.tv_failure)));
        assertEquals(topInWindow(screen.findViewById(R.id.ll_category)), topInWindow(screen.findViewById(R.id.ll_status)));
        // the delete bar only comes with the edit mode; the record of a product on sale is not marked off the shelf
        assertFalse(shownTexts(screen).contains("删除"));
        assertFalse(shownTexts(screen).contains("已下架"));
        // the record tells the day it was uploaded before where to
        String day = new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date());
        assertTrue(shownTexts(screen).contains("上传时间：" + day + "至微信朋友圈"));
        // the off-shelf filter, which the record does not match, leaves only the empty view
        AppStart.tap(screen.getWindow().getDecorView(), "在售");
        AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "已下架");
        awaitShown(screen, "暂无上传记录");
        assertFalse(shownTexts(screen).contains("纯棉宽松短袖T恤女"));
    }

    /** A record of the upload history shows its product's image beside its title, not above it. */
    @Test
    public void uploadHistoryRecordShowsItsImageBesideItsTitle() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        record("1002", "14");
        UploadHistoryActivity screen = navigated(ARouter.getInstance().build("/app/UploadHistoryActivity"), UploadHistoryActivity.class);
        awaitShown(screen, "纯棉宽松短袖T恤女");
        RecyclerView rows = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) screen.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        View row = null;
        for (int i = 0; i < rows.getChildCount() && row == null; i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && "纯棉宽松短袖T恤女".equals(title.getText().toString())) row = rows.getChildAt(i);
        }
        View image = row.findViewById(R.id.iv_image);
        assertTrue(image.getHeight() > 0);
        assertTrue(topInWindow(row.findViewById(R.id.tv_title)) < topInWindow(image) + image.getHeight());
    }

    /** The upload history's search opens with its search bar on top, above the records. */
    @Test
    public void uploadHistorySearchHasItsBarOnTop() throws Exception {
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        record("1002", "14");
        UploadHistoryActivity history = navigated(ARouter.getInstance().build("/app/UploadHistoryActivity"), UploadHistoryActivity.class);
        history.findViewById(R.id.iv_search).performClick();
        UploadHistorySearchActivity search = started(history, UploadHistorySearchActivity.class);
        shownTexts(search);
        int list = topInWindow(search.findViewById(R.id.rv_pull_refresh));
        assertTrue(topInWindow(search.findViewById(R.id.et_search)) < list && topInWindow(search.findViewById(R.id.tv_cancel)) < list);
        // a word the record matches finds it; one no record matches leaves only the empty view
        EditText box = search.findViewById(R.id.et_search);
        box.setText("T恤");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        awaitShown(search, "纯棉宽松短袖T恤女");
        box.setText("羽绒服");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        awaitShown(search, "暂无上传记录");
        assertFalse(shownTexts(search).contains("纯棉宽松短袖T恤女"));
        // the empty view lies over the whole list, not only a strip at its top where the old rows were
        View records = search.findViewById(R.id.rv_pull_refresh), state = search.findViewById(R.id.vvic_state_view);
        assertTrue(topInWindow(state) <= topInWindow(records) && state.getHeight() >= records.getHeight());
        AppStart.tap(search.getWindow().getDecorView(), "取消");
        assertTrue(search.isFinishing());
    }

    @Test
    public void uploadHistoryPagesOnToItsLastRecords() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h1600dp");
        AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        // three pages of 15: the last holds the first record alone (of products no share screen records, since a
        // share an earlier test's screen sends late may land in this new account)
        record("1002", "14");
        for (int i = 0; i < 30; i++) record("1004", "11");
        UploadHistoryActivity screen = navigated(ARouter.getInstance().build("/app/UploadHistoryActivity"), UploadHistoryActivity.class);
        RecyclerView rows = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView) screen.findViewById(R.id.rv_pull_refresh))
                .getRefreshableView();
        // scrolled to the list's end until the first record shows: its footer asks for the next page as it comes into
        // view while there is one (not again while a page is loading)
        await(() -> {
            rows.scrollBy(0, -1);
            rows.scrollBy(0, 1_000_000);
            return shownTexts(screen).contains("纯棉宽松短袖T恤女");
        });
        // every record once
        com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter adapter = (com.lorlavik.lib.base.recyclerview.HeaderFooterAdapter) rows.getAdapter();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int p = adapter.getHeaderCount(); p < adapter.getHeaderCount() + adapter.getInnerCount(); p++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            titles.add(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(30, java.util.Collections.frequency(titles, "男士重磅纯色T恤"));
        assertEquals(1, java.util.Collections.frequency(titles, "纯棉宽松短袖T恤女"));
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

    @Test
    public void takenDownListNarrowsToYesterdayPickedFromTheDateChoices() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        ProductTakeDownActivity screen = navigated(ARouter.getInstance().build("/app/ProductTakeDownActivity"), ProductTakeDownActivity.class);
        awaitShown(screen, "暂无下架商品");
        AppStart.tap(screen.getWindow().getDecorView(), "近七天");
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "昨天");
        idleMain();
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        awaitShown(screen, "昨天");
    }

    /** A range of one's own picked on the taken-down list's dates and then cancelled leaves the list's range as it was. */
    @Test
    public void takenDownDatesPickedThenCancelledLeaveTheRange() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        ProductTakeDownActivity screen = navigated(ARouter.getInstance().build("/app/ProductTakeDownActivity"), ProductTakeDownActivity.class);
        awaitShown(screen, "暂无下架商品");
        AppStart.tap(screen.getWindow().getDecorView(), "近七天");
        android.app.Dialog range = ShadowDialog.getLatestDialog();
        AppStart.tap(range.getWindow().getDecorView(), "自定义");
        idleMain();
        TextView start = range.findViewById(R.id.date_text), end = range.findViewById(R.id.value_text);
        String shown = start.getText() + "-" + end.getText();
        // the wheel of the start's day (of the end's, when the start is a 1st) dragged to the 1st of its month
        (start.getText().toString().endsWith(".01") ? end : start).performClick();
        android.app.Dialog wheels = ShadowDialog.getLatestDialog();
        View day = wheels.findViewById(R.id.options3);
        long t = android.os.SystemClock.uptimeMillis();
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 10, 5000, 0));
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_MOVE, 10, 5000, 0));
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1100, android.view.MotionEvent.ACTION_UP, 10, 5000, 0));
        wheels.findViewById(R.id.tv_confirm).performClick();
        assertFalse(shown.equals(start.getText() + "-" + end.getText()));
        AppStart.tap(range.getWindow().getDecorView(), "取消");
        idleMain();
        AppStart.tap(screen.getWindow().getDecorView(), "近七天");
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(shown, ((TextView) again.findViewById(R.id.date_text)).getText() + "-" + ((TextView) again.findViewById(R.id.value_text)).getText());
    }

    /** The taken-down products page has its title bar at the top, above its date filter. */
    @Test
    public void takenDownPageShowsItsTitleBarAtTheTop() throws Exception {
        logIn("13800000001", "vvic1234");
        ProductTakeDownActivity screen = navigated(ARouter.getInstance().build("/app/ProductTakeDownActivity"), ProductTakeDownActivity.class);
        awaitShown(screen, "商品下架");
        assertTrue(topInWindow(screen.findViewById(R.id.title_bar)) < topInWindow(screen.findViewById(R.id.ll_filter)));
    }

    /** The add-WeChat card shows with its 去添加 button, on top above the date filter. */
    @Test
    public void takenDownAddWechatCardHoldsItsButton() throws Exception {
        logIn("13800000001", "vvic1234");
        ProductTakeDownActivity screen = navigated(ARouter.getInstance().build("/app/ProductTakeDownActivity"), ProductTakeDownActivity.class);
        awaitShown(screen, "去添加");
        View add = screen.findViewById(R.id.tv_to_add_wx);
        assertTrue(add.getParent() == screen.findViewById(R.id.cv_add_wx_tips));
        assertTrue(topInWindow(add) < topInWindow(screen.findViewById(R.id.ll_filter)));
    }

    @Test
    public void takenDownListPulledDownReloadsAndStopsRefreshing() throws Exception {
        logIn("13800000001", "vvic1234");
        ProductTakeDownActivity screen = navigated(ARouter.getInstance().build("/app/ProductTakeDownActivity"), ProductTakeDownActivity.class);
        awaitShown(screen, "暂无下架商品");
        com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView list = screen.findViewById(R.id.prv);

        list.completeRefresh(false, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> list.state == com.lorlavik.lib.ui.pull2refresh.LoadingLayoutApi.LoadingState.RESET);
    }

    @Test
    public void uploadHistoryStatusFilterTurnsToTheOffShelfProducts() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h1600dp");
        logIn("13800000001", "vvic1234");
        UploadHistoryActivity screen = navigated(ARouter.getInstance().build("/app/UploadHistoryActivity"), UploadHistoryActivity.class);
        AppStart.tap(screen.getWindow().getDecorView(), "在售");
        AppStart.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "已下架");
        awaitShown(screen, "已下架");
    }

    @Test
    public void uploadSettingShowsTheChannelPicked() throws Exception {
        logIn("13800000001", "vvic1234");
        UploadSettingActivity screen = navigated(ARouter.getInstance().build("/app/UploadSettingActivity"), UploadSettingActivity.class);
        AppStart.tap(screen.getWindow().getDecorView(), "上传渠道");
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.tap(dialog, "快手");
        // the screen's clicks pass one at a time, each once the main thread has run
        idleMain();
        AppStart.tap(dialog, "确定");
        awaitShown(screen, "快手");
    }

    @Test
    public void uploadResultOpensTheUploadHistory() throws Exception {
        logIn("13800000001", "vvic1234");
        // as the upload tools open it once a product is handed over for upload
        Activity screen = navigated(ARouter.getInstance().build("/app/GyUploadResultActivity").withString("platform", "TB")
                .withString("itemId", "1001"), com.draletia.vvic.activity.gyupload.GyUploadResultActivity.class);
        AppStart.tap(screen.getWindow().getDecorView(), "上传记录");
        started(app, UploadHistoryActivity.class);
    }

    /** The upload result shows 继续上传商品 and 上传记录 side by side, and its WeChat QR code beside 去添加. */
    @Test
    public void uploadResultShowsItsButtonsSideBySide() throws Exception {
        logIn("13800000001", "vvic1234");
        Activity screen = navigated(ARouter.getInstance().build("/app/GyUploadResultActivity").withString("platform", "TB")
                .withString("itemId", "1001"), com.draletia.vvic.activity.gyupload.GyUploadResultActivity.class);
        shownTexts(screen);
        View root = screen.getWindow().getDecorView();
        AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "继续上传商品"), ShopCentreTest.shownTextView(root, "上传记录"));
        AccountScreensTest.assertBeside(screen.findViewById(R.id.image_view), ShopCentreTest.shownTextView(root, "去添加"));
    }

    /** A proof picture deleted in the zoom view leaves the after-sales form that opened it. */
    @Test
    public void proofPictureDeletedInTheZoomLeavesTheAfterSalesForm() throws Exception {
        logIn("13800000001", "vvic1234");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        Activity apply = navigated(ARouter.getInstance().build("/app/ApplyForAfterSalesActivity").withString("orderId", "SS202612010001")
                .withString("orderNo", "SS202612010001").withString("skuId", "100100"), ApplyForAfterSalesActivity.class);
        // the picture the upload screen hands back once it is uploaded
        com.lorlavik.module.base.eventbus.ProofImageEvent picture = new com.lorlavik.module.base.eventbus.ProofImageEvent();
        picture.name = "https://img.example.com/proof.png";
        picture.path = new File(app.getCacheDir(), "proof.png").getAbsolutePath();
        de.greenrobot.event.EventBus.getDefault().post(picture);
        java.lang.reflect.Field binding = ApplyForAfterSalesActivity.class.getDeclaredField("mBinding");
        binding.setAccessible(true);
        RecyclerView pictures = ((com.draletia.vvic.databinding.ActivityApplyForAfterSalesBinding) binding.get(apply)).listView;
        assertEquals(2, pictures.getAdapter().getItemCount());
        pictures.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1500, android.view.View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1500);
        pictures.getChildAt(0).findViewById(R.id.iv_img).performClick();

        ReturnRequestZoomActivity zoom = started(app, ReturnRequestZoomActivity.class);
        zoom.findViewById(R.id.iv_delete).performClick();
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    private static final String ITEM_1001 = "{\"id\":1001,\"item_type\":1,\"title\":\"法式碎花连衣裙 夏季新款\",\"art_no\":\"Q1001\","
            + "\"discount_price\":\"68.00\",\"colors\":[\"红色\",\"蓝色\"],\"sizes\":[\"S\",\"M\",\"L\"]}";
    private static final String CAPTION_1001 = "货号Q1001#，法式碎花连衣裙 夏季新款，颜色：红色、蓝色，尺码：S、M、L";

    /** WeChat as the phone has it: a version and a launcher screen. */
    private void installWechat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.setLongVersionCode(2600);
        shadowOf(app.getPackageManager()).installPackage(wechat);
        ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** The texts the view shows once laid out at the display's size (so lists show their rows). */
    private static java.util.List<String> laidOutTexts(View root) {
        android.util.DisplayMetrics display = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, display.widthPixels, root.getMeasuredHeight());
        return AppStart.visibleTexts(root);
    }

    private void setOnSale(String shopToken, String itemId, boolean onSale) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url + "apic/user/auth/shop/v1/itemUpdateStatus")
                .header("token", shopToken)
                .post(new FormBody.Builder().add("itemId", itemId).add("type", onSale ? "1" : "0").build()).build())
                .execute().close();
    }

    private void record(String itemId, String platform) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/itemupload/record")
                .header("token", AccountManager.getInstance().getToken())
                .post(new FormBody.Builder().add("item_id", itemId).add("to_plat", platform).build()).build())
                .execute().close();
    }

    /** The crop screen of a Taobao listing's images takes the area chosen and hands the images back on 完成. */
    @Test
    public void cropScreenHandsBackTheAreaChosenOnFinish() throws Exception {
        File picture = new File(app.getCacheDir(), "crop.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        UploadCropImageEntity image = new UploadCropImageEntity();
        image.localPath = picture.getPath();
        image.modifyRegular = true;
        Intent intent = new Intent(app, ImageCropActivity.class).putExtra(ImageCropActivity.CROP_IMAGE_INFO_KEY,
                JSON.toJSONString(java.util.Collections.singletonList(image)));
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, intent).setup().get();
        ((RecyclerView) crop.findViewById(R.id.rv_crop_images)).findViewHolderForAdapterPosition(0).itemView.performClick();
        crop.findViewById(R.id.rb_crop_top).performClick();
        crop.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertTrue(crop.isFinishing());
        String back = shadowOf(crop).getResultIntent().getStringExtra(ImageCropActivity.CROP_IMAGE_INFO_KEY);
        assertEquals(0, JSON.parseArray(back, UploadCropImageEntity.class).get(0).cropArea);
    }
}
