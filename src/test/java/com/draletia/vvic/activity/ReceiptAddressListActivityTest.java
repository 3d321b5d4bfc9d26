/*
 * Robolectric tests that drive the buyer's address screens against the API server that
 * `ApiServer.startForApp()` points to, signed in again before each test. Most checks poll: each
 * pass sleeps 10 ms, calls `ScreenTestBase.idleMain`, and often measures and lays out the list
 * before scanning its rows, for up to 3000 passes. The server side is read and changed through
 * `call`, which posts a form with the current session token. `addressNamed` and `defaultAddressId`
 * read the receipt list through `call`. Tests that add addresses through `call` delete them again
 * in `finally`, so the buyer's list goes back to 王小明's single address that
 * `listsTheBuyersAddresses` expects.
 */
package com.draletia.vvic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletia.vvic.R;
import com.lorlavik.lib.base.manager.AccountManager;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.module.user.business.LoginCompleter;

import apiserver.ApiServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The receipt address screen lists the addresses the server holds for the signed-in buyer, sets the default one and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptAddressListActivityTest extends ScreenTestBase {

    /**
     * Runs before every test, so the token that `call` sends is always this buyer's.
     */
    @Before
    public void logInAsABuyer() throws Exception {
        // the edit screen's loading animation asks for frames without end: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
        // As the login screens finish a login: the account replaces whatever session an earlier test left.
        new LoginCompleter(app).completeLogin(logIn("13800000001", "vvic1234"));
    }

    @Test
    public void listsTheBuyersAddresses() throws Exception {
        // `setup()` takes the screen through create, start and resume, which starts its first
        // load.
        ReceiptAddressListActivity activity = Robolectric.buildActivity(ReceiptAddressListActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        List<String> names = new ArrayList<>();
        // Stops at the first pass that finds any named row, so `names` holds exactly what that one
        // pass saw.
        for (int i = 0; i < 3000 && names.isEmpty(); i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            // With frames paused, nothing lays the list out on its own; measuring and laying it
            // out as 1080 by 1920 makes it bind the rows it currently holds.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_name);
                // Children without a `tv_name` are skipped; a named row yields its name and phone
                // joined by one space, for example "王小明 13800000001".
                if (name != null) names.add(name.getText().toString() + " " + ((TextView) list.getChildAt(c).findViewById(R.id.tv_phone)).getText());
            }
        }
        // A one-element list, so any extra address still on the server, such as one left by
        // another test, fails this.
        assertEquals(Collections.singletonList("王小明 13800000001"), names);
    }

    /** A name searched in the list (搜索 beside the box) leaves the addresses that hold it, by consignee, phone or address. */
    @Test
    public void aSearchedTextLeavesTheAddressesHoldingIt() throws Exception {
        // the test's own call: a second address, taken away again at the end
        String id = call("v1/address-edit", new FormBody.Builder().add("consignee", "周八").add("mobile", "13900000008")
                .add("province", "广东省").add("province_id", "44").add("city", "广州市").add("city_id", "4401")
                .add("area", "天河区").add("area_id", "440106").add("address", "天河路8号").build()).getAsJsonObject("data").get("id").getAsString();
        try {
            ReceiptAddressListActivity activity = Robolectric.buildActivity(ReceiptAddressListActivity.class).setup().get();
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
            // Waits until the added address shows before the first search, so each search runs
            // over a list that holds both addresses.
            rowNamed(list, "周八");
            // Each pair is the text typed and the only consignee that must remain: the first
            // matches by address, the second by part of a name, the third by phone.
            for (String[] search : new String[][]{{"天河路", "周八"}, {"王小", "王小明"}, {"13800000001", "王小明"}}) {
                ((EditText) activity.findViewById(R.id.et_search)).setText(search[0]);
                activity.findViewById(R.id.tv_search).performClick();
                List<String> names = new ArrayList<>();
                // Polls until the rows are exactly the expected name, so rows still shown from the
                // previous search don't end the wait.
                for (int i = 0; i < 3000 && !names.equals(Collections.singletonList(search[1])); i++) {
                    Thread.sleep(10);
                    ScreenTestBase.idleMain();
                    list.measure(0, 0);
                    list.layout(0, 0, 1080, 1920);
                    // Cleared each pass so rows from earlier passes don't pile up in the
                    // comparison.
                    names.clear();
                    for (int c = 0; c < list.getChildCount(); c++) {
                        TextView name = list.getChildAt(c).findViewById(R.id.tv_name);
                        if (name != null) names.add(name.getText().toString());
                    }
                }
                // The search text is the failure message, so a failure names the search that went
                // wrong.
                assertEquals(search[0], Collections.singletonList(search[1]), names);
            }
        } finally {
            // Runs even when an assertion fails, so the second address never outlives the test.
            call("v1/address-delete", new FormBody.Builder().add("id", id).build());
        }
    }

    @Test
    public void theStateViewsLoaderIsGoneOnceTheAddressesShow() throws Exception {
        ReceiptAddressListActivity activity = Robolectric.buildActivity(ReceiptAddressListActivity.class).setup().get();
        // Waiting for the row ensures the load has finished before the loader is inspected.
        rowNamed(((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView(), "王小明");
        // the loader is the state view's inflated loading layout, the parent of its circle
        View circle = activity.findViewById(R.id.vvic_state_view).findViewById(R.id.lcv_loading);
        // The parent must be `GONE`, not merely invisible.
        assertEquals(View.GONE, ((View) circle.getParent()).getVisibility());
    }

    @Test
    public void theSettingsEntryNamedReceiptAddressOpensTheList() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View entry = settings.findViewById(R.id.siv_receipt_address);
        // The entry's label is read from its `tv_set_name` child, as shown to the user.
        assertEquals("收货地址", ((TextView) entry.findViewById(R.id.tv_set_name)).getText().toString());
        entry.performClick();
        // `getNextStartedActivity` takes the intent from the shadow's queue, so only the start
        // caused by the click is seen here.
        assertEquals(ReceiptAddressListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAnAddressMarksItTheDefaultOnTheServer() throws Exception {
        // the test's own call: a second address for the buyer, taken away again at the end
        JsonObject added = call("v1/address-edit", new FormBody.Builder().add("consignee", "李四").add("mobile", "13900000002")
                .add("province", "广东省").add("province_id", "44").add("city", "广州市").add("city_id", "4401")
                .add("area", "天河区").add("area_id", "440106").add("address", "天河路2号").build()).getAsJsonObject("data");
        String id = added.get("id").getAsString();
        try {
            ReceiptAddressListActivity activity = Robolectric.buildActivity(ReceiptAddressListActivity.class).setup().get();
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
            // Stays null until a pass finds the row named 李四.
            View row = null;
            for (int i = 0; i < 3000 && row == null; i++) {
                Thread.sleep(10);
                ScreenTestBase.idleMain();
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                for (int c = 0; c < list.getChildCount(); c++) {
                    TextView name = list.getChildAt(c).findViewById(R.id.tv_name);
                    if (name != null && "李四".contentEquals(name.getText())) row = list.getChildAt(c);
                }
            }
            // Tapping the row's `iv_default` is what sends the default change to the server.
            row.findViewById(R.id.iv_default).performClick();
            boolean isDefault = false;
            for (int i = 0; i < 3000 && !isDefault; i++) {
                Thread.sleep(10);
                ScreenTestBase.idleMain();
                // Each pass asks the server again, so the loop ends only once the server itself
                // reports the new default.
                isDefault = defaultAddressId().equals(id);
            }
            // Repeated outside the loop so a timeout fails with the actual default id in its
            // message.
            assertEquals(id, defaultAddressId());
        } finally {
            // Makes address "1" the default again before the added address is deleted.
            call("v1/address-set-default", new FormBody.Builder().add("id", "1").build());
            call("v1/address-delete", new FormBody.Builder().add("id", id).build());
        }
    }

    @Test
    public void anAddressAddedThroughTheEditScreenIsListedAndHeldByTheServer() throws Exception {
        ReceiptAddressListActivity listScreen = Robolectric.buildActivity(ReceiptAddressListActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) listScreen.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
        listScreen.findViewById(R.id.tv_add).performClick();
        // The list's own intent builds the edit screen, so it gets whatever extras the add button
        // sends.
        Intent add = shadowOf(listScreen).getNextStartedActivity();
        ReceiptAddressEditActivity edit = Robolectric.buildActivity(ReceiptAddressEditActivity.class, add).setup().get();
        try {
            ((EditText) edit.findViewById(R.id.et_name)).setText("赵六");
            ((EditText) edit.findViewById(R.id.et_phone)).setText("13900000006");
            ((EditText) edit.findViewById(R.id.et_address)).setText("天河路8号");
            // The province row opens a picker dialog; each of the three taps below waits for its
            // row, as each level's list must load before its name can be found.
            edit.findViewById(R.id.rl_province).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            for (String area : new String[]{"广东省", "广州市", "天河区"}) {
                rowNamed(picker.findViewById(R.id.rv_content), area).performClick();
            }
            // Confirms the three picked levels into the form before saving.
            picker.findViewById(R.id.tv_confirm).performClick();
            edit.findViewById(R.id.btn_save).performClick();
            // The list screen is still alive, so the new row showing proves it reloaded after the
            // save.
            rowNamed(list, "赵六");
            assertTrue(edit.isFinishing());
            JsonObject saved = addressNamed("赵六");
            // Joined with single spaces, the five server fields must read "广东省 广州市 天河区 天河路8号
            // 13900000006".
            assertEquals("广东省 广州市 天河区 天河路8号 13900000006", String.join(" ", field(saved, "province"),
                    field(saved, "city"), field(saved, "area"), field(saved, "address"), field(saved, "mobile")));
        } finally {
            // `added` is null when the save never reached the server, and then nothing is deleted.
            JsonObject added = addressNamed("赵六");
            if (added != null) call("v1/address-delete", new FormBody.Builder().add("id", added.get("id").getAsString()).build());
        }
    }

    @Test
    public void aPastedAddressFillsTheEditScreensFields() throws Exception {
        ReceiptAddressEditActivity edit = Robolectric.buildActivity(ReceiptAddressEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_paste)).setText("钱九 13900000009 广东省广州市天河区天河路9号");
        EditText name = edit.findViewById(R.id.et_name);
        // The fields fill only after the pasted text is resolved, so the loop waits for the name
        // field to stop being empty.
        for (int i = 0; i < 3000 && name.getText().length() == 0; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
        }
        assertEquals("钱九 13900000009 天河路9号", name.getText() + " " + ((EditText) edit.findViewById(R.id.et_phone)).getText()
                + " " + ((EditText) edit.findViewById(R.id.et_address)).getText());
        // The area text separates its parts with two spaces; `startsWith` allows more text after
        // the district.
        assertTrue(((TextView) edit.findViewById(R.id.tv_province)).getText().toString().startsWith("广东省  广州市  天河区"));
    }

    /** A pasted address without a name fills the phone and leaves the name empty, not the text "null", on both forms. */
    @Test
    public void aPastedAddressWithoutANameLeavesTheNameEmpty() throws Exception {
        // The sender form is opened with extra `type` 1, and the receipt edit form without extras;
        // both get the same pasted text.
        android.app.Activity send = Robolectric.buildActivity(SendAddressActivity.class,
                new Intent(app, SendAddressActivity.class).putExtra("type", 1)).setup().get();
        android.app.Activity edit = Robolectric.buildActivity(ReceiptAddressEditActivity.class).setup().get();
        for (android.app.Activity form : new android.app.Activity[]{send, edit}) {
            ((EditText) form.findViewById(R.id.et_paste)).setText("13900000011 广东省广州市天河区天河路11号");
            EditText phone = form.findViewById(R.id.et_phone);
            // Waits on the phone field, since the name is expected to stay empty.
            for (int i = 0; i < 3000 && phone.getText().length() == 0; i++) {
                Thread.sleep(10);
                ScreenTestBase.idleMain();
            }
            assertEquals("13900000011", phone.getText().toString());
            // An empty string, not "null", must be left in the name field.
            assertEquals("", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        }
    }

    @Test
    public void anAddressDeletedFromTheListIsGoneFromTheServer() throws Exception {
        // the test's own call: an address to delete
        String id = call("v1/address-edit", new FormBody.Builder().add("consignee", "孙七").add("mobile", "13900000007")
                .add("province", "广东省").add("province_id", "44").add("city", "广州市").add("city_id", "4401")
                .add("area", "天河区").add("area_id", "440106").add("address", "天河路7号").build()).getAsJsonObject("data").get("id").getAsString();
        try {
            ReceiptAddressListActivity listScreen = Robolectric.buildActivity(ReceiptAddressListActivity.class).setup().get();
            RecyclerView list = ((PullToRefreshRecyclerView) listScreen.findViewById(R.id.rv_pull_refresh)).getRefreshableView();
            // The delete button needs a confirming tap in the dialog it opens.
            rowNamed(list, "孙七").findViewById(R.id.tv_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            // Polls the server until the address is gone or 3000 passes have run.
            for (int i = 0; i < 3000 && addressNamed("孙七") != null; i++) {
                Thread.sleep(10);
                ScreenTestBase.idleMain();
            }
            assertEquals(null, addressNamed("孙七"));
        } finally {
            // Deletes by id only if the address is still on the server.
            if (addressNamed("孙七") != null) call("v1/address-delete", new FormBody.Builder().add("id", id).build());
        }
    }

    @Test
    public void theSenderAddressIsHeldApartFromTheReceiptAddresses() throws Exception {
        SendAddressActivity send = Robolectric.buildActivity(SendAddressActivity.class,
                new Intent(app, SendAddressActivity.class).putExtra("type", 1)).setup().get();
        // Lets the screen's start-up work run before the text is pasted.
        ScreenTestBase.idleMain();
        try {
            // the pasted text fills the form (address/resolve), then 保存
            ((EditText) send.findViewById(R.id.et_paste)).setText("吴发货 13900000010 广东省广州市天河区天河路10号");
            // The area field fills only after the pasted text has been resolved; saving earlier
            // would send an empty area.
            for (int i = 0; i < 3000 && ((TextView) send.findViewById(R.id.tv_province)).getText().toString().trim().isEmpty(); i++) {
                Thread.sleep(10);
                ScreenTestBase.idleMain();
            }
            send.findViewById(R.id.btn_save).performClick();
            // The screen finishes after its save is answered, which is what this waits for.
            for (int i = 0; i < 3000 && !send.isFinishing(); i++) {
                Thread.sleep(10);
                ScreenTestBase.idleMain();
            }
            // The sender address is read back from the list asked for with `type` 2.
            assertEquals("吴发货", call("v1/user-address-list", new FormBody.Builder().add("type", "2").build())
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("consignee").getAsString());
            // the buyer's receipt addresses are as they were
            assertEquals(null, addressNamed("吴发货"));
            // The list asked for without a `type` still starts with the buyer's 王小明.
            assertEquals("王小明", field(call("v1/user-address-list", new FormBody.Builder().build())
                    .getAsJsonArray("data").get(0).getAsJsonObject(), "consignee"));
        } finally {
            // Every address in the `type` 2 list is deleted, not only the one this test saved.
            for (JsonElement a : call("v1/user-address-list", new FormBody.Builder().add("type", "2").build()).getAsJsonArray("data")) {
                call("v1/address-delete", new FormBody.Builder().add("id", a.getAsJsonObject().get("id").getAsString()).build());
            }
        }
    }

    /**
     * The sender address form, and the address form the order screens open for an address they can't use, show
     * each label beside its field, the area row whole, and 保存 below the form.
     */
    @Test
    public void theAddressFormsShowTheirAreaRowAndSaveBelowIt() throws Exception {
        // A bare activity serves only as the caller whose started intents `started` reads.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SendAddressActivity.launch(caller, 1);
        // Only id, consignee, mobile and address are set on the address handed to the order form.
        com.draletia.vvic.entity.ReceiptAddressEntity unusable = new com.draletia.vvic.entity.ReceiptAddressEntity();
        unusable.id = "1";
        unusable.consignee = "王小明";
        unusable.mobile = "13800000001";
        unusable.address = "人民南路1号";
        android.app.Activity send = started(caller, SendAddressActivity.class);
        StandardAddressEditActivity.launchWithShopCartIds(caller, 23, unusable, "", 0, 0, 0);
        android.app.Activity edit = started(caller, StandardAddressEditActivity.class);
        for (android.app.Activity form : new android.app.Activity[]{send, edit}) {
            // Called for its side effect on both forms before their positions are read.
            shownTexts(form);
            View name = form.findViewById(R.id.et_name);
            int label = topInWindow(OrderTestSupport.viewWithText(form.getWindow().getDecorView(), form == send ? "发货人" : "收货人"));
            // The label's top must fall within the name field's vertical span, so the label stands
            // beside the field rather than above it.
            assertTrue(label >= topInWindow(name) && label < topInWindow(name) + name.getHeight());
            View area = form.findViewById(R.id.rl_province);
            // Integer arithmetic: a 120 px name field needs an area row at least 80 px high.
            assertTrue(area.getHeight() >= name.getHeight() * 2 / 3);
            // The area row must end at or above the save button's top.
            assertTrue(topInWindow(area) + area.getHeight() <= topInWindow(form.findViewById(R.id.btn_save)));
        }
    }

    /** The order screens' address list (as an after-sales send-back opens it) has its search button beside the search box. */
    @Test
    public void theOrderAddressListsSearchButtonStandsBesideItsBox() throws Exception {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The arguments are passed as the order screens pass them for this mode.
        SubmitOrderAddressListActivity.launchForMode(caller, "1", 3, "");
        SubmitOrderAddressListActivity addresses = started(caller, SubmitOrderAddressListActivity.class);
        // Waits for the buyer's address to show before anything is measured.
        awaitShown(addresses, "王小明");
        View box = addresses.findViewById(R.id.et_search);
        int button = topInWindow(addresses.findViewById(R.id.tv_search));
        // The button's top must fall within the search box's span and lie above the list.
        assertTrue(button >= topInWindow(box) && button < topInWindow(box) + box.getHeight());
        assertTrue(button < topInWindow(addresses.findViewById(R.id.rv_pull_refresh)));
    }

    /** The order screens' address list shows each address's name and phone on one line beside its tick, the address under them. */
    @Test
    public void theOrderAddressListShowsNameAndPhoneOnOneLineBesideTheTick() throws Exception {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SubmitOrderAddressListActivity.launchForMode(caller, "1", 3, "");
        SubmitOrderAddressListActivity addresses = started(caller, SubmitOrderAddressListActivity.class);
        awaitShown(addresses, "王小明");
        // Only the first `tv_name` and `tv_phone` in the window are checked, which is the one row
        // shown.
        TextView name = addresses.findViewById(R.id.tv_name), phone = addresses.findViewById(R.id.tv_phone);
        // Equal baselines in window coordinates mean the name and phone sit on one line.
        assertEquals(topInWindow(name) + name.getBaseline(), topInWindow(phone) + phone.getBaseline());
        // The tick must end left of the name, and the address must start lower than the name.
        assertTrue(addresses.findViewById(R.id.iv_check).getRight() <= name.getLeft()
                && topInWindow(addresses.findViewById(R.id.tv_address)) > topInWindow(name));
    }

    /** Waits for the list to show a row whose tv_name reads name (as the user sees it) and returns it. */
    private static View rowNamed(RecyclerView list, String name) throws Exception {
        // Gives up after 3000 passes.
        for (int i = 0; i < 3000; i++) {
            Thread.sleep(10);
            ScreenTestBase.idleMain();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView text = list.getChildAt(c).findViewById(R.id.tv_name);
                // `contentEquals` compares the shown text itself, whatever `CharSequence` type the
                // view holds; the first matching row is returned.
                if (text != null && name.contentEquals(text.getText())) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String field(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private JsonObject addressNamed(String consignee) throws Exception {
        // A form without `type` returns the receipt addresses; the first whose consignee matches
        // exactly is returned, or null when none matches.
        for (JsonElement a : call("v1/user-address-list", new FormBody.Builder().build()).getAsJsonArray("data")) {
            if (consignee.equals(a.getAsJsonObject().get("consignee").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    private String defaultAddressId() throws Exception {
        for (JsonElement a : call("v1/user-address-list", new FormBody.Builder().build()).getAsJsonArray("data")) {
            // The first address whose `is_default` is 1 wins.
            if (a.getAsJsonObject().get("is_default").getAsInt() == 1) return a.getAsJsonObject().get("id").getAsString();
        }
        // An empty string rather than null, so callers can call `equals` on the result even when
        // no address is the default.
        return "";
    }

    private static JsonObject call(String path, FormBody body) throws Exception {
        // Each call builds its request on the server's base URL and sends the token
        // `AccountManager` holds at that moment.
        Request request = new Request.Builder().url(ApiServer.startForApp() + path)
                .header("token", AccountManager.getInstance().getToken()).post(body).build();
        // A new client runs each call synchronously; the whole response body must parse as a JSON
        // object.
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
