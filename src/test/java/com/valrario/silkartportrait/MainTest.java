/*
 * Robolectric tests for the Main activity. Each test builds and resumes a fresh Main, then drives
 * it through its WebView's download listener, permission results, dialog buttons and
 * onBackPressed. They check the page it loads, the files written under a SilkArtPortrait folder
 * and reported to the media scanner, the dialog messages, and when the interstitial is shown or
 * reloaded. Posted main-looper work runs only through explicit idle or runOneTask calls, so the
 * order of those calls decides what each test sees.
 */
package com.valrario.silkartportrait;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
  /**
   * The data URL payload that assertSaved expects to find written as the bytes {1, 2, 3}; the
   * length 3 passed in download matches it.
   */
  private static final String PNG = "data:image/png;base64,AQID";
  /**
   * JUnit creates a new instance per test, so each test gets its own activity; setup() has already
   * run onCreate and onResume, so the page and the ad load have happened before the test body.
   */
  private final Main main = Robolectric.buildActivity(Main.class).setup().get();

  private void download(String url) {
    // Calls the listener the activity registered on its WebView, as a click on the page's Save
    // link would; only the url, mimetype and length carry real values.
    shadowOf(main.webView).getDownloadListener().onDownloadStart(url, "", "", "image/png", 3);
  }

  private static AlertDialog dialog() {
    // Gives the newest dialog shown in this test, or null if none was shown, which the
    // ignored-download test relies on.
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String message() {
    return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
  }

  private static void click(int button) {
    dialog().getButton(button).performClick();
    // Runs the work posted by the click so that its effects, such as finishing or a follow-up
    // dialog, are visible before the next assertion.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void assertSaved() throws Exception {
    // Takes the first path handed to the media scanner, so it throws NoSuchElementException if
    // nothing was saved.
    File file = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
    assertEquals("SilkArtPortrait", file.getParentFile().getName());
    assertEquals("File " + file.getName() + " saved successfully.", message());
  }

  @Test
  public void launchShowsTheNativePageAndLoadsTheInterstitial() {
    ShadowWebView.LoadData page = shadowOf(main.webView).getLastLoadData();
    assertEquals("base64", page.encoding);
    String html = new String(Base64.getDecoder().decode(page.data));
    // The page arrives base64-encoded and must hold a canvas and a download link labelled Save.
    assertTrue(html.contains("<canvas") && html.contains("download=") && html.contains(">Save</a>"));
    // The load started during launch must already be filled.
    assertTrue(main.interstitialAd.isLoaded());
  }

  @Test
  public void aGrantedDataUrlIsSavedAndOtherDownloadsAreIgnored() throws Exception {
    shadowOf(main.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    download("https://example.com/a.png");
    // A non-data URL produces no dialog at all, so nothing was saved or reported.
    assertNull(ShadowDialog.getLatestDialog());
    download(PNG);
    assertSaved();
  }

  @Test
  public void withoutPermissionMainAsksAndSavesTheKeptUrlOnlyWhenGranted() throws Exception {
    download(PNG);
    // Without the permission, the download triggers a request with code 200, and the tests reply
    // to it with that same code.
    assertEquals(200, shadowOf(main).getLastRequestedPermission().requestCode);
    String[] asked = {WRITE_EXTERNAL_STORAGE};
    // A denial shows the error and scans nothing, but the URL from the earlier download stays kept
    // for a later reply.
    main.onRequestPermissionsResult(200, asked, new int[] {PERMISSION_DENIED});
    assertEquals("Permission denied. Can't save file.", message());
    assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    // A later grant saves the kept URL without any new download call.
    main.onRequestPermissionsResult(200, asked, new int[] {PERMISSION_GRANTED});
    assertSaved();
  }

  @Test
  public void aFolderThatCannotBeMadeShowsTheError() throws Exception {
    shadowOf(main.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    pictures.mkdirs();
    // A plain file with the folder's name makes creating the directory fail, which drives the
    // error path.
    new File(pictures, "SilkArtPortrait").createNewFile();
    download(PNG);
    assertEquals("Error. Can't save file.", message());
  }

  @Test
  public void theFifthConfirmedSaveShowsTheInterstitial() {
    shadowOf(main.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    for (int save = 1; save <= 5; save++) {
      assertTrue(main.interstitialAd.isLoaded());
      // Each round checks that the ad is still loaded, downloads, runs the looper so the saved
      // dialog shows, and then confirms that dialog.
      download(PNG);
      shadowOf(Looper.getMainLooper()).idle();
      dialog().getButton(BUTTON_POSITIVE).performClick();
      // Runs one task only: the button's click message runs, but an onAdClosed posted while it is
      // handled stays queued, so the ad is not reloaded yet.
      shadowOf(Looper.getMainLooper()).runOneTask();
    }
    // After five confirmed saves the ad has been shown, and with its close callback still queued
    // it is not reloaded yet.
    assertFalse(main.interstitialAd.isLoaded());
  }

  @Test
  public void backWithNoAdAsksToQuitAndOnlyYesFinishes() {
    // A fresh ad that was never loaded, so back has no ad to show and must ask at once.
    main.interstitialAd = new InterstitialAd(main);
    main.onBackPressed();
    assertEquals("Really quit?", message());
    click(BUTTON_NEGATIVE);
    assertFalse(main.isFinishing());
    main.onBackPressed();
    click(BUTTON_POSITIVE);
    assertTrue(main.isFinishing());
  }

  @Test
  public void backWithAnAdShowsItAndAsksToQuitWhenItCloses() {
    // With a loaded ad, back shows the ad instead of a dialog, and the quit prompt is still
    // pending.
    main.onBackPressed();
    assertFalse(main.interstitialAd.isLoaded());
    assertNull(ShadowDialog.getLatestDialog());
    // Running the queued close callback brings up the quit prompt and also starts a new load.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Really quit?", message());
    assertTrue(main.interstitialAd.isLoaded());
  }
}
