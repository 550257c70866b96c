/*
 * Shows a WebView whose HTML comes from the native library as base64, plus a banner ad and an
 * interstitial whose unit id also comes from native code. When the page starts a download of a
 * data: URL, the payload is decoded into a file in an app-named Pictures folder. If write
 * permission is missing, the URL is held in pendingDownloadUrl and saved once
 * onRequestPermissionsResult reports a grant. The interstitial is shown after every fifth
 * acknowledged save and on back press. onAdClosed reloads the ad and, when quitAfterAd is set,
 * opens the quit dialog.
 */
package com.valrario.silkartportrait;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

public class Main extends AppCompatActivity {

	static {
		// Runs when the class is loaded, so the native methods exist before onCreate calls
		// stringFrom() and string3From().
		System.loadLibrary("game");
	}
	public native String stringFrom();
	public native String string3From();

	public AdView adView = null;
	public InterstitialAd interstitialAd = null;
	public int adViewId = 0, layoutId = 0, webViewId = 0;
	public WebView webView = null;
	int saveCount = 0;
	boolean quitAfterAd = false;
	String pendingDownloadUrl = null;

	/**
	 * Expects a data URL such as "data:image/png;base64,…" and returns the target path even when
	 * writing failed; callers here ignore it.
	 */
	public String saveBase64Image( String base64data ) {
		final File path = new File( Environment.getExternalStoragePublicDirectory(
			Environment.DIRECTORY_PICTURES ), getString( R.string.app_name ));

		// Takes the text between the first "/" and the first ";", so "data:image/png;base64,…"
		// gives the extension "png"; both characters must be present, in that order.
		String type = base64data.substring( base64data.indexOf( "/" ) + 1, base64data.indexOf( ";" ));

		Calendar c = Calendar.getInstance();

		// Create a file to save the image
		String fileName = "SilkArt_" + String.format("%tF_%tH%tM%tS", c, c, c, c) + "." + type;
		File file = new File( path, fileName );

		try {
			// Make sure the Pictures directory exists.
			if( !path.exists())
				path.mkdirs();

			// Decode the data URL payload and write it to the file.
			if( !file.exists())
				file.createNewFile();
			// Only the part after the first comma is decoded.
			byte[] dataBytes = Base64.decode( base64data.substring( base64data.indexOf( "," ) + 1 ), Base64.DEFAULT );
			OutputStream os = new FileOutputStream( file );
			try {
				os.write( dataBytes );
			} finally {
				// Closing in finally releases the file even when write throws.
				os.close();
			}

			// Tell the media scanner about the new file so that it is
			// immediately available to the user.
			MediaScannerConnection.scanFile( this, new String[]{file.toString()}, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted( String path, Uri uri ) {
						Log.i( "ExternalStorage", "Scanned " + path + ":" );
						Log.i( "ExternalStorage", "-> uri=" + uri );
					}
				} );
			AlertDialog.Builder builder = new AlertDialog.Builder( this );
			builder.setMessage( "File " + fileName + " saved successfully." );
			builder.setPositiveButton( android.R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int id ) {
					// The counter rises on each OK press: the fifth press makes it 5, which is
					// more than 4, so it resets to 0 and an ad is shown if one is loaded;
					// otherwise that round passes with no ad.
					if( ++saveCount > 4 ) {
						saveCount = 0;
						if( interstitialAd != null && interstitialAd.isLoaded() )
							interstitialAd.show();
					}
				}
			} );
			builder.show();
		} catch( IOException e ) {
			// Unable to create or write the file.
			Log.w( "ExternalStorage", "Error writing " + file, e );
			AlertDialog.Builder builder = new AlertDialog.Builder( this );
			builder.setMessage( "Error. Can't save file." );
			builder.setPositiveButton( android.R.string.ok, null );
			builder.show();
		}

		return file.toString();
	}

	/**
	 * Yes ends the activity; No only closes the dialog.
	 */
	void showQuitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder( this );
		builder.setMessage( R.string.really_quit );
		builder.setPositiveButton( R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int id ) {
				finish();
			}
		} );
		builder.setNegativeButton( R.string.no, null );
		builder.show();
	}

	@Override
	public void onBackPressed() {
		// With an ad ready, the quit question is put off until onAdClosed sees quitAfterAd;
		// without one, it is asked at once.
		if( interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			quitAfterAd = true;
		} else
			showQuitDialog();
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		layoutId = R.layout.main;
		webViewId = R.id.web;
		adViewId = R.id.ad;
		super.onCreate( savedInstanceState );
		setContentView( layoutId );

		// web view
		webView = findViewById( webViewId );
		webView.setBackgroundColor( Color.BLACK );
		webView.getSettings().setJavaScriptEnabled( true );
		webView.getSettings().setNeedInitialFocus( false );
		webView.setScrollBarStyle( View.SCROLLBARS_OUTSIDE_OVERLAY );
		webView.getSettings().setSupportZoom( false );
		webView.getSettings().setBuiltInZoomControls( false );
		webView.getSettings().setDomStorageEnabled( true );
		webView.setWebChromeClient( new WebChromeClient());
		webView.setDownloadListener( new DownloadListener() {
			@Override
			public void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) {
				// Permission is checked on every download, so a grant given earlier lets later
				// downloads save straight away.
				if( ContextCompat.checkSelfPermission( Main.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE )
					!= PackageManager.PERMISSION_GRANTED ) {
					ActivityCompat.requestPermissions( Main.this,
						new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
						200 );
					// Only one pending URL is kept; a second download before the user answers
					// replaces the first.
					pendingDownloadUrl = url;
				} else {
					// Downloads that are not data: URLs are ignored.
					if( url.startsWith( "data:" ))
						saveBase64Image( url );
				}
			}
		} );

		// load webview content
		webView.loadData( stringFrom(), "text/html", "base64" );

		// ads
		adView = findViewById( adViewId );
		// The banner is optional; with no ad view in the layout, only the interstitial is used.
		if( adView != null ) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd( adRequest );
		}

		interstitialAd = new InterstitialAd( this );
		interstitialAd.setAdUnitId( string3From());
		// Each loadAd() call loads a fresh request, so a later show has an ad ready.
		interstitialAd.setAdListener( new AdListener() {
			@Override
			public void onAdClosed() {
				// Load the next interstitial.
				interstitialAd.loadAd( new AdRequest.Builder().build());
				// Clearing the flag first means an ad closed after a later save does not bring up
				// the quit dialog.
				if( quitAfterAd ) {
					quitAfterAd = false;
					showQuitDialog();
				}
			}
		} );
		// First load; until it finishes isLoaded() keeps back presses on the quit dialog.
		interstitialAd.loadAd( new AdRequest.Builder().build());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
		switch( requestCode ) {
			// 200 matches the request code passed in the download listener.
			case 200: {
				// If request is cancelled, the result arrays are empty.
				if( grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
					// Saves the URL held back by the download that caused this permission request.
					if( pendingDownloadUrl != null && pendingDownloadUrl.startsWith( "data:" ))
						saveBase64Image( pendingDownloadUrl );
				} else {
					// permission denied
					AlertDialog.Builder builder = new AlertDialog.Builder( this );
					builder.setMessage( "Permission denied. Can't save file." );
					builder.setPositiveButton( android.R.string.ok, null );
					builder.show();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
