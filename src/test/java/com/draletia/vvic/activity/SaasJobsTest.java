package com.draletia.vvic.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draletia.vvic.entity.SAASUserAuthEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The shop owner's SAAS (sales book) screens, opened by their start methods, show the shop's data from the server. */
@RunWith(RobolectricTestRunner.class)
public class SaasJobsTest extends ScreenJobTestBase {

    /** The shop-centre screen the SAAS screens are started from. */
    private Activity host;

    @Before
    public void logInAsAShopOwner() throws Exception {
        logIn("13800000002", "vvic5678");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---- 101. billing starts by picking the customer ----

    @Test
    public void billingListsTheShopsCustomers() throws Exception {
        List<SAASUserAuthEntity.Level> levels = new ArrayList<>();
        SAASSelectCustomerActivity.start(host, "501", levels, SAASSelectCustomerActivity.MODE_DEFAULT, 0);
        List<String> texts = ShopServiceJobsTest.waitFor(started(host, SAASSelectCustomerActivity.class), "张姐服装店");
        assertTrue(texts.toString(), texts.toString().contains("陈记档口"));
    }

    // ---- 103. account checking: the customers' debts ----

    @Test
    public void accountCheckingShowsTheCustomersDebts() throws Exception {
        SAASAccountCheckingActivity.start(host, "501", null);
        List<String> texts = ShopServiceJobsTest.waitFor(started(host, SAASAccountCheckingActivity.class), "张姐服装店");
        assertTrue(texts.toString(), texts.toString().contains("120"));
    }

    // ---- 104. selling prices: the shop's products ----

    @Test
    public void productManageListsTheShopsProducts() throws Exception {
        SAASProductManageActivity.start(host, "");
        List<String> texts = ShopServiceJobsTest.waitFor(started(host, SAASProductManageActivity.class), "Q1001");
        assertTrue(texts.toString(), texts.toString().contains("C1003"));
    }
}
