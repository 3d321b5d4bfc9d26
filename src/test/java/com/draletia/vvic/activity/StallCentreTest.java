package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.draletia.vvic.dialog.MarketPickerDialog;
import com.draletia.vvic.dialog.PurchaseConfirmDialog;
import com.draletia.vvic.utils.ShopCenterAuthStore;
import com.lorlavik.lib.base.manager.MarketSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * The supplier claim, the stall owner's move and return-scan screens and the image picker, opened by their routes or
 * start methods as the app's callers do, against the API stand-in's data (shop owner 13800000002 of shop 501 云裳服饰 at
 * 十三行新中国大厦 A312, buyer 13800000001 小王 whose return RS202612070004 of C1003 was sent back).
 */
@RunWith(RobolectricTestRunner.class)
public class StallCentreTest extends ScreenTestBase {

    // ---- stall move: the stall's present address ----

    @Test
    public void stallMoveListsThePresentAddress() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/StallMoveListActivity").navigation(app);
        Activity moves = started(app, StallMoveListActivity.class);
        assertTrue(ShopCentreTest.waitForText(moves, "十三行新中国大厦"));
        assertTrue(ShopCentreTest.waitForText(moves, "A312"));
        // its title bar is at the top, above the address
        assertTrue(topInWindow(moves.findViewById(R.id.title_bar))
                < topInWindow(ShopCentreTest.shownTextView(moves.getWindow().getDecorView(), "A312")));
        // the move form of the shop's city market (广州) offers its markets: a tap before they came (re)loads them
        ShadowChoreographer.setPaused(true); // the loading spinner turns without end
        ARouter.getInstance().build("/app/StallMoveInfoActivity").withInt("shopId", 501).withString("mMarketId", "1").navigation(app);
        Activity move = started(app, StallMoveInfoActivity.class);
        int[] ticks = {0};
        await(() -> {
            if (ticks[0]++ % 50 == 0 && !(ShadowDialog.getLatestDialog() instanceof MarketPickerDialog)) move.findViewById(R.id.tv_market).performClick();
            return ShadowDialog.getLatestDialog() instanceof MarketPickerDialog;
        });
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "沙河万佳");
    }

    /** The move button takes a shop that can move to the move form; the floor picked there is the one filed. */
    @Test
    public void stallMoveFromTheMoveButtonFilesThePickedFloor() throws Exception {
        logIn("13800000002", "vvic5678");
        Activity moves = navigated(ARouter.getInstance().build("/app/StallMoveListActivity").withInt("shopId", 501).withString("mMarketId", "1"),
                StallMoveListActivity.class);
        awaitShown(moves, "A312");
        assertTrue(moves.findViewById(R.id.tv_move).isShown());
        ShadowChoreographer.setPaused(true); // the loading spinner turns without end
        moves.findViewById(R.id.tv_move).performClick();
        Activity move = started(moves, StallMoveInfoActivity.class);
        try {
            pickMarketAndFloor(move, "沙河万佳", "2F");
            ((android.widget.EditText) move.findViewById(R.id.et_stall_num)).setText("B210");
            move.findViewById(R.id.tv_submit).performClick();
            await(move::isFinishing);
            com.google.gson.JsonArray filed = apiserver.ApiServer.app().store.data.getAsJsonArray("stallMoves");
            com.google.gson.JsonObject last = filed.get(filed.size() - 1).getAsJsonObject();
            assertEquals("1202 2 B210", last.get("bid").getAsString() + " " + last.get("marketFloor").getAsString() + " " + last.get("position").getAsString());
            // back on the list, which reloads: the move's 新地址 row shows the market, floor and stall picked
            shadowOf(moves).receiveResult(move.getIntent(), shadowOf(move).getResultCode(), shadowOf(move).getResultIntent());
            View row = ShopSendTest.row(ShopSendTest.awaitRowText(moves, "沙河万佳"));
            assertTrue(AppStart.visibleTexts(row).containsAll(java.util.Arrays.asList("新地址", "2F", "B210")));
        } finally {
            // the shop can move again in the other tests
            com.google.gson.JsonArray filed = apiserver.ApiServer.app().store.data.getAsJsonArray("stallMoves");
            if (filed != null) filed.asList().removeIf(e -> e.getAsJsonObject().get("shopId").getAsLong() == 501);
        }
    }

    /** Taps the market field until the markets came and the picker opens, picks the market, then the floor from the floor list. */
    private void pickMarketAndFloor(Activity form, String market, String floor) throws Exception {
        int[] ticks = {0};
        await(() -> {
            if (ticks[0]++ % 50 == 0 && !(ShadowDialog.getLatestDialog() instanceof MarketPickerDialog)) form.findViewById(R.id.tv_market).performClick();
            return ShadowDialog.getLatestDialog() instanceof MarketPickerDialog;
        });
        pickAndConfirm(market);
        form.findViewById(R.id.tv_floor).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.MarketFloorDialog);
        pickAndConfirm(floor);
        assertEquals(floor, ((android.widget.TextView) form.findViewById(R.id.tv_floor)).getText().toString());
    }

    /** The stall's present address carries no review state: 审核未通过 belongs to a move under review only. */
    @Test
    public void stallMovePresentAddressShowsNoReviewState() throws Exception {
        logIn("13800000002", "vvic5678");
        Activity moves = navigated(ARouter.getInstance().build("/app/StallMoveListActivity"), StallMoveListActivity.class);
        awaitShown(moves, "A312");
        assertTrue(!shownTexts(moves).contains(app.getString(R.string.stall_move_status_fail)));
    }

    /** The national-source renewal of the move list orders the picked period unpaid; its payment is offered for its price. */
    @Test
    public void nationalSourceRenewalOrdersThePeriodUnpaid() throws Exception {
        logIn("13800000002", "vvic5678");
        // the user centre loads the shop-centre auth, which lets the shop renew its national-source service
        MarketSettings.setMarketId("1");
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get().switchTab(MainActivity.TAB_USER);
        await(() -> "RENEW_NATIONAL".equals(ShopCenterAuthStore.loadEntity().movePageNationalButton));
        ShadowChoreographer.setPaused(true);
        Activity moves = navigated(ARouter.getInstance().build("/app/StallMoveListActivity"), StallMoveListActivity.class);
        moves.findViewById(R.id.tv_qghy).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PurchaseConfirmDialog);
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认支付");
        android.app.Dialog pay = OrderTestSupport.dialogWith(R.id.iv_zfb_check);
        assertTrue(AppStart.visibleTexts(pay.getWindow().getDecorView()).contains("5800.00"));
    }

    // ---- stall entry: the industrial belt picked leads on to the stall's form ----

    @Test
    public void stallEntryGoesOnFromThePickedBeltToTheStallForm() throws Exception {
        logIn("13800000002", "vvic5678");
        Activity entry = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(ShopCentreTest.waitForText(entry, "广州"));
        AppStart.tap(entry.getWindow().getDecorView(), "广州");
        AppStart.tap(entry.getWindow().getDecorView(), app.getString(R.string.select_favorite_next));
        assertTrue(ShopCentreTest.waitForText(entry, app.getString(R.string.stall_enter_stall_info)));
    }

    /**
     * 13800000008 enters a stall of a Hangzhou market on a 360x800 phone: the floor picked from the market's floors is
     * filed for review, the agreement ticked and 提交 tapped (scrolled to) by a finger.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp")
    public void stallEntryFilesThePickedFloor() throws Exception {
        logIn("13800000008", "vvic3456");
        Activity entry = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(ShopCentreTest.waitForText(entry, "杭州"));
        AppStart.tap(entry.getWindow().getDecorView(), "杭州");
        AppStart.tap(entry.getWindow().getDecorView(), app.getString(R.string.select_favorite_next));
        assertTrue(ShopCentreTest.waitForText(entry, app.getString(R.string.stall_enter_stall_info)));
        ShadowChoreographer.setPaused(true);
        try {
            pickMarketAndFloor(entry, "四季青中洲", "1F");
            ((android.widget.EditText) entry.findViewById(R.id.et_stall_num)).setText("C106");
            // the agreement box shows unticked, then ticked once touched
            View window = entry.getWindow().getDecorView(), agree = entry.findViewById(R.id.cb_protocol);
            shownTexts(entry);
            Object unticked = ((android.widget.ImageView) agree).getDrawable().getCurrent();
            press(agree, false);
            assertTrue(agree.isSelected() && ((android.widget.ImageView) agree).getDrawable().getCurrent() != unticked);
            entry.findViewById(R.id.tv_next).performClick();
            // the stall's own details, then 提交
            await(() -> entry.findViewById(R.id.et_stall_name) != null && entry.findViewById(R.id.et_stall_name).isShown());
            for (Object[] field : new Object[][]{{R.id.et_stall_name, "丝语二店"}, {R.id.et_link_person, "陈姐"}, {R.id.et_phone, "13800000008"},
                    {R.id.et_we_chat, "chenjie2026"}}) {
                ((android.widget.EditText) entry.findViewById((Integer) field[0])).setText((String) field[1]);
            }
            // the page scrolled up by a finger to its 提交, tapped
            shownTexts(entry);
            drag(window, 0, -window.getHeight());
            press(entry.findViewById(R.id.tv_submit), false);
            await(() -> stallJoins().contains("丝语二店"));
            com.google.gson.JsonArray all = apiserver.ApiServer.app().store.data.getAsJsonArray("stallJoins");
            com.google.gson.JsonObject filed = all.get(all.size() - 1).getAsJsonObject();
            assertEquals("2101 1 C106", filed.get("bid").getAsString() + " " + filed.get("marketFloor").getAsString() + " " + filed.get("position").getAsString());
        } finally {
            // 13800000008 is no applicant in the other tests
            com.google.gson.JsonArray all = apiserver.ApiServer.app().store.data.getAsJsonArray("stallJoins");
            if (all != null) all.asList().removeIf(e -> e.getAsJsonObject().get("userId").getAsInt() == 10008);
        }
    }

    /** 南油服装城 asks for proof: without a picture the entry is refused; a picture from the album is filed with it and read back. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode as PNGs
    public void stallEntryToAMarketNeedingProofFilesItsPicture() throws Exception {
        com.lorlavik.lib.base.base.Account account = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(account);
        Activity entry = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(ShopCentreTest.waitForText(entry, "深圳"));
        AppStart.tap(entry.getWindow().getDecorView(), "深圳");
        AppStart.tap(entry.getWindow().getDecorView(), app.getString(R.string.select_favorite_next));
        assertTrue(ShopCentreTest.waitForText(entry, app.getString(R.string.stall_enter_stall_info)));
        pickMarketAndFloor(entry, "南油服装城", "4F");
        ((android.widget.EditText) entry.findViewById(R.id.et_stall_num)).setText("D421");
        entry.findViewById(R.id.cb_protocol).performClick();
        // the screen's clicks pass one at a time, each once the main thread has run
        idleMain();
        AppStart.tap(entry.getWindow().getDecorView(), app.getString(R.string.select_favorite_next));
        await(() -> "请上传租赁合同或招牌照作为凭证".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // the lease's photo picked from the album (the photo in the gallery) and uploaded by the upload screen
        android.graphics.Bitmap lease = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.File photo = new java.io.File(app.getCacheDir(), "lease.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            lease.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.photos = new String[]{photo.getAbsolutePath()};
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.tap(entry.getWindow().getDecorView(), app.getString(R.string.proof_image_add));
        ImageSelectorActivity album = started(entry, ImageSelectorActivity.class);
        await(() -> shownTexts(album) != null && album.findViewById(R.id.iv) != null);
        album.findViewById(R.id.iv).performClick();
        UploadImageActivity upload = started(album, UploadImageActivity.class);
        await(upload::isFinishing);
        idleMain();
        AppStart.tap(entry.getWindow().getDecorView(), app.getString(R.string.select_favorite_next));
        // the stall's own details, then 提交
        await(() -> entry.findViewById(R.id.et_stall_name) != null && entry.findViewById(R.id.et_stall_name).isShown());
        for (Object[] field : new Object[][]{{R.id.et_stall_name, "小童星二店"}, {R.id.et_link_person, "林姐"}, {R.id.et_phone, account.getMobile()},
                {R.id.et_we_chat, "linjie2026"}}) {
            ((android.widget.EditText) entry.findViewById((Integer) field[0])).setText((String) field[1]);
        }
        entry.findViewById(R.id.tv_submit).performClick();
        await(() -> stallJoins().contains("小童星二店"));
        // the stall info read back carries the proof picture, the photo the user picked, kept by the server
        try (okhttp3.Response info = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "api/seller/join/v1/info")
                .header("token", account.getToken()).build()).execute()) {
            com.google.gson.JsonObject filed = com.google.gson.JsonParser.parseString(info.body().string()).getAsJsonObject().getAsJsonObject("data");
            assertEquals("D421 1", filed.get("position").getAsString() + " " + filed.getAsJsonArray("proofImgs").size());
            try (okhttp3.Response kept = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(filed.getAsJsonArray("proofImgs").get(0).getAsString()).build()).execute()) {
                assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), kept.body().bytes()));
            }
        }
    }

    /** The belt choice shows the belts' names only: no blank reason banner, no blank line over each belt. */
    @Test
    public void stallEntryBeltChoiceShowsNoBlankLines() throws Exception {
        logIn("13800000002", "vvic5678");
        Activity entry = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(ShopCentreTest.waitForText(entry, "广州"));
        assertTrue(!entry.findViewById(R.id.ll_error).isShown());
        View row = ShopCentreTest.shownTextView(entry.getWindow().getDecorView(), "广州");
        assertTrue(!((View) row.getParent()).findViewById(R.id.tv_new).isShown());
    }

    /** Stall entry opened signed out shows 加载失败; signed in, 重新加载 offers the belts in the failure's place. */
    @Test
    public void stallEntryReloadedAfterAFailedLoadOffersTheBelts() throws Exception {
        Activity entry = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(ShopCentreTest.waitForText(entry, "加载失败"));
        logIn("13800000002", "vvic5678");
        AppStart.tap(entry.getWindow().getDecorView(), "重新加载");
        assertTrue(ShopCentreTest.waitForText(entry, "广州"));
        assertTrue(!shownTexts(entry).contains("加载失败"));
    }

    /** The stall form's 下一步 stays on the phone's screen under the form, however long the form. */
    @Test
    public void stallFormKeepsItsNextButtonOnScreen() throws Exception {
        logIn("13800000002", "vvic5678");
        Activity entry = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(ShopCentreTest.waitForText(entry, "广州"));
        AppStart.tap(entry.getWindow().getDecorView(), "广州");
        AppStart.tap(entry.getWindow().getDecorView(), app.getString(R.string.select_favorite_next));
        View[] next = new View[1];
        await(() -> (next[0] = ShopCentreTest.shownView(laidOut(entry.getWindow().getDecorView()), R.id.tv_next)) != null);
        assertOnScreen(entry, next[0]);
    }

    /** The move form's 提交 stays on the phone's screen under the form. */
    @Test
    public void stallMoveFormKeepsItsSubmitOnScreen() throws Exception {
        ShadowChoreographer.setPaused(true); // the loading spinner turns without end
        logIn("13800000002", "vvic5678");
        Activity move = navigated(ARouter.getInstance().build("/app/StallMoveInfoActivity").withInt("shopId", 501).withString("mMarketId", "1"), StallMoveInfoActivity.class);
        assertOnScreen(move, move.findViewById(R.id.tv_submit));
        awaitAnswers();
    }

    /** The view is shown whole within the window laid out at the display's size. */
    private static void assertOnScreen(Activity screen, View view) {
        shownTexts(screen);
        int bottom = topInWindow(view) + view.getHeight();
        assertTrue(view.isShown() && view.getHeight() > 0 && bottom <= screen.getWindow().getDecorView().getHeight());
    }

    // ---- supplier claim: the stall picked on the form (market, floor, stall number) finds its supplier ----

    @Test
    public void supplierClaimFindsTheSupplierOfThePickedStall() throws Exception {
        ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        Activity claim = navigated(ARouter.getInstance().build("/physical/PhysicalSupplierClaimActivity"), PhysicalSupplierClaimActivity.class);
        OrderTestSupport.waitUntil(() -> claim.findViewById(R.id.tv_market) != null && claim.findViewById(R.id.tv_market).isShown());
        assertTrue(shownTexts(claim).toString(), claim.findViewById(R.id.tv_market) != null && claim.findViewById(R.id.tv_market).isShown());
        claim.findViewById(R.id.tv_market).performClick();
        for (String level : new String[]{"广州", "广州服装批发市场", "十三行新中国大厦"}) {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            android.widget.ListView list = dialog.findViewById(R.id.lv_content);
            View[] row = new View[1];
            OrderTestSupport.waitUntil(() -> (row[0] = OrderTestSupport.viewWithText(laidOut(list), level)) != null);
            assertTrue(level + " not in " + AppStart.visibleTexts(laidOut(dialog.getWindow().getDecorView())) + " " + list.getCount(), row[0] != null);
            while (row[0].getParent() != list) row[0] = (View) row[0].getParent();
            list.performItemClick(row[0], list.getPositionForView(row[0]), 0);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        claim.findViewById(R.id.tv_floor).performClick();
        pickAndConfirm("3F");
        claim.findViewById(R.id.tv_stall_num).performClick();
        pickAndConfirm("A312");
        // its 下一步 stays on the phone's screen under the form
        assertOnScreen(claim, claim.findViewById(R.id.tv_next));
        claim.findViewById(R.id.tv_next).performClick();
        assertTrue(OrderTestSupport.shows(claim, "云裳服饰"));
    }

    /** An application filed for review reopens the onboarding screen on its review notice. */
    @Test
    public void stallEnterShowsTheApplicationAwaitingReview() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "app/shop/join/submit")
                .header("token", com.lorlavik.lib.base.manager.AccountManager.getInstance().getToken())
                .post(okhttp3.RequestBody.create("{\"cityMarketId\":1,\"floor\":\"3F\",\"position\":\"A312\"}",
                        okhttp3.MediaType.parse("application/json"))).build()).execute().close();
        Activity enter = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(shownTexts(enter).toString(), OrderTestSupport.shows(enter, "预计在 48 小时内完成审核"));
    }

    /** A rejected application shows its reason on the review page, whose 重新入驻 withdraws it to apply again. */
    @Test
    public void rejectedApplicationIsWithdrawnToApplyAgain() throws Exception {
        ShadowChoreographer.setPaused(true);
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(signUpNewNumber());
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url + "app/shop/join/submit")
                .header("token", com.lorlavik.lib.base.manager.AccountManager.getInstance().getToken())
                .post(okhttp3.RequestBody.create("{\"cityMarketId\":1,\"floor\":\"3F\",\"position\":\"A313\"}",
                        okhttp3.MediaType.parse("application/json"))).build()).execute().close();
        // the review rejects it, as the platform's reviewers would
        com.google.gson.JsonArray joins = apiserver.ApiServer.app().store.data.getAsJsonArray("stallJoins");
        com.google.gson.JsonObject application = joins.get(joins.size() - 1).getAsJsonObject();
        application.addProperty("status", 2);
        application.addProperty("checkRemark", "档口号有误");
        Activity enter = navigated(ARouter.getInstance().build("/app/StallEnterActivity"), StallEnterActivity.class);
        assertTrue(OrderTestSupport.shows(enter, "失败原因:档口号有误"));
        AppStart.tap(enter.getWindow().getDecorView(), app.getString(R.string.stall_enter_reenter));
        // withdrawn: the server no longer holds the rejected application
        await(() -> !joins.contains(application));
        // and the form starts again at its first step, the industrial belt choice
        assertTrue(shownTexts(enter).toString(), ShopCentreTest.waitForText(enter, "广州"));
    }

    /** Taps the text in the latest dialog once it shows, then the dialog's confirm. */
    private void pickAndConfirm(String text) throws Exception {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> OrderTestSupport.viewWithText(laidOut(dialog.getWindow().getDecorView()), text) != null);
        AppStart.tap(dialog.getWindow().getDecorView(), text);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The stand-in's filed stall applications as text, read under its lock: the server files them on its own thread. */
    private static String stallJoins() {
        apiserver.Store store = apiserver.ApiServer.app().store;
        synchronized (store) {
            return String.valueOf(store.data.getAsJsonArray("stallJoins"));
        }
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    // ---- scanning: a return label of the shop's goods sent back is recognised ----

    @Test
    public void returnScanRecognisesTheSentBackGoods() throws Exception {
        logIn("13800000002", "vvic5678");
        ARouter.getInstance().build("/app/ShopReturnGoodsScanActivity").navigation(app);
        Activity scan = started(app, ShopReturnGoodsScanActivity.class);
        ((QRCodeView) scan.findViewById(R.id.zbar_view)).onScanResult("RS202612070004");
        assertTrue(ShopCentreTest.waitForTextContaining(scan, "C1003 蓝白条/S"));
        assertTrue(ShopCentreTest.waitForText(scan, "RS202612070004"));
    }

    // ---- picking an image: the gallery's picture goes to the upload screen ----

    @Test
    public void pickedImageGoesToTheUploadScreen() throws Exception {
        logIn("13800000001", "vvic1234");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        java.io.File photo = new java.io.File(app.getCacheDir(), "photo.png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Gallery.photos = new String[]{photo.getAbsolutePath()};
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectorActivity.start(host, 1);
        ImageSelectorActivity selector = started(host, ImageSelectorActivity.class);
        View image = null;
        for (int i = 0; i < 3000 && image == null; i++) {
            Thread.sleep(10);
            ShopCentreTest.waitForText(selector, "本地相册");
            image = selector.getWindow().getDecorView().findViewById(R.id.iv);
        }
        image.performClick();

        Intent upload = shadowOf(selector).getNextStartedActivity();
        assertEquals(UploadImageActivity.class.getName(), upload.getComponent().getClassName());
        assertTrue(upload.getExtras().toString(), upload.getExtras().toString().contains(photo.getAbsolutePath()));
    }

    /** The picker closes once the upload screen it opened has uploaded the picked image, back to its caller. */
    @Test
    public void pickerClosesOnceItsImageIsUploaded() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSelectorActivity.start(host, 1);
        ImageSelectorActivity selector = started(host, ImageSelectorActivity.class);
        // what UploadImageActivity posts once its upload has succeeded
        de.greenrobot.event.EventBus.getDefault().post(new com.lorlavik.module.base.eventbus.ImageUploadedEvent());
        idleMain();
        assertTrue(selector.isFinishing());
    }

    /** The device's gallery (MediaStore images): the photos a test puts in it. */
    public static class Gallery extends ContentProvider {
        static String[] photos = new String[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String photo : photos) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.Images.Media.MIME_TYPE.equals(projection[i]) ? "image/png" : photo;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
