package com.belnevex.metroquadrado.helper;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Helper for the banner ad; the interstitial and rewarded fields are held per instance while the
 * two flags below are shared by the whole process.
 */
public class Anuncio {

    /**
     * Flags are text values, starting at "NAO", and are static so every Anuncio sees the same
     * value.
     */
    public static String interstitialLiberado = "NAO";
    public static String premiadoLiberado = "NAO";
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;

    public void CarregarBanner(Activity activity, AdView mAdView, LinearLayout linearBanner) {

        // The layout is shown before the request, so it stays visible even when loading fails.
        linearBanner.setVisibility(View.VISIBLE); //->visibilidade do layout do banner

        Log.i("teste","Carregar Anuncio");
        // Runs on every call, and the load below does not wait for this callback.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i("teste","Anuncio iniciado");
            }
        });

        //->mAdView
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //->mAdview Listener
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.i("teste","Anuncio clicado");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return to the app after tapping on an ad.
                Log.i("teste","Anuncio fechado");
            }

            // A failed load is only logged, with no retry and nothing hidden.
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.i("teste","Anuncio falha");
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded for an ad.
                Log.i("teste","Anuncio impresso");
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.i("teste","Anuncio carregado");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that covers the screen.
                Log.i("teste","Anuncio aberto");

            }
        });
    }
}
