package com.draletia.vvic.activity.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.draletia.vvic.activity.ScreenTestBase;
import com.draletia.vvic.R;
import com.draletia.vvic.activity.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product detail (what every ProductDetailActivity.start* opens) shows the server's product: title, art no., price;
 * the product middle page shows the product's cards and reports the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailContainerActivityTest extends ScreenTestBase {

    @Test
    public void showsTheProductItIsStartedFor() throws Exception {
        ProductDetailActivity.start(app, "1004", "trace-1");
        ProductDetailContainerActivity activity = started(app, ProductDetailContainerActivity.class);

        TextView title = null;
        for (int i = 0; i < 3000 && title == null; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            title = activity.findViewById(R.id.tv_title);
        }
        assertNotNull("detail not shown", title);
        assertEquals("男士重磅纯色T恤", title.getText().toString());
        assertEquals("M1004", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("¥29.00", ((TextView) activity.findViewById(R.id.goods_price_view)).getText().toString());
    }

    @Test
    public void middlePageShowsTheProductsCardsAndReportsTheProduct() throws Exception {
        // the loading dialog's spinner turns while shown: frames come only as the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        logIn("13800000001", "vvic1234");
        // as a recommended product's card opens it
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ProductMiddleActivity").withString("mId", "1001").navigation(app);
        com.draletia.vvic.activity.ProductMiddleActivity middle = started(app, com.draletia.vvic.activity.ProductMiddleActivity.class);
        // below the product: the shop's other products, then the same category's from other shops
        androidx.recyclerview.widget.RecyclerView cards = ((com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView)
                middle.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        await(() -> {
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            return shownTexts(middle).contains("真丝V领连衣裙");
        });

        // the report screen the middle page's menu opens for a logged-in user (its route carries the product id as mId)
        com.draletia.vvic.activity.ReportActivity report = org.robolectric.Robolectric.buildActivity(com.draletia.vvic.activity.ReportActivity.class,
                new android.content.Intent(app, com.draletia.vvic.activity.ReportActivity.class).putExtra("mId", "1001")).setup().get();
        // the reason box comes first, 提交 below it
        shownTexts(report);
        org.junit.Assert.assertTrue(topInWindow(report.findViewById(R.id.btn_submit)) > topInWindow(report.findViewById(R.id.et_advice)));
        ((android.widget.EditText) report.findViewById(R.id.et_advice)).setText("盗用他人图片");
        report.findViewById(R.id.btn_submit).performClick();
        await(report::isFinishing);
        assertEquals("提交成功，平台将尽快审核", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The 一件代发 dialog's help icon opens the service's help page, as its 查看帮助 text does. */
    @Test
    public void sendServiceHelpIconOpensTheHelpPage() throws Exception {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.draletia.vvic.entity.ProductDetailEntity.DFServiceBean service = new com.draletia.vvic.entity.ProductDetailEntity.DFServiceBean();
        service.df_service_name = "代发服务";
        service.help_url = "https://help.example/df";
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = new com.draletia.vvic.adapter.SendServiceAdapter(host, java.util.Collections.singletonList(service));
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.iv_view_help).performClick();
        android.content.Intent[] opened = new android.content.Intent[1];
        await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("https://help.example/df", opened[0].getStringExtra("mLinkUrl"));
    }
}
