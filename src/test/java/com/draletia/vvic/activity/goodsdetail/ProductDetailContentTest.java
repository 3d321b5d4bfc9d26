package com.draletia.vvic.activity.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.ScreenTestBase;
import com.draletia.vvic.activity.StallHomeNewActivity;
import com.lorlavik.lib.base.base.Account;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The product detail's shop card: the shop of the product (1004 of 潮男工坊, shop 502), opening its stall and following it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailContentTest extends ScreenTestBase {

    /** The detail of 1004, once its shop card shows the shop's name. */
    private ProductDetailContainerActivity open() throws Exception {
        ProductDetailContainerActivity detail = Robolectric.buildActivity(ProductDetailContainerActivity.class,
                new Intent(app, ProductDetailContainerActivity.class).putExtra("mProductId", "1004")).setup().get();
        awaitShown(detail, "潮男工坊");
        return detail;
    }

    @Test
    public void tappingTheShopCardOpensTheStall() throws Exception {
        ProductDetailContainerActivity detail = open();
        detail.findViewById(R.id.cv_sd_shop_info_card).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(StallHomeNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502L, next.getLongExtra("mStallId", 0));
    }

    @Test
    public void followingFromTheCardAddsTheShopToTheFollowedStallsAndUnfollowingTakesItOut() throws Exception {
        Account account = signUpNewNumber();
        com.lorlavik.lib.base.manager.AccountManager.getInstance().updateFromAccount(account);
        ProductDetailContainerActivity detail = open();
        awaitShown(detail, "关注");
        detail.findViewById(R.id.ll_sd_favorite_view).performClick();
        await(() -> followsTheShop(account));
        awaitShown(detail, "已关注");

        // unfollowing asks first
        detail.findViewById(R.id.ll_sd_favorite_view).performClick();
        com.draletia.vvic.AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        await(() -> !followsTheShop(account));
        awaitShown(detail, "关注");
    }

    @Test
    public void couponRowListsTheCouponsWithTheirValidity() throws Exception {
        ProductDetailContainerActivity detail = open();
        detail.findViewById(R.id.info_row3).performClick();
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheet.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 2000);
        // the platform coupon 新人满100减10, valid from today for its days
        java.util.List<String> shown = com.draletia.vvic.AppStart.visibleTexts(sheet);
        org.junit.Assert.assertTrue(shown.toString(), shown.contains("新人满100减10")
                && shown.stream().anyMatch(t -> t.matches("有效期：\\d{4}\\.\\d{2}\\.\\d{2}-\\d{4}\\.\\d{2}\\.\\d{2}")));
    }

    /** The statistics block shows the pieces sold in its sales figure; its 查看累计数据 opens the indicators. */
    @Test
    public void statisticsBlockShowsTheSalesAndOpensTheIndicators() throws Exception {
        ProductDetailContainerActivity detail = open();
        awaitShown(detail, "查看累计数据");
        assertEquals("540", ((android.widget.TextView) detail.findViewById(R.id.tv_sale_num)).getText().toString());
        com.draletia.vvic.AppStart.tap(detail.getWindow().getDecorView(), "查看累计数据");
        org.junit.Assert.assertTrue(ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.GoodsIndicatorDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** 加入进货车 opens the SKU picker: the art no. on top, the colours below, 加入进货车 and 立即购买 side by side at the bottom. */
    @Test
    public void addToCartOpensTheSkuPickerWithItsButtonsAtTheBottom() throws Exception {
        ProductDetailContainerActivity detail = open();
        detail.findViewById(R.id.tv_add_shop_cart).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_immediate_buy) != null);
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.util.DisplayMetrics display = app.getResources().getDisplayMetrics();
        sheet.measure(android.view.View.MeasureSpec.makeMeasureSpec(display.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(display.heightPixels, android.view.View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, display.widthPixels, display.heightPixels);
        java.util.List<String> shown = com.draletia.vvic.AppStart.visibleTexts(sheet);
        org.junit.Assert.assertTrue(shown.toString(), shown.containsAll(java.util.List.of("货号：M1004", "加入进货车", "立即购买")));
        android.view.View add = sheet.findViewById(R.id.tv_add_shop_cart), buy = sheet.findViewById(R.id.tv_immediate_buy);
        assertEquals(topInWindow(add), topInWindow(buy));
        org.junit.Assert.assertTrue(buy.getLeft() >= add.getRight() && topInWindow(buy) + buy.getHeight() <= display.heightPixels);
        android.view.View colours = sheet.findViewById(R.id.fl_color_layout);
        org.junit.Assert.assertTrue(colours.isShown() && ((android.view.ViewGroup) colours).getChildCount() > 0
                && topInWindow(colours) > topInWindow(sheet.findViewById(R.id.tv_art_no)) && topInWindow(colours) < topInWindow(add));
    }

    /** The detail's floating 进货车 button shows beside the page and opens the cart. */
    @Test
    public void floatingCartButtonShowsAndOpensTheCart() throws Exception {
        ProductDetailContainerActivity detail = open();
        shownTexts(detail);
        android.view.View cart = detail.findViewById(R.id.iv_to_shop_cart);
        org.junit.Assert.assertTrue(cart.isShown() && cart.getWidth() > 0 && cart.getHeight() > 0
                && topInWindow(cart) + cart.getHeight() <= topInWindow(detail.findViewById(R.id.ll_bottom)));
        cart.performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(com.draletia.vvic.activity.ShopCartActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A guest's detail opens on the product with no 登录 bar laid over its top (nothing on the page shows one). */
    @Test
    public void guestSeesTheProductWithNoLoginBarOverIt() throws Exception {
        java.util.List<String> shown = shownTexts(open());
        org.junit.Assert.assertTrue(shown.toString(), shown.contains("男士重磅纯色T恤") && !shown.contains("登录"));
    }

    /** A logged-in buyer sees the price, with no 登录查看价格 line under it. */
    @Test
    public void loggedInBuyerSeesThePriceWithNoLoginToSeeItLine() throws Exception {
        logIn("13800000001", "vvic1234");
        java.util.List<String> shown = shownTexts(open());
        org.junit.Assert.assertTrue(shown.toString(), shown.contains("¥29.00") && !shown.contains("登录查看价格"));
    }

    /** No empty tips or list lie over the page's bottom; 档口 sits in the bottom bar and opens the stall. */
    @Test
    public void toStallSitsInTheBottomBarWithNothingEmptyOverThePage() throws Exception {
        ProductDetailContainerActivity detail = open();
        shownTexts(detail);
        org.junit.Assert.assertFalse(detail.findViewById(R.id.ll_collect_shop_tips).isShown()
                || detail.findViewById(R.id.ll_bottom_look_same_list).isShown());
        android.view.View stall = detail.findViewById(R.id.tv_to_stall), collect = detail.findViewById(R.id.btv_collect);
        org.junit.Assert.assertTrue(stall.isShown() && topInWindow(stall) >= topInWindow(detail.findViewById(R.id.ll_bottom))
                && stall.getRight() <= collect.getLeft());
        com.draletia.vvic.AppStart.tap(detail.getWindow().getDecorView(), "档口");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(StallHomeNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502L, next.getLongExtra("mStallId", 0));
    }

    /** The bottom bar shows 联系档口 once; it offers the stall's contacts. */
    @Test
    public void contactTheStallShowsOnceAndOffersTheStallsContacts() throws Exception {
        ProductDetailContainerActivity detail = open();
        assertEquals(1, java.util.Collections.frequency(shownTexts(detail), "联系档口"));
        com.draletia.vvic.AppStart.tap(detail.getWindow().getDecorView(), "联系档口");
        org.junit.Assert.assertTrue(ShadowDialog.getLatestDialog() instanceof com.draletia.vvic.dialog.ConnectStallDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shop card shows the shop's name with 关注 at the end of its row, and the address beside its 地址 label. */
    @Test
    public void shopCardShowsTheNameWithFollowInItsRowAndTheAddressBesideItsLabel() throws Exception {
        ProductDetailContainerActivity detail = open();
        shownTexts(detail);
        // ShopInfoHelper's binding shows the name in iv_sd_strength_year, 关注 in tv_goods_return_rank, the address in tv_focus_shop_num
        TextView name = detail.findViewById(R.id.iv_sd_strength_year), follow = detail.findViewById(R.id.tv_goods_return_rank),
                address = detail.findViewById(R.id.tv_focus_shop_num);
        TextView label = (TextView) ((ViewGroup) address.getParent()).getChildAt(0);
        assertEquals(java.util.List.of("潮男工坊", "关注", "地址", "沙河万佳 2F B208"), java.util.List.of(name.getText().toString(),
                follow.getText().toString(), label.getText().toString(), address.getText().toString()));
        assertTrue(sameLine(name, follow) && leftInWindow(follow) >= leftInWindow(name) + name.getWidth());
        assertTrue(sameLine(label, address) && leftInWindow(address) >= leftInWindow(label) + label.getWidth()
                && topInWindow(address) > topInWindow(name));
    }

    /** The other-info rows show each value beside its label: the coupon row's coupon after 优惠券, the attributes after 参数. */
    @Test
    public void otherInfoRowsShowTheirValuesBesideTheirLabels() throws Exception {
        ProductDetailContainerActivity detail = open();
        shownTexts(detail);
        for (int id : new int[] {R.id.title_text_view, R.id.stock_text_view}) {
            TextView value = detail.findViewById(id), label = (TextView) ((ViewGroup) value.getParent()).getChildAt(0);
            assertTrue(value.getText() + " beside " + label.getText(), value.isShown() && sameLine(label, value)
                    && leftInWindow(value) >= leftInWindow(label) + label.getWidth());
        }
        assertEquals("优惠券", ((TextView) ((ViewGroup) detail.findViewById(R.id.title_text_view).getParent()).getChildAt(0)).getText().toString());
        assertEquals("参数", ((TextView) ((ViewGroup) detail.findViewById(R.id.stock_text_view).getParent()).getChildAt(0)).getText().toString());
    }

    /** The statistics show their figures side by side, each over its label (540 over 销量). */
    @Test
    public void statisticsShowTheirFiguresSideBySideEachOverItsLabel() throws Exception {
        ProductDetailContainerActivity detail = open();
        shownTexts(detail);
        View sales = detail.findViewById(R.id.tv_sale_num), uploads = detail.findViewById(R.id.tv_upload_num),
                favourites = detail.findViewById(R.id.tv_favorite_num);
        assertTrue(sameLine(sales, uploads) && sameLine(uploads, favourites)
                && leftInWindow(uploads) > leftInWindow(sales) + sales.getWidth() && leftInWindow(favourites) > leftInWindow(uploads) + uploads.getWidth());
        TextView salesLabel = (TextView) ((ViewGroup) sales.getParent()).getChildAt(1);
        assertEquals("销量", salesLabel.getText().toString());
        assertTrue(topInWindow(salesLabel) >= topInWindow(sales) + sales.getHeight());
    }

    /** Each coupon of the coupon sheet spans the sheet, its amount at the start and its name beside it. */
    @Test
    public void couponSheetRowsSpanTheSheetWithTheAmountBesideTheName() throws Exception {
        ProductDetailContainerActivity detail = open();
        detail.findViewById(R.id.info_row3).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.util.DisplayMetrics display = app.getResources().getDisplayMetrics();
        sheet.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, display.widthPixels, display.heightPixels);
        ViewGroup list = sheet.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), row.getWidth());
        View amount = row.findViewById(R.id.tv_amount), name = row.findViewById(R.id.tv_name);
        assertTrue(sameLine(amount, name) && leftInWindow(name) >= leftInWindow(amount) + amount.getWidth());
    }

    /** Whether the two views share a line (their heights overlap). */
    private static boolean sameLine(View a, View b) {
        return topInWindow(a) < topInWindow(b) + b.getHeight() && topInWindow(b) < topInWindow(a) + a.getHeight();
    }

    /** How far right in the window the view stands, once laid out. */
    private static int leftInWindow(View view) {
        int left = 0;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) left += v.getLeft();
        return left;
    }

    /** Whether the server's followed stalls of the account hold 潮男工坊. */
    private boolean followsTheShop(Account account) {
        Request followed = new Request.Builder().url(url + "v1/follow-shop-list").header("token", account.getToken()).build();
        try {
            return new OkHttpClient().newCall(followed).execute().body().string().contains("\"shop_name\":\"潮男工坊\"");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
