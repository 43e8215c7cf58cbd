/*
 * Runs the app's screens under Robolectric and checks them through their views, the
 * started-activity queue and the SEM_ADS preferences. It covers the two launcher buttons, the
 * 24-hour banner rule, the information list, the rewarded video with and without a network, and
 * the preference helpers. A test writes SEM_ADS with commit before it builds the activity that
 * reads it, so onCreate sees the value. Here the AdView is the stub TextView, so its text shows
 * whether loadAd ran.
 */
package com.renlezo.incompativeis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Uses the same pattern as MainActivity, so strings written here parse there, and stored
     * values can be parsed back as a check.
     */
    private final SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Uses the same file and key that MainActivity reads, taken from the Robolectric application.
     */
    private final SharedPreferences semAds =
            RuntimeEnvironment.getApplication().getSharedPreferences("SEM_ADS", Context.MODE_PRIVATE);

    /**
     * Each call removes one entry from the shadow's queue of started intents, so repeated calls
     * return successive launches, or null once none are left.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startsAndOpensEachScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Buttons are found by position in the banner's parent: child 0 should open information
        // and child 1 ad removal. Reordering that layout breaks this test.
        ViewGroup tela = (ViewGroup) activity.findViewById(R.id.adView).getParent();
        tela.getChildAt(0).performClick();
        assertEquals(InformacoesActivity.class.getName(), started(activity));
        tela.getChildAt(1).performClick();
        assertEquals(RemoverAdsActivity.class.getName(), started(activity));
    }

    @Test
    public void bannerHiddenOnlyWithinTwentyFourHoursOfTheReward() {
        long agora = System.currentTimeMillis();
        // A one-minute-old time hides the banner. A 25-hour-old time (90,000,000 ms) is over the
        // 86,400,000 ms limit and shows it. An unparsable string goes to the ParseException branch
        // and shows it.
        assertBanner(formato.format(new Date(agora - 60_000)), false);
        assertBanner(formato.format(new Date(agora - 25 * 3_600_000L)), true);
        assertBanner("ontem", true);
    }

    private void assertBanner(String sData, boolean mostrado) {
        semAds.edit().putString("SEM_ADS", sData).commit();
        AdView adView = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.adView);
        // The stored string is the failure message, so a failing case names itself.
        assertEquals(sData, mostrado ? View.VISIBLE : View.GONE, adView.getVisibility());
        // Only the stub's loadAd sets this text, so empty text proves that no ad was requested.
        assertEquals(sData, mostrado ? "Anúncio" : "", adView.getText().toString());
    }

    @Test
    public void informacoesOpensOnlyThePolicy() {
        InformacoesActivity activity = Robolectric.setupActivity(InformacoesActivity.class);
        assertEquals("Informações", activity.getSupportActionBar().getTitle());
        assertEquals(MainActivity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(activity.getString(R.string.versao_do_app) + " ", lv.getItemAtPosition(1));
        // Position 1 is the version entry; clicking it must start nothing.
        lv.performItemClick(null, 1, 1);
        assertNull(started(activity));
        lv.performItemClick(null, 0, 0);
        // Position 0 must launch an intent whose data is the site URL with the privacy path
        // appended.
        assertEquals(activity.getString(R.string.site_url) + "/privacy-policy",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rewardedVideoStoresTheTimeOnlyWithNetworkAndCancelReturns() throws Exception {
        RemoverAdsActivity activity = Robolectric.setupActivity(RemoverAdsActivity.class);
        ViewGroup conteudo = activity.findViewById(R.id.conteudoCompra);
        // Child 1 asks for the rewarded video. With Robolectric's default connected network the
        // stub loads it, and show delivers onRewarded at once.
        conteudo.getChildAt(1).performClick();
        // parse throws if the value is absent or malformed, which fails the test.
        formato.parse(semAds.getString("SEM_ADS", null));
        assertEquals("ANÚNCIOS REMOVIDO POR 24hr", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.carregandoConteudo).getVisibility());

        // Clears the reward and removes the active network, so the stub's loadAd reports a network
        // error instead.
        semAds.edit().clear().commit();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        conteudo.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.erro_ao_carregar), ShadowToast.getTextOfLatestToast());
        assertNull(semAds.getString("SEM_ADS", null));
        assertNull(started(activity));
        // After the failure the purchase content stays visible, no time is stored, and no screen
        // is opened.
        assertEquals(View.VISIBLE, conteudo.getVisibility());

        // Child 2 cancels and returns to MainActivity.
        conteudo.getChildAt(2).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void preferenceHelpersKeepAppAndSettingsApart() {
        Activity ctx = Robolectric.setupActivity(MainActivity.class);
        // The app store and the settings store hold the same key separately.
        SharedPreferecesManeger.set(ctx, "nome", "app");
        SharedPreferecesManeger.setSettings(ctx, "nome", "settings");
        SharedPreferecesManeger.setLong(ctx, "vezes", 7);
        assertEquals("app", SharedPreferecesManeger.get(ctx, "nome"));
        assertEquals(7, SharedPreferecesManeger.getLong(ctx, "vezes"));
        // A missing long key reads as 0.
        assertEquals(0, SharedPreferecesManeger.getLong(ctx, "outra"));
        SharedPreferecesManeger.remove(ctx, "nome");
        // A missing string reads as the text "null", not as a null reference.
        assertEquals("null", SharedPreferecesManeger.get(ctx, "nome"));
        assertEquals("settings", SharedPreferecesManeger.getSettings(ctx, "nome"));
    }
}
