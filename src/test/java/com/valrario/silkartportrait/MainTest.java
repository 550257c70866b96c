package com.valrario.silkartportrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
  @Test
  public void launchShowsTheNativePageAndLoadsTheInterstitial() {
    Main main = Robolectric.buildActivity(Main.class).setup().get();
    ShadowWebView.LoadData page = shadowOf(main.webView).getLastLoadData();
    assertEquals("base64", page.encoding);
    String html = new String(Base64.getDecoder().decode(page.data));
    assertTrue(html.contains("<canvas") && html.contains("download=") && html.contains(">Save</a>"));
    assertTrue(main.interstitialAd.b());
  }
}
