/*
 * Process-wide static state shared between screens; pager stays "nao" until ActivityPrincipal sets
 * it to "OK" after registering the tabs.
 */
package com.belnevex.metroquadrado;

import androidx.viewpager.widget.ViewPager;

import com.belnevex.metroquadrado.helper.GoogleMobileAdsConsentManager;

import java.util.List;

public class Variaveis {
    public static String pager = "nao";
    public static ViewPager viewPager;
    public static GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    public static listaAdapter adapter;
    public static List<lista> mList;
    public static String titulo, observacao, preco, altura, largura;

}
