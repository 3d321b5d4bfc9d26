/*
 * Tests the UploadManager singleton on two kinds of state. The first is the authorized Taobao user
 * built from a TBUserEntity and an upload tool, which is looked up by the tool's id and dropped by
 * clearTbUserInfo. The second is the shelf time, which is taken from the delivery options marked
 * as default but only counts once the options have been passed back through
 * setDeliveryInfoOptions. Both tests use getInstance, so any state either leaves behind stays in
 * the same manager.
 */
package com.draletia.vvic.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draletia.vvic.entity.TBUserEntity;
import com.draletia.vvic.entity.TbUploadEditInfoNewEntity;
import com.draletia.vvic.entity.TbUserInfoEntity;
import com.draletia.vvic.entity.UploadChannelEntity;
import com.lorlavik.lib.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** One-key upload state: the authorized Taobao user per upload tool and the chosen shelf time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UploadManagerTest {

    @Before
    public void setUp() {
        // The static application instance is set to Robolectric's application before any manager
        // call.
        BaseApplication.instance = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void authorizedUserIsKeptForItsToolUntilCleared() {
        UploadManager manager = UploadManager.getInstance();
        TBUserEntity entity = new TBUserEntity();
        entity.User = new TBUserEntity.User();
        entity.User.UserId = "u1";
        entity.User.UserName = "shop one";
        entity.User.AccessToken = "token";
        UploadChannelEntity.Tool tool = new UploadChannelEntity.Tool();
        tool.toolId = "4";

        // The saved user is keyed by the tool's id, "4", as the lookups below show.
        manager.saveUserInfo(manager.buildUserInfo(entity, tool));

        TbUserInfoEntity saved = manager.getTbUserInfo("4");
        assertEquals("shop one", saved.user.userName);
        assertEquals("token", saved.user.accessToken);
        // another tool's authorization is not this one
        assertNull(manager.getTbUserInfo("1"));

        // Clearing drops the saved authorization, so the same lookup then returns null.
        manager.clearTbUserInfo();
        assertNull(manager.getTbUserInfo("4"));
    }

    @Test
    public void shelfTimeIsTheConfirmedOptionAndAnUnconfirmedPageChangesNothing() {
        UploadManager manager = UploadManager.getInstance();
        // Passing null leaves the manager with no shelf time, as the next assertion shows.
        manager.setDeliveryInfoOptions(null);
        assertNull(manager.getShelfTime());

        // The returned list has at least two options even after the null was passed, because the
        // test indexes the second one.
        List<TbUploadEditInfoNewEntity.DeliveryInfoOptions> options = manager.getDeliveryInfoOptions();
        // Marking an option as default in the list changes nothing until the list is handed back.
        options.get(1).isDefault = true;
        // not confirmed yet
        assertNull(manager.getShelfTime());

        manager.setDeliveryInfoOptions(options);
        // Once handed back, the shelf time is the option marked as default, the second one, whose
        // value is "2".
        assertEquals("2", manager.getShelfTime().value);
    }
}
