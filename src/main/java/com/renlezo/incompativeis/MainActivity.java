/*
 * Decides at start-up whether to show the banner, based on a timestamp string in the SEM_ADS
 * preferences file under the key SEM_ADS, and sends the two buttons to the other screens. The
 * banner lookup in onCreate must come after setContentView, because the AdView comes from that
 * layout.
 */
package com.renlezo.incompativeis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Launcher: opens the other two screens and shows the banner outside the ad-free period.
 */
public class MainActivity extends AppCompatActivity {
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adView = findViewById(R.id.adView);
        if (semAds()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
    // True while the time RemoverAdsActivity.onRewarded stored is under 24 hours old.
    boolean semAds(){
        String sData = getSharedPreferences("SEM_ADS", MODE_PRIVATE).getString("SEM_ADS", null);
        // A missing key counts as no reward, so the banner is requested.
        if (sData == null) {
            return false;
        }
        try {
            // A value that does not match this exact pattern throws ParseException and is treated
            // like a missing key.
            long tempo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sData).getTime();
            // For example, a time stored one minute ago gives 60,000 ms, below 86,400,000, so the
            // banner hides. At 25 hours the difference is 90,000,000 and the banner shows. A
            // future time gives a negative difference and also hides it.
            return System.currentTimeMillis() - tempo < 24 * 60 * 60 * 1000L;
        } catch (ParseException e) {
            return false;
        }
    }
    public void abrirInformacoes(View v){
        startActivity(new Intent(this, InformacoesActivity.class));
    }
    public void abrirRemoverAds(View v){
        startActivity(new Intent(this, RemoverAdsActivity.class));
    }
}
