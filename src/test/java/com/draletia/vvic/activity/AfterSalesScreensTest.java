package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draletia.vvic.R;
import com.lorlavik.module.user.business.LoginCompleter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sales of shop-shipped orders, opened by their ARouter paths: the buyer's return requests (manage, search)
 * and a return request filed from the order line's form, which then stands in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesScreensTest extends ScreenJobTestBase {

    @Before
    public void logInAsABuyer() throws Exception {
        new LoginCompleter(app).completeLogin(logIn("13800000001", "vvic1234"));
    }

    @Test
    public void manageListsTheBuyersReturnRequests() throws Exception {
        Activity activity = navigated(ARouter.getInstance().build("/app/AfterSalesOrderManageActivity"), AfterSalesOrderManageActivity.class);
        String row = rowOf(activity, "SS202612030002");
        assertTrue(row, row.contains("潮男工坊") && row.contains("军绿/L") && row.contains("待寄回商品")
                && row.contains("申请退款 ¥ 98.00    退货 1 件"));
    }

    /** The manage list's status filter, its options from the server, narrows the list to the requests in that status. */
    @Test
    public void manageNarrowsToTheStatusPicked() throws Exception {
        Activity activity = navigated(ARouter.getInstance().build("/app/AfterSalesOrderManageActivity"), AfterSalesOrderManageActivity.class);
        rowOf(activity, "SS202612030002");
        // the filter opens once its options are in
        for (int i = 0; i < 3000 && shadowOf(app).getLatestPopupWindow() == null; i++) {
            activity.findViewById(R.id.filter_status).performClick();
            Thread.sleep(10);
            ScreenJobTestBase.idleMain();
        }
        RecyclerView options = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_data_list);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 1500);
        ArrayList<View> picked = new ArrayList<>();
        options.findViewsWithText(picked, "待商家收货", View.FIND_VIEWS_WITH_TEXT);
        picked.get(0).performClick();
        List<String> rows = rows(activity, 1);
        for (int i = 0; i < 300 && String.join("", rows).contains("待寄回商品"); i++) rows = rows(activity, 1);
        assertEquals(rows.toString(), 3, rows.size());
        for (String row : rows) assertTrue(row, row.contains("待商家收货"));
    }

    @Test
    public void searchFindsTheRequestsOfAnOrder() throws Exception {
        Activity activity = navigated(ARouter.getInstance().build("/app/AfterSalesOrderSearchActivity"), AfterSalesOrderSearchActivity.class);
        EditText input = activity.findViewById(R.id.et_search);
        input.setText("J1005");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> rows = rows(activity, 1);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("退货订单: SS202612030002"));
    }

    @Test
    public void applyShowsTheOrderLineAndFilesTheReturn() throws Exception {
        Activity form = navigated(ARouter.getInstance().build("/app/AfterSalesApplyReturnActivity")
                .withString("orderNo", "SS202612010001").withString("skuId", "100410"), AfterSalesApplyReturnActivity.class);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 3000 && !texts.contains("男士重磅纯色T恤"); i++) {
            Thread.sleep(10);
            ScreenJobTestBase.idleMain();
            texts.clear();
            collect(form.getWindow().getDecorView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("男士重磅纯色T恤") && texts.contains("M1004") && texts.contains("灰色/L"));
        assertEquals("58.00", ((EditText) form.findViewById(R.id.tv_apply_return_amount)).getText().toString());

        form.findViewById(R.id.tv_submit).performClick();
        Intent result = null;
        for (int i = 0; i < 3000 && result == null; i++) {
            Thread.sleep(10);
            ScreenJobTestBase.idleMain();
            result = shadowOf(form).getNextStartedActivity();
        }
        assertNotNull("no result page", result);
        assertEquals(ApplyForAfterSalesResultActivity.class.getName(), result.getComponent().getClassName());

        Activity manage = navigated(ARouter.getInstance().build("/app/AfterSalesOrderManageActivity"), AfterSalesOrderManageActivity.class);
        String row = rowOf(manage, "SS202612010001");
        assertTrue(row, row.contains("待商家审核") && row.contains("申请退款 ¥ 58.00    退货 2 件"));
    }

    /** The texts of the list row of that order. */
    private static String rowOf(Activity activity, String orderNo) throws InterruptedException {
        for (String row : rows(activity, 1)) {
            if (row.contains("退货订单: " + orderNo)) return row;
        }
        throw new AssertionError("no row of " + orderNo + " in " + rows(activity, 0));
    }

    /** Each shown row of the screen's list, its texts joined by "|", once at least min rows are there. */
    private static List<String> rows(Activity activity, int min) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3000 && (i == 0 || rows.size() < min); i++) {
            Thread.sleep(10);
            ScreenJobTestBase.idleMain();
            RecyclerView list = find(activity.getWindow().getDecorView());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 10000);
            rows.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(c), texts);
                rows.add(String.join("|", texts));
            }
        }
        return rows;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
