package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.fastdelivery.FastDeliveryCategoryActivity;
import com.draletia.vvic.activity.fastdelivery.FastDeliveryProductSearchResultActivity;
import com.draletia.vvic.activity.modelzone.ModelChannelActivity;
import com.draletia.vvic.activity.modelzone.ModelHomeActivity;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.manager.AccountManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/**
 * The subjects by kind, the model zone (and following a model), the fast-delivery categories, the coupon centre and my coupons, opened as their
 * callers open them, checked on what they show from the local API server's data after the user's taps.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest extends ScreenTestBase {

    @Test
    public void subjectKindsListTheirSubjects() throws Exception {
        ARouter.getInstance().build("/app/SubjectCategoryMoreActivity").navigation();
        Activity subjects = started(app, SubjectCategoryMoreActivity.class);
        awaitShown(subjects, "夏日连衣裙专场");
        assertTrue(!shownTexts(subjects).contains("童装开学季"));
        tapText(subjects.getWindow().getDecorView(), "童装专题");
        awaitShown(subjects, "童装开学季");
    }

    /** A subject shows its title on its cover above its goods, each goods' name under its picture. */
    @Test
    public void subjectShowsItsTitleOnItsCoverAboveItsGoods() throws Exception {
        ARouter.getInstance().build("/app/SubjectCategoryMoreActivity").navigation();
        Activity subjects = started(app, SubjectCategoryMoreActivity.class);
        awaitShown(subjects, "真丝V领连衣裙");
        View root = subjects.getWindow().getDecorView();
        View title = OrderTestSupport.viewWithText(root, "夏日连衣裙专场");
        View subject = title;
        while (subject.findViewById(R.id.recycler_view) == null) subject = (View) subject.getParent();
        View cover = subject.findViewById(R.id.rl_cover);
        assertTrue(topInWindow(cover) <= topInWindow(title) && topInWindow(title) < topInWindow(cover) + cover.getHeight());
        assertTrue(topInWindow(cover) + cover.getHeight() <= topInWindow(subject.findViewById(R.id.recycler_view)));
        View name = OrderTestSupport.viewWithText(root, "真丝V领连衣裙");
        View picture = ((View) name.getParent()).findViewById(R.id.iv_cover);
        assertTrue(picture.getHeight() > 0 && topInWindow(picture) + picture.getHeight() <= topInWindow(name));
    }

    @Test
    public void modelChannelShowsTheModelsAndTheGoodsTheyWear() throws Exception {
        // the loading spinner turns while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModelChannelActivity.start(caller, 1);
        Activity channel = started(caller, ModelChannelActivity.class);
        awaitShown(channel, "模特小美");
        awaitShown(channel, "纯棉宽松短袖T恤女");
        assertTrue(!shownTexts(channel).contains("儿童卡通短袖T恤"));
        // the model's home lists the goods the model wears, the newest first
        tapText(channel.getWindow().getDecorView(), "模特小美");
        Activity model = started(channel, ModelHomeActivity.class);
        awaitShown(model, "真丝印花半身裙");
        assertTrue(!shownTexts(model).contains("男士重磅纯色T恤"));
    }

    @Test
    public void modelHomeFollowsTheModelAndTheFollowTabListsTheirGoods() throws Exception {
        // the loading spinner turns while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Account account = logIn("13800000001", "vvic1234");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModelChannelActivity.start(caller, 1);
        Activity channel = started(caller, ModelChannelActivity.class);
        awaitShown(channel, "模特小美");
        tapText(channel.getWindow().getDecorView(), "模特小美");
        Activity model = started(channel, ModelHomeActivity.class);
        awaitShown(model, "真丝印花半身裙");
        model.findViewById(R.id.modelzone_home_lyt_interest).performClick();
        awaitShown(model, "已关注");
        // the server now answers the model as followed
        String status = new OkHttpClient().newCall(new Request.Builder().url(url + "model/concernInfo").header("token", account.getToken())
                .post(RequestBody.create("{\"modelId\":[\"801\"]}", MediaType.get("application/json"))).build()).execute().body().string();
        assertTrue(status, status.contains("{\"id\":\"801\",\"isConcern\":1}"));
        // the channel's follow tab lists the goods of the followed model only
        channel.findViewById(R.id.ll_tab_follow).performClick();
        // the tab's fragment change, committed as the main thread gets to it
        ((androidx.fragment.app.FragmentActivity) channel).getSupportFragmentManager().executePendingTransactions();
        awaitShown(channel, "真丝印花半身裙");
        assertTrue(!shownTexts(channel).contains("直筒水洗牛仔裤男"));
    }

    /** A model's home offers to follow the model, in words, to a user not yet following. */
    @Test
    public void modelHomeOffersToFollowInWords() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModelHomeActivity.launch(caller, "", "", 0, null, null, null, "801");
        Activity model = started(caller, ModelHomeActivity.class);
        awaitShown(model, "模特小美");
        assertTrue(shownTexts(model).contains("关注"));
        assertTrue(model.findViewById(R.id.modelzone_home_lyt_interest).getWidth() > 0);
    }

    /** A model's home shows the model's picture beside the name, 关注 at the end of that row. */
    @Test
    public void modelHomeShowsThePictureBesideTheNameAndFollow() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModelHomeActivity.launch(caller, "", "", 0, null, null, null, "801");
        Activity model = started(caller, ModelHomeActivity.class);
        awaitShown(model, "模特小美");
        View profile = model.findViewById(R.id.iv_profile);
        AccountScreensTest.assertBeside(profile, model.findViewById(R.id.tv_name));
        AccountScreensTest.assertBeside(profile, model.findViewById(R.id.modelzone_home_lyt_interest));
    }

    /** A model's home switched to the one-a-row list opens the tapped row's goods. */
    @Test
    public void modelHomeListRowOpensItsGoods() throws Exception {
        ShadowChoreographer.setPaused(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModelHomeActivity.launch(caller, "", "", 0, null, null, null, "801");
        Activity model = started(caller, ModelHomeActivity.class);
        awaitShown(model, "真丝印花半身裙");
        model.findViewById(R.id.iv_switch).performClick();
        shownTexts(model);
        androidx.recyclerview.widget.RecyclerView list = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView)
                model.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if ("OneHolder".equals(list.getChildViewHolder(list.getChildAt(i)).getClass().getSimpleName())) row = list.getChildAt(i);
        }
        assertTrue(row != null);
        row.findViewById(R.id.rl_item).performClick();
        started(model, com.draletia.vvic.activity.goodsdetail.ProductDetailContainerActivity.class);
    }

    @Test
    public void fastDeliveryCategoryShowsTheStockedCategoriesAndOpensTheTappedOnesGoods() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryCategoryActivity").navigation();
        Activity categories = started(app, FastDeliveryCategoryActivity.class);
        awaitShown(categories, "连衣裙");
        tapText(categories.getWindow().getDecorView(), "连衣裙");
        Activity goods = started(app, FastDeliveryProductSearchResultActivity.class);
        assertEquals("121", goods.getIntent().getStringExtra("mDefaultVcid"));
        // the stocked goods of the tapped category
        awaitShown(goods, "法式碎花连衣裙 夏季新款");
    }

    /** The category tabs stand in one row beside the back arrow, above the tapped category's kinds. */
    @Test
    public void fastDeliveryCategoryShowsItsTabsInTheTitleRow() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryCategoryActivity").navigation();
        Activity categories = started(app, FastDeliveryCategoryActivity.class);
        awaitShown(categories, "连衣裙");
        android.view.ViewGroup tabs = categories.findViewById(R.id.ll_tab_container);
        assertTrue(tabs.getChildCount() > 1);
        assertEquals(topInWindow(tabs.getChildAt(0)), topInWindow(tabs.getChildAt(1)));
        assertEquals(topInWindow(categories.findViewById(R.id.iv_left)), topInWindow(categories.findViewById(R.id.iv_search)));
        assertTrue(topInWindow(tabs) < topInWindow(categories.findViewById(R.id.fl_container)));
    }

    /** The result's back, search and list/grid switch stand apart in its title row. */
    @Test
    public void fastDeliveryResultKeepsItsTitleIconsApart() throws Exception {
        ARouter.getInstance().build("/app/FastDeliveryProductSearchResultActivity").withString("mInputText", "连衣裙")
                .withString("mDefaultPid", "0").withString("mDefaultVcid", "121").withString("mDefaultVcName", "连衣裙").navigation(app);
        Activity result = started(app, FastDeliveryProductSearchResultActivity.class);
        awaitShown(result, "法式碎花连衣裙 夏季新款");
        View back = result.findViewById(R.id.iv_back), search = result.findViewById(R.id.iv_search), change = result.findViewById(R.id.iv_switch);
        assertTrue(back.getRight() <= search.getLeft());
        assertTrue(!change.isShown() || search.getRight() <= change.getLeft());
    }

    /** The fast-delivery search box stands at the top, above the history and suggestions. */
    @Test
    public void fastDeliverySearchShowsItsBoxAtTheTop() throws Exception {
        ARouter.getInstance().build("/app/FastDeliverySearchActivity").navigation();
        Activity search = started(app, com.draletia.vvic.activity.fastdelivery.FastDeliverySearchActivity.class);
        shownTexts(search);
        View box = search.findViewById(R.id.et_search);
        assertEquals(topInWindow(search.findViewById(R.id.rl_title_bar)), topInWindow(box));
        assertTrue(search.findViewById(R.id.iv_left).getRight() <= box.getLeft());
        assertTrue(topInWindow(box) < topInWindow(search.findViewById(R.id.lv_search)));
    }

    @Test
    public void couponCentreSortsTheUsersCouponsByDiscount() throws Exception {
        // the loading spinner turns while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        receive(account, "9001");
        receive(account, "9002");

        ARouter.getInstance().build("/app/CouponCenterActivity").navigation();
        Activity centre = started(app, CouponCenterActivity.class);
        awaitShown(centre, "新人满100减10");
        assertTrue(shownTexts(centre).contains("使用规则"));
        centre.findViewById(R.id.tv_discount).performClick();
        // the biggest discount first
        await(() -> {
            List<String> shown = shownTexts(centre);
            int big = shown.indexOf("云裳服饰满200减20");
            int small = shown.indexOf("新人满100减10");
            return big >= 0 && (small < 0 || big < small);
        });
    }

    /** Buyer 13800000001 holds the platform coupon and 云裳服饰's; the shop coupon's 去使用 opens its shop. */
    @Test
    public void couponCentreOffersItsUseButtonForAUsableCoupon() throws Exception {
        ShadowChoreographer.setPaused(true);
        AccountManager.getInstance().updateFromAccount(logIn("13800000001", "vvic1234"));

        ARouter.getInstance().build("/app/CouponCenterActivity").navigation();
        Activity centre = started(app, CouponCenterActivity.class);
        awaitShown(centre, "新人满100减10");
        awaitShown(centre, "云裳服饰满200减20");
        // the server names where the coupon is used: its shop's home opens
        View row = ShopCentreTest.shownTextView(centre.getWindow().getDecorView(), "云裳服饰满200减20");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        tapText(row, "去使用");
        StallHomeNewActivity shop = started(app, StallHomeNewActivity.class);
        assertEquals(501, shop.getIntent().getLongExtra("mStallId", 0));
        awaitShown(shop, "云裳服饰");
    }

    @Test
    public void myCouponsListTheUsableCouponWithWhereItIsUsed() throws Exception {
        ShadowChoreographer.setPaused(true);
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        receive(account, "9002");

        ARouter.getInstance().build("/app/MyCouponEnableActivity").navigation();
        Activity mine = started(app, UserCouponEnableActivity.class);
        awaitShown(mine, "云裳服饰满200减20");
        awaitShown(mine, "我的优惠券(1)");
        assertTrue(shownTexts(mine).toString(), shownTexts(mine).containsAll(java.util.Arrays.asList("限 云裳服饰 站点使用", "满减券", "去使用")));
        // the footer that opens the expired coupons counts none
        assertTrue(shownTexts(mine).toString(), shownTexts(mine).contains("查看失效优惠券 (0)"));
    }

    /** My coupons, opened signed out, show 加载失败; signed in, 重新加载 lists the coupon in the failure's place. */
    @Test
    public void myCouponsReloadedAfterAFailedLoadListTheCoupon() throws Exception {
        ShadowChoreographer.setPaused(true);
        Account account = signUpNewNumber();
        receive(account, "9002");
        Activity mine = Robolectric.buildActivity(UserCouponEnableActivity.class).setup().get();
        awaitShown(mine, "加载失败");
        AccountManager.getInstance().updateFromAccount(account);
        com.draletia.vvic.AppStart.tap(mine.getWindow().getDecorView(), "重新加载");
        awaitShown(mine, "云裳服饰满200减20");
        assertFalse(shownTexts(mine).contains("加载失败"));
    }

    /** The expired coupons, opened signed out, show 加载失败; signed in, 重新加载 shows the list's answer (an empty list's notice) in the failure's place. */
    @Test
    public void expiredCouponsReloadedAfterAFailedLoadShowTheAnswer() throws Exception {
        ShadowChoreographer.setPaused(true);
        Account account = signUpNewNumber();
        Activity expired = Robolectric.buildActivity(UserCouponUnEnableActivity.class).setup().get();
        awaitShown(expired, "加载失败");
        AccountManager.getInstance().updateFromAccount(account);
        com.draletia.vvic.AppStart.tap(expired.getWindow().getDecorView(), "重新加载");
        awaitShown(expired, "已失效的优惠券(0)");
        assertFalse(shownTexts(expired).contains("加载失败"));
        // the empty list shows its notice, as does the usable coupons' list of this buyer, who has none
        awaitShown(expired, "暂无优惠券");
        awaitShown(Robolectric.buildActivity(UserCouponEnableActivity.class).setup().get(), "暂无优惠券");
    }

    @Test
    public void couponPopUpClaimsTheNewUsersCouponAndShowsItReceived() throws Exception {
        // the loading spinner turns while shown: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        Account account = signUpNewNumber();
        AccountManager.getInstance().updateFromAccount(account);
        ARouter.getInstance().build("/app/CouponCenterActivity").navigation();
        CouponCenterActivity centre = started(app, CouponCenterActivity.class);

        // as the home's coupon strip asks for the new-user coupon and offers it
        com.draletia.vvic.business.FirstOrderCouponDialogHelper helper = new com.draletia.vvic.business.FirstOrderCouponDialogHelper(centre);
        com.lorlavik.module.base.entity.FirstOrderCouponEntity[] changed = new com.lorlavik.module.base.entity.FirstOrderCouponEntity[1];
        helper.setNewUserCouponInfoListener(info -> changed[0] = info);
        helper.loadCouponIfEligible("9001");
        android.app.Dialog[] popUp = new android.app.Dialog[1];
        await(() -> (popUp[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && popUp[0].isShowing());
        List<String> offered = com.draletia.vvic.AppStart.visibleTexts(popUp[0].getWindow().getDecorView());
        assertTrue(offered.toString(), offered.contains("10") && offered.contains("立即领取"));

        popUp[0].findViewById(R.id.tv_receive_now).performClick();
        await(() -> com.draletia.vvic.AppStart.visibleTexts(popUp[0].getWindow().getDecorView()).contains("我知道了"));
        // the server now holds the coupon as received
        assertTrue(changed[0].receivedFlag);
    }

    private void receive(Account account, String couponId) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(url + "coupon/newUser/receive").header("token", account.getToken())
                .post(RequestBody.create("{\"couponSendPlanId\":\"" + couponId + "\"}", MediaType.get("application/json")))
                .build()).execute().close();
    }

    /** Taps the first shown view with the text. */
    private static void tapText(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no " + text);
        found.performClick();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            // the tappable row holding the text
            View row = v;
            while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
            return row;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
