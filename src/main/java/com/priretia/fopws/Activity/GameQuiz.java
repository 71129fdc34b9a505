/*
 * Runs a timed three-choice trivia game. On create it fills an empty question table with defaults,
 * then loads and shuffles every stored question and steps through them by questionIndex. One
 * CountDownTimer is shared by all questions: showNextQuestion resets secondsLeft and restarts it,
 * and when it runs out the player is sent to the time-up screen. A correct answer opens a dialog
 * that cannot be cancelled, and its Next button advances to the following question. A wrong answer
 * loses the game, and a correct answer on the last question wins it. Each way out removes the
 * banner, asks for an interstitial and finishes the activity.
 */
package com.priretia.fopws.Activity;

import app.ads.AdLog;
import app.ads.BannerManager;
import app.database.QuizDatabase;
import app.ui.ads.listeners.GameQuizInterstitialListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.priretia.fopws.GameWon;
import com.priretia.fopws.PlayAgain;
import com.priretia.fopws.Questions.TriviaQuestion;
import com.priretia.fopws.R;
import com.priretia.fopws.Timeup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameQuiz extends AppCompatActivity {

    public TextView questionText;
    public Button optionA, optionB,optionC;
    public TextView timeText;
    public TextView coinText;
    public QuizDatabase questionDb;
    public Typeface boldFont;
    public Typeface dialogFont;
    public List<TriviaQuestion> questions;
    /**
     * The question on screen. The answer handlers compare one option's text with its
     * correctAnswer, so the right option must match the answer string exactly.
     */
    public TriviaQuestion currentQuestion;
    /**
     * Position in the shuffled questions list. It starts at 0 and only the correct dialog's Next
     * button advances it.
     */
    public int questionIndex= 0;
    /**
     * The timer shows secondsLeft and counts it down. Next uses correctInRound and
     * questionsPerRound to decide when to show an interstitial: after the 4th correct answer in a
     * round the count goes back to 0.
     */
    public int secondsLeft = 10, coins=0, questionsPerRound = 4, correctInRound = 0;
    /**
     * Built once in onCreate and reused for every question. It is cancelled on pause and stop, and
     * restarted by showNextQuestion and onRestart.
     */
    public CountDownTimer countDownTimer;
    /**
     * Holds the latest correct dialog so onRestart can tell whether it is still waiting for Next.
     */
    public Dialog correctDialog;

/**
 * Loads an interstitial only when none is ready. In both cases it then installs a new listener
 * bound to the given activity.
 */
public static void prepareInterstitial(Activity activity){
    if (IronSource.isInterstitialReady()) {
        AdLog.log("IronSource inter already loaded");
    } else {
        IronSource.loadInterstitial();
    }
    IronSource.setInterstitialListener(new GameQuizInterstitialListener(activity));
}

    /**
     * Shows a ready interstitial under the placement name "Qui". Otherwise it calls
     * prepareInterstitial so one is loading for a later call, and the listener is set again either
     * way.
     */
    public static void showInterstitial(Activity activity){
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("Qui");
        } else {
            prepareInterstitial(activity);
            AdLog.log("IronSource Interstitial loading...");
        }
        IronSource.setInterstitialListener(new GameQuizInterstitialListener(activity));
    }

    /**
     * Copies currentQuestion's text and options onto the screen, so currentQuestion must be set
     * before this is called.
     */
    public void showNextQuestion() {

        questionText.setText(currentQuestion.question);
        optionA.setText(currentQuestion.optionA);
        optionB.setText(currentQuestion.optionB);
        optionC.setText(currentQuestion.optionC);

        // Cancelling and then starting restarts the shared timer from its full 11 seconds, in step
        // with secondsLeft going back to 10.
        secondsLeft = 10;
        countDownTimer.cancel();
        countDownTimer.start();
        // The label is set before the +10 below. So the first question shows 0, the second 10, the
        // third 20, and so on.
        coinText.setText(String.valueOf(coins));

        coins +=10;

    }
// 1st button
    public void buttonA (View v) {

       // A match tints the tapped button green. If questions remain, it locks the options and
       // opens the correct dialog; otherwise it wins the game. Any other option loses the game.
       if (currentQuestion.optionA.equals(currentQuestion.correctAnswer)) {
          v.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));

           // With 13 questions, indexes 0 to 11 open the dialog and index 12 calls winGame.
           if (questionIndex < questions.size() - 1) {
               disableOptions();

               showCorrectDialog();
           }
           else { winGame(); }
       } else { loseGame(); }
    }

// 2nd button
    public void buttonB(View v) {

        // Same flow as buttonA, checked against option B's text.
        if (currentQuestion.optionB.equals(currentQuestion.correctAnswer)) {
            v.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));

            if (questionIndex < questions.size() - 1) {
                disableOptions();
               showCorrectDialog();
            }
            else { winGame(); }
        }
        else { loseGame(); }
    }

// 3rd button
    public void buttonC(View v) {

        // Same flow as buttonA, checked against option C's text.
        if (currentQuestion.optionC.equals(currentQuestion.correctAnswer)) {
            v.setBackgroundTintList(ColorStateList.valueOf(Color.GREEN));

            if (questionIndex < questions.size() - 1) {
                disableOptions();

               showCorrectDialog();

            }
            else { winGame(); }
        }
        else { loseGame(); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        questionText = findViewById(R.id.triviaQuestion);
        optionA = findViewById(R.id.buttonA);
        optionB = findViewById(R.id.buttonB);
        optionC = findViewById(R.id.buttonC);
        timeText = findViewById(R.id.timeText);
        coinText = findViewById(R.id.coinText);

        //loading font
        boldFont = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");
        dialogFont = Typeface.createFromAsset(getAssets(),"fonts/shablagooital.ttf");

        //setting font here
        questionText.setTypeface(boldFont);
        optionA.setTypeface(boldFont);
        optionB.setTypeface(boldFont);
        optionC.setTypeface(boldFont);
        timeText.setTypeface(boldFont);
        coinText.setTypeface(boldFont);

        // Asking for a writable database here creates the database if it is missing, before
        // getQuestions reads from it.
        questionDb = new QuizDatabase(this);
        questionDb.getWritableDatabase();

        // Defaults are seeded only when the table is empty, so they are written once per database.
        if (questionDb.getQuestions().size() == 0) {
            // fill the empty table with the default questions
            List<TriviaQuestion> defaults = new ArrayList<>();
            defaults.add(new TriviaQuestion("What was the first Elite Pass ?", "Kings", "Hip hop", "Sakura", "Sakura"));
            defaults.add(new TriviaQuestion("How many levels of fungus/mushrooms are there ?", "3", "4", "5", "4"));
            defaults.add(new TriviaQuestion("What is the old name of Observatory ?", "Wreckage", "Outpost", "Waterfront",
                    "Outpost"));
            defaults.add(new TriviaQuestion("Which character gives you an advantage when eating ?", "Maxim", "Adam",
                    "Nikita", "Maxim"));
            defaults.add(new TriviaQuestion("How many ziplines are there in Bermuda ?", "6", "10", "12", "12"));
            defaults.add(new TriviaQuestion("In which month was Free Fire released?", "October", "September", "August",
                    "August"));
            defaults.add(new TriviaQuestion("Which of these weapons is the last to have a skin ?", "P90", "MP5", "M79",
                    "P90"));
            defaults.add(new TriviaQuestion("How many levels of fungus/mushrooms are there ?", "4 mushroom levels",
                    "5 mushroom levels", "6 mushroom levels", "4 mushroom levels"));
            defaults.add(new TriviaQuestion("What is the maximum speed of the monster truck ?", "50 km/h", "100 km/h",
                    "77 km/h", "77 km/h"));
            defaults.add(new TriviaQuestion("Which character does more damage by hitting ?", "Ford", "Kla", "Nikita", "Kla"));
            defaults.add(new TriviaQuestion("How many pistols are there ?", "4", "5", "6", "5"));
            defaults.add(new TriviaQuestion("How many characters are there ?", "10-15", "15-20", "20+", "20+"));
            defaults.add(new TriviaQuestion("What is Rafael's ability called ?", "Dead Silent", "Quiet Death",
                    "Noob Forever", "Dead Silent"));
            // All inserts run in one transaction. If anything throws before
            // setTransactionSuccessful, endTransaction rolls back every default row.
            SQLiteDatabase db = questionDb.getWritableDatabase();
            db.beginTransaction();
            try {
                // One ContentValues is reused for all rows. Each put overwrites the same five
                // keys, so every insert writes only the current item's values.
                ContentValues values = new ContentValues();
                for (TriviaQuestion item : defaults) {
                    values.put("QUESTION", item.question);
                    values.put("OPTA", item.optionA);
                    values.put("OPTB", item.optionB);
                    values.put("OPTC", item.optionC);
                    values.put("ANSWER", item.correctAnswer);
                    db.insert("TQ", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

        // The list is read again after seeding so it includes the new rows. Shuffling it changes
        // the question order on each launch.
        questions = questionDb.getQuestions();
        Collections.shuffle(questions);
        currentQuestion = questions.get(questionIndex);

        // The timer runs for 11 seconds and ticks every second. Each tick shows secondsLeft and
        // then lowers it, so the label counts down from 10.
        countDownTimer = new CountDownTimer(11000, 1000) {

            public void onTick(long millisUntilFinished) {
                timeText.setText(String.valueOf(secondsLeft) + '"');

                secondsLeft--;
                // After the tick that showed 0, secondsLeft becomes -1. The options are then
                // locked so no answer is taken just before onFinish.
                if (secondsLeft == -1) {
                    disableOptions();
                }

            }

            // Time ran out: remove the banner, request an interstitial, open the time-up screen
            // and finish this one.
            public void onFinish() {
                IronSource.destroyBanner(BannerManager.banner);
                showInterstitial(GameQuiz.this);
                startActivity(new Intent(GameQuiz.this,Timeup.class));
                finish();
            }

        };
        countDownTimer.start();
        // Shows the first question, sets the coin label and restarts the countdown for it.
        showNextQuestion();
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new BannerManager is made on every resume and shows its banner inside the bannerframe
        // layout.
        BannerManager bannerManager = new BannerManager(GameQuiz.this);
        FrameLayout bannerFrame = findViewById(R.id.bannerframe);
        bannerManager.showBanner(bannerFrame);

    }

    /**
     * Locks all three answers. Only the correct dialog's Next handler turns them back on.
     */
    public void disableOptions() {

        optionA.setEnabled(false);
        optionB.setEnabled(false);
        optionC.setEnabled(false);
    }


    /**
     * Wrong answer: remove the banner, request an interstitial, go to the play-again screen and
     * finish.
     */
    public void loseGame(){
        IronSource.destroyBanner(BannerManager.banner);
        showInterstitial(this);
        Intent intent = new Intent(GameQuiz.this, PlayAgain.class);
        startActivity(intent);
        finish();
    }

    /**
     * The last question was answered correctly: remove the banner, request an interstitial, go to
     * the game-won screen and finish.
     */
    public void winGame(){
        IronSource.destroyBanner(BannerManager.banner);
        showInterstitial(this);
        Intent intent = new Intent(GameQuiz.this, GameWon.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Back removes the banner and finishes without showing an interstitial.
        IronSource.destroyBanner(BannerManager.banner);
        super.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown whenever the screen is paused. showCorrectDialog also calls this
        // method directly to stop the countdown while its dialog is shown.
        countDownTimer.cancel();
    }

    /**
     * Counterpart of the cancel in onStop; the question's countdown starts again from 10 when the
     * activity comes back from being stopped, unless the correct dialog holds it for its Next.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // correctDialog stays null until the first correct answer. The null test keeps isShowing
        // from being called on null.
        if (correctDialog == null || !correctDialog.isShowing()) {
            secondsLeft = 10;
            countDownTimer.start();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown again when the screen stops; onRestart decides whether it starts
        // again.
        countDownTimer.cancel();
    }

    /**
     * Builds a new dialog with no title and a transparent background for each correct answer.
     * Because it is not cancelable, back and outside touches do not dismiss it, so Next is the
     * only way forward.
     */
    public void showCorrectDialog() {

        final Dialog dialog = new Dialog(GameQuiz.this);
        correctDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        }
        dialog.setContentView(R.layout.dialog_correct);
        dialog.setCancelable(false);
        dialog.show();

        //stopping the timer while the dialog shows
        this.onPause();

        TextView correctText = dialog.findViewById(R.id.correctText);
        Button dialogNext = dialog.findViewById(R.id.dialogNext);
        correctText.setTypeface(dialogFont);
        dialogNext.setTypeface(dialogFont);

        // Next dismisses the dialog, advances the question and the round count, and may show an
        // interstitial. It then shows the next question and restores the buttons.
        dialogNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                questionIndex++;
                correctInRound++;

                // With questionsPerRound at 4, the 4th correct answer makes correctInRound 4. That
                // triggers the ad and resets the count to 0, and showNextQuestion below still
                // restarts the timer.
                if (correctInRound >= questionsPerRound) {
                    IronSource.destroyBanner(BannerManager.banner);
                    showInterstitial(GameQuiz.this);
                    countDownTimer.cancel();
                    correctInRound = 0;
                }

                // The index stays in range: the dialog opens only while questionIndex is below
                // size minus 1, so after the increment it is at most size minus 1.
                currentQuestion = questions.get(questionIndex);
                showNextQuestion();

                // Puts back the default tint, replacing the green set on the button that was
                // tapped.
                optionA.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E99C03")));
                optionB.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E99C03")));
                optionC.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E99C03")));
                optionA.setEnabled(true);
                optionB.setEnabled(true);
                optionC.setEnabled(true);
            }
        });
    }

}
