/*
 * Lets the user watch a rewarded video so that ads can be hidden. assistirVideo swaps the purchase
 * panel for a progress bar and requests an ad. The listener registered in onCreate shows the ad as
 * soon as it loads. When a reward is granted, the listener writes the current time to preferences
 * and opens MainActivity. Closing the ad, leaving the app or a failed load brings the panel back,
 * so the listener must be in place before any load is requested.
 */
package com.renlezo.incompativeis;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RemoverAdsActivity extends AppCompatActivity {
/**
 * Created and given its listener once in onCreate; every later load goes through this same
 * instance.
 */
private RewardedVideoAd mRewardedVideoAd;
ProgressBar carregandoConteudo;
RelativeLayout conteudoCompra;
SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remover_ads);
        carregandoConteudo =findViewById(R.id.carregandoConteudo);
        conteudoCompra =findViewById(R.id.conteudoCompra);
        // The preference file and the key written in onRewarded are both named "SEM_ADS".
        pref = getApplicationContext().getSharedPreferences("SEM_ADS", MODE_PRIVATE);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Shows the ad only if the instance still reports a loaded ad at the moment the
                // load callback runs.
                if(mRewardedVideoAd.isLoaded()){
                    mRewardedVideoAd.show();
                }
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                carregadaAcao();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                SharedPreferences.Editor editor = pref.edit();
                Date tempo  = Calendar.getInstance().getTime();
                // Local time with no zone, formatted as a string, so any reader must parse it with
                // this same pattern.
                SimpleDateFormat formatoTempo  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String sData = formatoTempo.format(tempo);
                Log.d("TEMPO",sData);
                // Stores the moment of the reward, not an expiry time; working out the 24-hour
                // window is left to whoever reads this key.
                editor.putString("SEM_ADS", sData);
                editor.apply();
                Toast.makeText(RemoverAdsActivity.this, "ANÚNCIOS REMOVIDO POR 24hr", Toast.LENGTH_LONG).show();
                // This activity is not finished, so it stays on the back stack under MainActivity.
                Intent i = new Intent(RemoverAdsActivity.this,MainActivity.class);
                startActivity(i);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                carregadaAcao();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // Restores the panel before the error toast, so the user can try again.
                carregadaAcao();
                Toast.makeText(RemoverAdsActivity.this, getString(R.string.erro_ao_carregar), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }
    public  void  assistirVideo(View v){
        carregarAcao();
        // The progress bar stays visible until one of the listener callbacks calls carregadaAcao.
        loadRewardedVideoAd();
    }
    public  void  comprarRemocao(View v){
    }
    public  void cancelarCompra(View v){
        // Like the reward path, this opens MainActivity without finishing the current activity.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    private void loadRewardedVideoAd() {
        // The ad unit id comes from the admob_rewarded string resource.
        mRewardedVideoAd.loadAd(getString(R.string.admob_rewarded),
                new AdRequest.Builder().build());
    }
    /**
     * This method and carregadaAcao keep the progress bar and the purchase panel in opposite
     * visibility states.
     */
    public void carregarAcao(){
        conteudoCompra.setVisibility(View.GONE);
        carregandoConteudo.setVisibility(View.VISIBLE);
    }
    public void carregadaAcao(){
        carregandoConteudo.setVisibility(View.GONE);
        conteudoCompra.setVisibility(View.VISIBLE);
    }

}
