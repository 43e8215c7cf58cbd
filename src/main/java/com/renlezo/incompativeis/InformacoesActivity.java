/*
 * Shows an information screen with a toolbar and a two-entry list built from string resources.
 * Tapping the first entry opens the privacy policy address in whatever app the system picks for
 * viewing it; tapping the second entry, the version label, does nothing.
 */
package com.renlezo.incompativeis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class InformacoesActivity extends AppCompatActivity {
    //WIDGETS
    ListView lv;
    Toolbar toolbar;
    String politicaPrivacidade;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String [] nomes = new String[] {
                getString(R.string.politica_privacidade),
                getString(R.string.versao_do_app)
        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informacoes);
        // The address is the site_url string resource followed by "/privacy-policy".
        politicaPrivacidade =  getString(R.string.site_url)+"/privacy-policy";
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Informações");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Adds a trailing space to the version label before the array is handed to the adapter.
        nomes[1] += " ";
        lv = findViewById(R.id.lv);
        ArrayAdapter adapter=new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, nomes);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only position 0 has a case, so a tap on position 1 falls through with no action.
                switch (position){
                    case 0 : abrirUrl(politicaPrivacidade); break;
                }
            }
        });
        }

    public void abrirUrl(String url){
        Uri uri = Uri.parse(url);
        // ACTION_VIEW lets the system choose the handler; if no app can open the URI,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


}
