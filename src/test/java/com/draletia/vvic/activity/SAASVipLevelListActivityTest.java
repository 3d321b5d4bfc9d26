package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.AppStart;
import com.draletia.vvic.R;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shop owner's VIP customer levels screen lists the levels the server holds for the shop; an edited level is saved. */
@RunWith(RobolectricTestRunner.class)
public class SAASVipLevelListActivityTest extends ScreenTestBase {

    @Before
    public void logInAsAShopOwner() throws Exception {
        logIn("13800000002", "vvic5678");
    }

    @Test
    public void listsTheShopsLevels() throws Exception {
        SAASVipLevelListActivity activity = Robolectric.buildActivity(SAASVipLevelListActivity.class).setup().get();
        assertEquals(activity.getString(R.string.shop_center_tools_vip_level),
                ((TitleBar) activity.findViewById(R.id.title_bar)).getCenterTv().getText().toString());

        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3000 && names.size() < 2; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            names.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_vip_level_name);
                if (name != null) names.add(name.getText().toString());
            }
        }
        assertEquals(Arrays.asList("普通客户", "银卡客户"), names);
    }

    /** A level edited on its 编辑 page and saved (保存, then 确定 on the price pop-up) is listed under its new name. */
    @Test
    public void anEditedLevelIsListedUnderItsNewName() throws Exception {
        // a shop of its own: the levels of shop 501 stay as the other tests expect them
        String token = logIn("13800000003", "vvic9012").getToken();
        new OkHttpClient().newCall(new Request.Builder().url(url + "v1/trade/level/add").header("token", token).post(new FormBody.Builder()
                .add("levelName", "金卡客户").add("privilegeStatus", "1").add("discountType", "2").add("discountAmount", "9.5").build())
                .build()).execute().close();
        SAASVipLevelListActivity list = Robolectric.buildActivity(SAASVipLevelListActivity.class).setup().get();
        awaitShown(list, "金卡客户");
        AppStart.tap(list.getWindow().getDecorView(), "编辑");
        Activity edit = started(app, SAASAddVipLevelActivity.class);
        ((EditText) edit.findViewById(R.id.et_level_name)).setText("铂金客户");
        edit.findViewById(R.id.tv_commit).performClick();
        AppStart.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        awaitShown(list, "铂金客户");
    }

    /** A level added with its rights off (保存 with no discount given) is saved and listed. */
    @Test
    public void aLevelWithoutRightsIsListed() throws Exception {
        // a shop of its own: the levels of shop 501 stay as the other tests expect them
        logIn("13800000003", "vvic9012");
        SAASVipLevelListActivity list = Robolectric.buildActivity(SAASVipLevelListActivity.class).setup().get();
        list.findViewById(R.id.tv_add_vip_level).performClick();
        Activity add = started(app, SAASAddVipLevelActivity.class);
        ((EditText) add.findViewById(R.id.et_level_name)).setText("批发客户");
        add.findViewById(R.id.tv_commit).performClick();
        awaitShown(list, "批发客户");
    }

    /** The add-level page names its rows, each word beside its value; 优惠方式 and 优惠额度 show once the rights are on. */
    @Test
    public void addLevelPageNamesEachRowBesideItsValue() throws Exception {
        SAASVipLevelListActivity list = Robolectric.buildActivity(SAASVipLevelListActivity.class).setup().get();
        list.findViewById(R.id.tv_add_vip_level).performClick();
        Activity add = started(app, SAASAddVipLevelActivity.class);
        add.findViewById(R.id.iv_rights_status).performClick();
        awaitShown(add, "固定金额");
        android.view.View root = add.getWindow().getDecorView();
        AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "级别名称"), add.findViewById(R.id.et_level_name));
        AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "会员权益"), ShopCentreTest.shownTextView(root, "已开启"));
        AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "优惠方式"), ShopCentreTest.shownTextView(root, "固定金额"));
        AccountScreensTest.assertBeside(ShopCentreTest.shownTextView(root, "优惠额度"), add.findViewById(R.id.iv_discount));
    }

    /** A first load that fails (signed out) shows 加载失败; signed in again, 重新加载 lists the levels in the failure's place. */
    @Test
    public void reloadAfterAFailedLoadListsTheLevels() throws Exception {
        com.lorlavik.lib.base.manager.AccountManager.getInstance().clear();
        SAASVipLevelListActivity list = Robolectric.buildActivity(SAASVipLevelListActivity.class).setup().get();
        awaitShown(list, "加载失败");
        logIn("13800000002", "vvic5678");
        AppStart.tap(list.getWindow().getDecorView(), "重新加载");
        awaitShown(list, "普通客户");
        org.junit.Assert.assertFalse(shownTexts(list).contains("加载失败"));
    }

    /** Each level row shows its state beside its name. */
    @Test
    public void levelRowShowsItsStateBesideItsName() throws Exception {
        SAASVipLevelListActivity list = Robolectric.buildActivity(SAASVipLevelListActivity.class).setup().get();
        awaitShown(list, "普通客户");
        TextView name = (TextView) ShopCentreTest.shownTextView(list.getWindow().getDecorView(), "普通客户");
        AccountScreensTest.assertBeside(name, ((android.view.View) name.getParent()).findViewById(R.id.tv_vip_level_state));
    }
}
