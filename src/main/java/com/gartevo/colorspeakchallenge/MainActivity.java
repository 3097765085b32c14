/*
 * Runs a spoken colour-naming game: each round shows eight colour words drawn in shuffled ink
 * colours, and checkAnswer expects, for each word in order, the name whose index matches that
 * word's ink colour. nextRound resets the views, reshuffles and starts a countdown timer object,
 * and setRecording(true) reshuffles again, slides the words in and asks for the microphone
 * permission, whose grant starts the SpeechRecognizer. Recognizer callbacks drive the rest:
 * onReadyForSpeech starts the timer runnable, onEndOfSpeech stops listening, and onResults or
 * onError hand the collected text to checkAnswer. checkAnswer scores the text, marks misses, adds
 * to totalScore and may store a new high score. colorOrder is the shared state that ties what is
 * displayed to what is expected.
 */
package com.gartevo.colorspeakchallenge;

import app.compat.base.BaseActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ads.mobile.sdk.core.api.AdListener;
import ads.mobile.sdk.core.api.AdLoadRequest;
import ads.mobile.sdk.core.api.FullScreenAd;
import app.listeners.MainActivityAdListener;
import app.listeners.MainActivityCountdownTimer;
import app.listeners.MainActivityEmptyAdListener;
import app.listeners.MainActivityNoopAdListener;
import app.listeners.MainActivityTapClick;
import app.listeners.MainActivityTimerTask;
import app.listeners.NextChallengeCountdown;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Random;

/**
 * Activity which gets voice input from user and compares it with the rolled color names,
 * with a count down before each round and a handler that counts how long the user takes to say the colors.
 * The user has to pronounce all colors without mistaking to pass the current round.
 */

public class MainActivity extends BaseActivity implements RecognitionListener {
	/**
	 * Built once in onCreate and reused for every startListening call; it stays null when
	 * recognition is unavailable, in which case the activity finishes.
	 */
	public Intent recognizerIntent;
	public ProgressBar progressBar;
	public Handler handler;
	/**
	 * totalTime grows by sessionTime on each stopTimer, and startTime is taken from
	 * SystemClock.uptimeMillis in onReadyForSpeech. setRecording(true) zeroes these and the fields
	 * below unless the previous round was all correct, so time carries over a run of perfect
	 * rounds.
	 */
	public long totalTime, startTime;
	public long sessionTime;
	public int millis ;
	public int minutes ;
	public int seconds;
	public TextView timerView, colorView1, colorView2, colorView3,
			colorView4, colorView5, colorView6, colorView7, colorView8, messageView, countDownView;
	public ProgressDialog resultDialog = null;
	public int retryCount = 0;
	/**
	 * lastScore is only set for rounds below eight. totalScore sums every scored round, partial
	 * ones included, and is the value compared with the stored high score.
	 */
	public int lastScore = 0;
	public int totalScore = 0;
	public ImageView resultImage, micImage;

	/**
	 * Holds the first recognition hypothesis plus a trailing "\n", appended in onResults;
	 * nextRound clears it.
	 */
	public String spokenText = "";
	/**
	 * Incremented by every nextRound; from the second round on, the previous round's
	 * strike-through and dimming are undone.
	 */
	public int roundCount = 0;
	/** Set once checkAnswer has scored the current round's text; nextRound clears it. */
	public boolean answerScored = false;
	/**
	 * True after an eight-of-eight round; setRecording(true) reads it to decide whether the timer
	 * restarts from zero.
	 */
	public boolean allCorrect = false;

	public Button retryButton;
	public FullScreenAd interstitialAd;
	/**
	 * Chosen in onCreate from languageCode. shuffleColors reads indices 0–7, so each list needs at
	 * least eight entries, and entry k is what checkAnswer expects for ink colorHexValues[k] (the
	 * English fallback lists them in the palette's order).
	 */
	public String[] colorNames ;

	/**
	 * Eight ink colours parsed with Color.parseColor; a view inked with entry 0 gets a white
	 * shadow in shuffleColors.
	 */
	public String[] colorHexValues = {"#212121","#FFFFFF", "#D50000",
			"#64DD17", "#2962FF",
			"#FFD600", "#FF0266",
			"#E65100"};
	
	/**
	 * Holds each index 0–7 exactly once. After shuffleColors, position i is the palette index of
	 * view i+1's ink, which is also the index of the name checkAnswer expects there.
	 */
	public LinkedList<Integer> colorOrder = new LinkedList<Integer>();
	public SpeechRecognizer speechRecognizer = null;

	public String logTag = "GameMenu";
	public SharedPreferences prefs;
	/**
	 * One result per view position from the last checkAnswer.
	 */
	private ArrayList<Boolean> colorMatches = new ArrayList<Boolean>();
	/**
	 * Read from the "lang_code" preference. It sets the recognizer language and chooses how
	 * checkAnswer splits the text.
	 */
	public String languageCode  = "en-US";

	public MainActivity(){
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
		setContentView(R.layout.activity_main);

		timerView = findViewById(R.id.textView1);
		progressBar = findViewById(R.id.progressBar1);
		micImage = findViewById(R.id.imageViewMic);

		// The same preferences hold "lang_code" and the "HighScore" and "TimeScore" entries
		// written in checkAnswer.
		prefs = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

		colorView1 =  findViewById(R.id.Color1);
		colorView2 =  findViewById(R.id.Color2);
		colorView3 =  findViewById(R.id.Color3);
		colorView4 =  findViewById(R.id.Color4);
		colorView5 =  findViewById(R.id.Color5);
		colorView6 =  findViewById(R.id.Color6);
		colorView7 =  findViewById(R.id.Color7);
		colorView8 =  findViewById(R.id.Color8);

		retryButton =  findViewById(R.id.btnRetry);
		messageView =  findViewById(R.id.tvMessage);
		resultImage =  findViewById(R.id.imageView);
		countDownView =  findViewById(R.id.tvCountDown);

		// The stored code chooses the word list, so the displayed and expected names use the
		// language the recognizer is asked to hear.
		languageCode = prefs.getString("lang_code", "en-US");
		switch (languageCode){
			case "en-US":
				colorNames = getResources().getStringArray(R.array.enUS);
				break;

			case "af-ZA":
				colorNames = getResources().getStringArray(R.array.afrikans);
				break;
			case  "am-ET":
				colorNames = getResources().getStringArray(R.array.amharic);
				break;
			case "hy-AM":
				colorNames = getResources().getStringArray(R.array.armenian);
				break;
			case "az-AZ":
				colorNames = getResources().getStringArray(R.array.Azərbaycan);
				break;
			case "id-ID":
				colorNames = getResources().getStringArray(R.array.indonesian);
				break;
			case "bn-IN":
				colorNames = getResources().getStringArray(R.array.bengali);
				break;
			case "ca-ES":
				colorNames = getResources().getStringArray(R.array.catalan);
				break;
			case "da-DK":
				colorNames = getResources().getStringArray(R.array.danish);
				break;
			case "es-ES":
				colorNames = getResources().getStringArray(R.array.spanish);
				break;
			case "fil-PH":
				colorNames = getResources().getStringArray(R.array.filipino);
				break;
			case "fr-FR":
				colorNames = getResources().getStringArray(R.array.french);
				break;
			case "ka-GE":
				colorNames = getResources().getStringArray(R.array.georgian);
				break;
			case "gu-IN":
				colorNames = getResources().getStringArray(R.array.gujrati);
				break;
			case "kn-IN":
				colorNames = getResources().getStringArray(R.array.kannada);
				break;
			case "km-KH":
				colorNames = getResources().getStringArray(R.array.khmer);
				break;
			case "ml-IN":
				colorNames = getResources().getStringArray(R.array.malyalam);
				break;
			case "mr-IN":
				colorNames = getResources().getStringArray(R.array.marathi);
				break;
			case "ne-NP":
				colorNames = getResources().getStringArray(R.array.nepali);
				break;
			case "pl-PL":
				colorNames = getResources().getStringArray(R.array.polish);
				break;
			case "pt-PT": // port
				colorNames = getResources().getStringArray(R.array.portugees);
				break;
			case "ro-RO":
				colorNames = getResources().getStringArray(R.array.romania);
				break;
			case "si-LK":
				colorNames = getResources().getStringArray(R.array.srilanka);
				break;
			case "ta-IN":
				colorNames = getResources().getStringArray(R.array.tamil);
				break;
			case "te-IN":
				colorNames = getResources().getStringArray(R.array.telugu);
				break;
			case "tr-TR":
				colorNames = getResources().getStringArray(R.array.turkish);
				break;
			case "ur-IN":
				colorNames = getResources().getStringArray(R.array.urdu_in);
				break;
			case "el-GR":
				colorNames = getResources().getStringArray(R.array.greek);
				break;
			case "bg-BG":
				colorNames = getResources().getStringArray(R.array.bulgeria);
				break;
			case "ru-RU":
				colorNames = getResources().getStringArray(R.array.russian);
				break;
			case "uk-UA":
				colorNames = getResources().getStringArray(R.array.ukrainian);
				break;
			case "ar-IL":
				colorNames = getResources().getStringArray(R.array.Arabic);
				break;

			case "hi-IN":
				colorNames = getResources().getStringArray(R.array.hindi);
				break;
			case "th-TH":
				colorNames = getResources().getStringArray(R.array.thai);
				break;
			case "zh":
				colorNames = getResources().getStringArray(R.array.china_simplified);
				break;
			default:
				// An unknown code falls back to the English names; a missing one reads as "en-US"
				// above.
				colorNames = new String[]{"BLACK","WHITE","RED","GREEN","BLUE","YELLOW","PINK","ORANGE"};
				break;
		}


		handler =  new Handler();
		// The bar is tinted green and kept hidden until setRecording(true) shows it.
		int color = Color.parseColor("#FF689F38");
		progressBar.getProgressDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
		progressBar.setVisibility(View.INVISIBLE);

		resultImage.setVisibility(View.GONE);

		// colorOrder starts as 0..7; afterwards only its order changes.
		for (int i = 0; i < 8; i++) {
			colorOrder.add(i);
		}

		speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
		// With no recognizer, the user is sent to the store listing and the activity finishes
		// without starting a round.
		if (!SpeechRecognizer.isRecognitionAvailable(this)) {
			Toast.makeText(this,
					"You don't have Google Speech Recognizer please install from playstore", Toast.LENGTH_LONG)
					.show();
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox"));
			startActivity(intent);
			finish();
		} else {
			speechRecognizer.setRecognitionListener(this);
			recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
			recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
			// Only one hypothesis is requested, and partial results are only logged.
			recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
			retryButton.setOnClickListener(new MainActivityTapClick(this));

			countDownView.setVisibility(View.GONE);
			timerView.setText("");
			messageView.setVisibility(View.GONE);

			// The ad is loaded up front; showInterstitial later replaces this listener.
			interstitialAd = new FullScreenAd(this);
			interstitialAd.setUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			interstitialAd.delegate.load(new AdLoadRequest.Builder().build().params);
			interstitialAd.setListener(new MainActivityEmptyAdListener(this));
			
			// The first round starts at once; the static restartRound also leads to nextRound.
			nextRound();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 100 matches the request made in setRecording(true); any other code is ignored.
		switch (requestCode) {
			case 100:
				// Without the grant the recognizer is never started and the round stays idle.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					speechRecognizer.startListening(recognizerIntent);
				} else {
					Toast.makeText(this, "Permission Denied!",
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				return;
		}
	}

	/**
	 * Swaps the spinner for a determinate 0–10 bar that onRmsChanged fills from the input level.
	 */
	public void onBeginningOfSpeech() {
		Log.i(logTag, "onBeginningOfSpeech");
		progressBar.setIndeterminate(false);
		progressBar.setMax(10);
	}

	public void onBufferReceived(byte[] buffer) {
	}

	/**
	 * The words slide out, and the non-cancelable dialog blocks input until onResults or onError
	 * dismisses it.
	 */
	public void onEndOfSpeech() {
		// START ANIMATION
		Log.i(logTag, "onEndOfSpeech");
		progressBar.setIndeterminate(false);
		setRecording(false);

		resultDialog =  new ProgressDialog(this);
		resultDialog.setMessage("Fetching result");
		resultDialog.setIndeterminate(true);
		resultDialog.setCancelable(false);

		resultDialog.show();
	}

	/**
	 * The message is only logged; the attempt is still scored. When nothing was recognised,
	 * spokenText is empty, split yields one empty piece that matches no name, so the score is 0
	 * and the wrong image shows.
	 */
	public void onError(int error) {
		if (resultDialog != null) {
			resultDialog.dismiss();
		}
		progressBar.setIndeterminate(false);
		micImage.setVisibility(View.GONE);
		String errorMessage;
		switch (error) {
			case SpeechRecognizer.ERROR_AUDIO://3
				errorMessage = "Audio recording error";
				break;
			case SpeechRecognizer.ERROR_CLIENT://5
			case SpeechRecognizer.ERROR_NETWORK://2
			case SpeechRecognizer.ERROR_NETWORK_TIMEOUT://1
			case SpeechRecognizer.ERROR_SERVER://4
			case SpeechRecognizer.ERROR_SPEECH_TIMEOUT://6
				errorMessage = "Slow Internet Retry Again";
				break;
			case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS://9
				errorMessage = "Insufficient permissions";
				break;
			case SpeechRecognizer.ERROR_NO_MATCH://7
				errorMessage = "No match";
				break;
			case SpeechRecognizer.ERROR_RECOGNIZER_BUSY://8
				errorMessage = "RecognitionService busy";
				break;
			default:
				errorMessage = "Didn't understand, please try again.";
				break;
		}

		Log.d(logTag, "FAILED " + errorMessage);

		if (error == 0) {
			setRecording(false);
		}
		checkAnswer();
	}

	public void onEvent(int eventType, Bundle params) {
		Log.i(logTag, "onEvent");
	}

	/**
	 * Partial hypotheses are logged only and never reach spokenText.
	 */
	public void onPartialResults(Bundle bundle) {
		Log.i(logTag, "onPartialResults");
		ArrayList<String> data = bundle
				.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		Log.d("WORDS", data.get(0));
	}

	/**
	 * Timing begins when the recognizer is ready, not when the countdown ends; the runnable is
	 * posted with no delay.
	 */
	public void onReadyForSpeech(Bundle params) {
		Log.i(logTag, "onReadyForSpeech");
        timerView.setVisibility(View.VISIBLE);
        micImage.setBackgroundResource(R.drawable.ic_mic_black_24dp);
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(timerRunnable, 0);
	}

	public void onResults(Bundle results) {
		if (resultDialog != null) {
			resultDialog.dismiss();
		}
		progressBar.setIndeterminate(false);
		micImage.setVisibility(View.GONE);
		Log.i(logTag, "onResults");
		ArrayList<String> data = results
				.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
		// The flag means only the first hypothesis is appended, and an empty list adds nothing.
		boolean first=true;
		for (String result:data){
			if (first){	
				spokenText += result + "\n";
			}first=false;	
		}

		checkAnswer();

    }

	public void onRmsChanged(float rmsdB) {
		Log.i(logTag, "onRmsChanged: " + rmsdB);
		// The level is truncated to int; ProgressBar clamps it to the 0–10 range set in
		// onBeginningOfSpeech.
		progressBar.setProgress((int) rmsdB);
	}

	/**
	 * Static forwarder that takes the activity as an argument.
	 */
	public static void setRecording(MainActivity mainActivity,boolean isRecording){
		mainActivity.setRecording(isRecording);
	}

	public final void setRecording(boolean isRecording) {
		if (isRecording) {

			// Every view is reset to a black shadow first because shuffleColors only ever adds
			// white shadows; without this, a white shadow from an earlier round would stay on a
			// view whose ink has changed.
			colorView2.setShadowLayer(13, 4, 5, Color.BLACK);
			colorView3.setShadowLayer(13, 4, 5, Color.BLACK);
			colorView4.setShadowLayer(13, 4, 5, Color.BLACK);
			colorView5.setShadowLayer(13, 4, 5, Color.BLACK);
			colorView6.setShadowLayer(13, 4, 5, Color.BLACK);
			colorView7.setShadowLayer(13, 4, 5, Color.BLACK);
			colorView8.setShadowLayer(13, 4, 5, Color.BLACK);
			colorView1.setShadowLayer(13, 4, 5, Color.BLACK);
			micImage.setVisibility(View.VISIBLE);
			// This only asks for the permission; listening starts in onRequestPermissionsResult
			// once it is granted.
			ActivityCompat.requestPermissions(this, new String[]{
					Manifest.permission.RECORD_AUDIO}, 100);
			if (!allCorrect) {
				totalTime = 0L;
				interval = 0L;
				startTime = 0L;
				sessionTime = 0L;
				seconds =0;
				minutes =0;
				millis =0;
				timerView.setText("00:00:00");
			}


			// The words are reshuffled here, so the arrangement shown while listening replaces the
			// one set in nextRound, and checkAnswer compares against this latest order.
			shuffleColors();
			setColorsVisible(true);
			// Odd-numbered views slide in from the left and even-numbered ones from the right;
			// each Animation object is shared by four views.
			Animation animationSlideInLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
			colorView1.startAnimation(animationSlideInLeft);
			colorView3.startAnimation(animationSlideInLeft);
			colorView5.startAnimation(animationSlideInLeft);
			colorView7.startAnimation(animationSlideInLeft);

			Animation animationSlideInRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_right);
			colorView2.startAnimation(animationSlideInRight);
			colorView4.startAnimation(animationSlideInRight);
			colorView6.startAnimation(animationSlideInRight);
			colorView8.startAnimation(animationSlideInRight);

			progressBar.setVisibility(View.VISIBLE);
			progressBar.setIndeterminate(true);

		} else {
			// Stops listening and the timer, then slides the words out and hides them.
			micImage.setVisibility(View.GONE);

			progressBar.setIndeterminate(false);
			progressBar.setVisibility(View.INVISIBLE);

			speechRecognizer.stopListening();
			stopTimer();

			Animation animationSlideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_to_right);
			colorView1.startAnimation(animationSlideOut);
			colorView3.startAnimation(animationSlideOut);
			colorView5.startAnimation(animationSlideOut);
			colorView7.startAnimation(animationSlideOut);

			Animation animationSLideOutLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_to_left);
			colorView2.startAnimation(animationSLideOutLeft);
			colorView4.startAnimation(animationSLideOutLeft);
			colorView6.startAnimation(animationSLideOutLeft);
			colorView8.startAnimation(animationSLideOutLeft);
			setColorsVisible(false);
		}
	}

	/**
	 * Adds the current sessionTime to totalTime and removes any pending timerRunnable, which halts
	 * the running clock.
	 */
	public final void stopTimer() {

		micImage.setBackgroundResource(R.drawable.ic_mic_off_black_24dp);
		totalTime += sessionTime;
        handler.removeCallbacks(timerRunnable);

	}

	LinkedList<String> inputWords = new LinkedList<String>();

	public long interval =0L;


	/**
	 * Leaving the foreground ends the game. The recognizer is released, the current state is
	 * scored so a high score is still saved (an answer already scored counts once), and the
	 * activity finishes.
	 */
	public void onStop() {
		super.onStop();
		if (speechRecognizer != null){
			speechRecognizer.destroy();
			Log.i(logTag, "destroy");
		}

		// Stops the timer and hides the words before the state is scored.
		setRecording(false);

		if (!answerScored) {
			checkAnswer();
		}
		finish();
	}

	/**
	 * Static forwarders and accessors that take the activity as an argument.
	 */
	public static void setColorsVisible(MainActivity mainActivity, boolean visible){
		mainActivity.setColorsVisible(visible);
	}

	public static TextView getTimerView(MainActivity mainActivity){
		return mainActivity.timerView;
	}

	public static TextView getCountDownView(MainActivity mainActivity){
		return mainActivity.countDownView;
	}

	public static void restartRound(MainActivity mainActivity){
		mainActivity.nextRound();
	}

	/**
	 * Shows or hides all eight word views together.
	 */
	public final void setColorsVisible(boolean visible) {
		// INVISIBLE keeps each view's layout space, so the views don't shift while hidden.
		int visibility = visible ? View.VISIBLE : View.INVISIBLE;
		colorView1.setVisibility(visibility);
		colorView2.setVisibility(visibility);
		colorView3.setVisibility(visibility);
		colorView4.setVisibility(visibility);
		colorView5.setVisibility(visibility);
		colorView6.setVisibility(visibility);
		colorView7.setVisibility(visibility);
		colorView8.setVisibility(visibility);
	}
	
// shuffle colors
	public final void shuffleColors() {
		// The first, random shuffle decides which word each view shows.
		Collections.shuffle(colorOrder);
		colorView1.setText(colorNames[colorOrder.get(0)]);
		colorView2.setText(colorNames[colorOrder.get(1)]);
		colorView3.setText(colorNames[colorOrder.get(2)]);
		colorView4.setText(colorNames[colorOrder.get(3)]);
		colorView5.setText(colorNames[colorOrder.get(4)]);
		colorView6.setText(colorNames[colorOrder.get(5)]);
		colorView7.setText(colorNames[colorOrder.get(6)]);
		colorView8.setText(colorNames[colorOrder.get(7)]);
		
		// A fresh Random seeded with 8 applies the same position permutation on every call, but to
		// the already shuffled list, so the ink assignment still varies. Afterwards colorOrder
		// holds ink indices, so a view's word and its ink usually differ.
		long seed = 8;
        Collections.shuffle(colorOrder,new Random(seed));

		Log.d("MYLIST2",colorOrder.toString());
		colorView1.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(0)]));
		colorView2.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(1)]));
		colorView3.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(2)]));
		colorView4.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(3)]));
		colorView5.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(4)]));
		colorView6.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(5)]));
		colorView7.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(6)]));
		colorView8.setTextColor(Color.parseColor(colorHexValues[colorOrder.get(7)]));
		
		// A view inked with palette entry 0, the near-black, gets a white shadow.
		if(colorOrder.get(0)==0) {
			colorView1.setShadowLayer(13, 4, 5, Color.WHITE);
		}
		if(colorOrder.get(1)==0){
			colorView2.setShadowLayer(13, 4, 5, Color.WHITE);
		}
		if(colorOrder.get(2)==0){
			colorView3.setShadowLayer(13, 4, 5, Color.WHITE);
		}
		if(colorOrder.get(3)==0){
			colorView4.setShadowLayer(13, 4, 5, Color.WHITE);
		}
		if(colorOrder.get(4)==0){
			colorView5.setShadowLayer(13, 4, 5, Color.WHITE);
		}
		if(colorOrder.get(5)==0){
			colorView6.setShadowLayer(13, 4, 5, Color.WHITE);
		}
		if(colorOrder.get(6)==0){
			colorView7.setShadowLayer(13, 4, 5, Color.WHITE);
		}
		if(colorOrder.get(7)==0){
			colorView8.setShadowLayer(13, 4, 5, Color.WHITE);
		}
	}

	/**
	 * Scores spokenText against colorOrder. Setting answerScored lets onStop skip scoring a round
	 * twice.
	 */
	public final void checkAnswer() {
		stopTimer();
		answerScored = true;

		String[] spokenWords;
		// Chinese text is split on 色 rather than on spaces.
		if ("zh".equals(languageCode)){
			spokenWords = spokenText.toUpperCase().split("色");
		} else {
			// The last piece still carries the "\n" appended in onResults; trim() removes it
			// before comparing. Both sides are upper-cased, so the comparison ignores case.
			spokenWords = spokenText.toUpperCase().split(" ");
		}

		// Eight false placeholders mean any position with no spoken word counts as a miss.
		colorMatches.clear();
		for (int i = 0; i < 8; i++){
			colorMatches.add(false);
		}

		// At most eight pieces are compared; extra words are ignored.
		int length = spokenWords.length > 8 ? 8 : spokenWords.length;

		// Matching is by position: piece i is compared with the expected name for view i+1, so one
		// missing or extra word shifts every later comparison. For example, if RED, GREEN, BLUE is
		// expected and "RED BLUE" is spoken, positions 1 and 2 both fail.
		for (int i = 0; i < length; i++) {
			Log.d("LANG", spokenWords[i].trim() + "-"
					+ colorNames[colorOrder.get(i)] + ":");
			// add(i, …) inserts rather than replaces, so each result lands at index i and pushes
			// the placeholders back. With three words the list has 11 entries: results 0–2, then
			// five false values fill indices 3–7.
			colorMatches.add(
					i,
					spokenWords[i].trim()
							.equals(colorNames[colorOrder.get(i)].toUpperCase()));
		}
		// Only indices 0–7 are acted on; each miss is dimmed to 0.4 and struck through until
		// nextRound clears it.
		for (int i=0; i < colorMatches.size(); i++) {
			if(i<8) {
				if (i == 0 && !colorMatches.get(i)) {
					colorView1.setAlpha(0.4f);
					colorView1.setPaintFlags(colorView1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (i == 1 && !colorMatches.get(i)) {
					colorView2.setAlpha(0.4f);
					colorView2.setPaintFlags(colorView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (i == 2 && !colorMatches.get(i)) {
					colorView3.setAlpha(0.4f);
					colorView3.setPaintFlags(colorView3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (i == 3 && !colorMatches.get(i)) {
					colorView4.setAlpha(0.4f);
					colorView4.setPaintFlags(colorView4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (i == 4 && !colorMatches.get(i)) {
					colorView5.setAlpha(0.4f);
					colorView5.setPaintFlags(colorView5.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (i == 5 && !colorMatches.get(i)) {
					colorView6.setAlpha(0.4f);
					colorView6.setPaintFlags(colorView6.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (i == 6 && !colorMatches.get(i)) {
					colorView7.setAlpha(0.4f);
					colorView7.setPaintFlags(colorView7.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (i == 7 && !colorMatches.get(i)) {
					colorView8.setAlpha(0.4f);
					colorView8.setPaintFlags(colorView8.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
			}

		}
		int score = 0;
		for (int i=0; i < 8; i++){
			if (colorMatches.get(i)){
				score++;
			}
		}
		totalScore += score;

		// A partial score shows the retry button and the words again.
		if (score!=8) {
			retryButton.setVisibility(View.VISIBLE);
			resultImage.setVisibility(View.GONE);
			setColorsVisible(true);
			lastScore = score;
		}
		// On zero, every word is hidden and the wrong image is shown; views 3–8 become GONE and
		// collapse from the layout.
		if (score == 0) {
			if (!isOnline()) {
				Toast.makeText(this, "For more accuracy Make Sure Internet is ON", Toast.LENGTH_LONG).show();
			}
			retryButton.setVisibility(View.VISIBLE);
			colorView1.setVisibility(View.INVISIBLE);
			colorView2.setVisibility(View.INVISIBLE);
			colorView3.setVisibility(View.GONE);
			colorView4.setVisibility(View.GONE);
			colorView5.setVisibility(View.GONE);
			colorView6.setVisibility(View.GONE);
			colorView7.setVisibility(View.GONE);
			colorView8.setVisibility(View.GONE);
			resultImage.setVisibility(View.VISIBLE);
			resultImage.setBackgroundResource(R.drawable.wrong_512);
		}
		// A perfect round sets allCorrect, so the next setRecording(true) keeps the accumulated
		// time, and starts the next-challenge countdown object.
		if (score ==8) {
			retryButton.setVisibility(View.GONE);
			colorView3.setVisibility(View.GONE);
			colorView4.setVisibility(View.GONE);
			colorView5.setVisibility(View.GONE);
			colorView6.setVisibility(View.GONE);
			colorView7.setVisibility(View.GONE);
			colorView8.setVisibility(View.GONE);
			resultImage.setBackgroundResource(R.drawable.right_512);
			resultImage.setVisibility(View.VISIBLE);
			allCorrect = true;
			messageView.setVisibility(View.VISIBLE);
			NextChallengeCountdown nextChallengeCount = new NextChallengeCountdown(this,4000, 1000);
			nextChallengeCount.start();
		} else {
			allCorrect = false;
		}
		// The total is shown after every outcome, including perfect rounds.
		messageView.setVisibility(View.VISIBLE);
		messageView.setText("Sorry! Your Total Score is " + this.totalScore);
			// A score is stored when no high score exists yet or the total is strictly higher, so
			// a tie leaves the stored entry alone. TimeScore saves the timer text at that moment,
			// and commit writes synchronously.
			boolean isHighScore = false;
			if (prefs.contains("HighScore")) {
				int highScore = prefs.getInt("HighScore", 0);
				if (totalScore > highScore) {
					isHighScore = true;
				}
			} else {
				isHighScore = true;
			}

			if (isHighScore) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("HighScore", totalScore);
				editor.putString("TimeScore",timerView.getText().toString());
				editor.commit();
			}


	}

	/**
	 * Created at field initialisation with this activity; posted in onReadyForSpeech and removed
	 * in stopTimer.
	 */
	public Runnable timerRunnable = new MainActivityTimerTask(this);

	/**
	 * Clears the round state before the countdown, so spokenText and answerScored never carry over
	 * from the previous round.
	 */
	public final void nextRound() {

		spokenText = "";
		answerScored = false;
		messageView.setVisibility(View.INVISIBLE);

		
		roundCount++;

		if (roundCount > 1) {
			colorView1.setPaintFlags(colorView1.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView2.setPaintFlags(colorView2.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView3.setPaintFlags(colorView3.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView4.setPaintFlags(colorView4.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView5.setPaintFlags(colorView5.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView6.setPaintFlags(colorView6.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView7.setPaintFlags(colorView7.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView8.setPaintFlags(colorView8.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
			colorView1.setAlpha(1.0F);
			colorView2.setAlpha(1.0F);
			colorView3.setAlpha(1.0F);
			colorView4.setAlpha(1.0F);
			colorView5.setAlpha(1.0F);
			colorView6.setAlpha(1.0F);
			colorView7.setAlpha(1.0F);
			colorView8.setAlpha(1.0F);
		}
		shuffleColors();
		// Hiding with setColorsVisible also turns any views made GONE by checkAnswer back into
		// INVISIBLE, which restores their layout space.
		setColorsVisible(false);
		retryButton.setVisibility(View.GONE);
		countDownView.setVisibility(View.VISIBLE);

		// The countdown object runs for 4000 ms with 1000 ms steps.
		MainActivityCountdownTimer startCount = new MainActivityCountdownTimer(this,4000, 1000);
		startCount.start();
	}

	/**
	 * The ad is shown only if it has loaded; the listener set afterwards depends on whether it was
	 * shown.
	 */
	public static void showInterstitial(MainActivity mainActivity) {
		AdListener adListener;
		FullScreenAd interstitialAd = mainActivity.interstitialAd;
		if (interstitialAd.isReady()){
			interstitialAd.delegate.show();
			adListener = new MainActivityAdListener(mainActivity);
		} else {
			adListener = new MainActivityNoopAdListener(mainActivity);
		}
		interstitialAd.setListener(adListener);
	}

	public static FullScreenAd getInterstitialAd
			(MainActivity mainActivity){
		return mainActivity.interstitialAd;
	}

	public static TextView getColorView1
			 (MainActivity mainActivity){
		return mainActivity.colorView1;
	}

	public static TextView getColorView3
			 (MainActivity mainActivity){
		return mainActivity.colorView3;
	}

	public static TextView getColorView5
			 (MainActivity mainActivity){
		return mainActivity.colorView5;
	}

	public static TextView getColorView7
			 (MainActivity mainActivity){
		return mainActivity.colorView7;
	}

	public static TextView getColorView2
			 (MainActivity mainActivity){
		return mainActivity.colorView2;
	}

	public static TextView getColorView4
			 (MainActivity mainActivity){
		return mainActivity.colorView4;
	}

	public static TextView getColorView6
			 (MainActivity mainActivity){
		return mainActivity.colorView6;
	}

	public static TextView getColorView8
			 (MainActivity mainActivity){
		return mainActivity.colorView8;
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	public void onResume() {
		super.onResume();
	}

	/**
	 * Adds the exit slide that mirrors the entry transition in onCreate; it also runs when
	 * onCreate or onStop finish the activity.
	 */
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

}
