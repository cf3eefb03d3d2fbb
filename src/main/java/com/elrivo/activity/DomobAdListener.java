/*
 * Ad listener for a DomobAdView: each of its four overrides only writes a verbose log line under
 * the GAMEACTIVITY tag, and none of them acts on the game.
 */
package com.elrivo.activity;

import android.util.Log;

import cn.domob.android.ads.DomobAdView;
import cn.domob.android.ads.ch;

final class DomobAdListener implements ch {
    @Override
    public void a() {
        Log.v("GAMEACTIVITY", "onLandingPageOpening");
    }

    /**
     * The overloads that take a DomobAdView are handed the view but leave it unused.
     */
    @Override
    public void a(DomobAdView adView) {
        Log.v("GAMEACTIVITY", "onReceivedFreshAd");
    }

    @Override
    public void b() {
        Log.v("GAMEACTIVITY", "onLandingPageClose");
    }

    @Override
    public void b(DomobAdView adView) {
        Log.v("GAMEACTIVITY", "onFailedToReceiveFreshAd");
    }

    DomobAdListener(ActivityGame game) {
        this.game = game;
    }

    final ActivityGame game;
}
