/*
 * Runs after onBannerClick's two-second delay: posts a ShopCartEvent with type 3 on the default
 * EventBus, then starts MainActivity from the held SpellGroupDetailsActivity.
 */
package com.draletia.vvic.activity.spellgroup;

import android.content.Intent;

import com.draletia.vvic.activity.MainActivity;

import com.lorlavik.module.base.eventbus.ShopCartEvent;

import de.greenrobot.event.EventBus;

class HomeRedirectTask implements Runnable {
    final SpellGroupDetailsActivity activity;

    HomeRedirectTask(SpellGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShopCartEvent event = new ShopCartEvent();
        event.type = 3;
        EventBus.getDefault().post(event);
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
