/*
 * Robolectric tests for the quiz screen and the three screens that follow it. They check that 13
 * questions are seeded only once, and that a right answer turns its button green, adds ten coins
 * and moves on through the correct dialog. They also check that every fourth right answer asks for
 * an interstitial, and that the last question, a wrong answer and the countdown each end the game.
 */
package com.priretia.fopws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import app.database.QuizDatabase;

import com.priretia.fopws.Activity.GameQuiz;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

public class QuizTest extends AppTest {

    private static GameQuiz start() {
        GameQuiz quiz = Robolectric.buildActivity(GameQuiz.class).setup().get();
        idle();
        return quiz;
    }

    /**
     * Returns the first option whose text equals correctAnswer when right is true, or the first
     * whose text differs when it is false; with no match, the test fails.
     */
    private static Button answer(GameQuiz quiz, boolean right) {
        Button[] options = {quiz.optionA, quiz.optionB, quiz.optionC};
        for (Button option : options) {
            if (option.getText().toString().equals(quiz.currentQuestion.correctAnswer) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void seedsOnceAndShowsAShuffledQuestion() {
        GameQuiz quiz = start();
        // A new QuizDatabase on the same context reads the stored table; 13 both here and after a
        // second start shows that seeding is not repeated.
        assertEquals(13, new QuizDatabase(quiz).getQuestions().size());
        assertEquals(quiz.currentQuestion.question, quiz.questionText.getText().toString());
        assertEquals(quiz.currentQuestion.optionB, quiz.optionB.getText().toString());
        // A new game starts with 0 coins.
        assertEquals("0", quiz.coinText.getText().toString());
        start();
        assertEquals(13, new QuizDatabase(quiz).getQuestions().size());
    }

    @Test
    public void rightAnswersMoveOnWithInterstitialAfterEveryFourth() {
        GameQuiz quiz = start();
        for (int round = 1; round <= 4; round++) {
            Button right = answer(quiz, true);
            right.performClick();
            // The chosen button is tinted green, and all options stay disabled until the next
            // question.
            assertEquals(Color.GREEN, right.getBackgroundTintList().getDefaultColor());
            assertFalse(quiz.optionA.isEnabled());
            Dialog correct = ShadowDialog.getLatestDialog();
            assertTrue(correct.isShowing());
            correct.findViewById(R.id.dialogNext).performClick();
            idle();
            // Only the fourth right answer requests an interstitial; earlier rounds must not log
            // loading.
            assertEquals(round == 4, adLog().contains("IronSource Interstitial loading..."));
            // questionIndex counts the answered questions, so after round n it equals n and the
            // screen shows questions.get(n).
            assertEquals(round, quiz.questionIndex);
            assertEquals(quiz.questions.get(round).question, quiz.questionText.getText().toString());
            assertTrue(quiz.optionA.isEnabled());
            // Each right answer adds 10 coins: 10, 20, 30, 40.
            assertEquals(String.valueOf(10 * round), quiz.coinText.getText().toString());
        }
        // correctInRound goes back to 0 after reaching four, ready for the next block of four.
        assertEquals(0, quiz.correctInRound);
    }

    @Test
    public void rightOnLastWinsWrongLosesAndTimeOutEnds() {
        GameQuiz quiz = start();
        // Jumping to the last index makes the next right answer end the game with GameWon.
        quiz.questionIndex = quiz.questions.size() - 1;
        answer(quiz, true).performClick();
        assertEquals(GameWon.class.getName(), nextClass(quiz));
        assertTrue(quiz.isFinishing());

        quiz = start();
        // A wrong answer opens PlayAgain and finishes the quiz.
        answer(quiz, false).performClick();
        assertEquals(PlayAgain.class.getName(), nextClass(quiz));
        assertTrue(quiz.isFinishing());

        quiz = start();
        // After five seconds the label shows 5"; six more seconds run past the end of the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("5\"", quiz.timeText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Running out of time opens Timeup, finishes the quiz and leaves the options disabled.
        assertEquals(Timeup.class.getName(), nextClass(quiz));
        assertTrue(quiz.isFinishing());
        assertFalse(quiz.optionA.isEnabled());
    }

    @Test
    public void comingBackRestartsTheCountdownButNotBehindTheCorrectDialog() {
        ActivityController<GameQuiz> controller = Robolectric.buildActivity(GameQuiz.class).setup();
        GameQuiz quiz = controller.get();
        // Seven seconds pass, then a stop and restart. Five seconds later the label reads 5"
        // again, so returning starts the countdown over; had it continued, it would have ended at
        // twelve seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("5\"", quiz.timeText.getText().toString());
        assertTrue(quiz.optionA.isEnabled());

        // With the correct dialog up, coming back must not restart the countdown: 12 seconds,
        // longer than the full countdown, start no Timeup.
        answer(quiz, true).performClick();
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(null, next(quiz));
        // The dialog is still there, and its Next button moves the quiz on to index 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogNext).performClick();
        assertEquals(1, quiz.questionIndex);
    }

    @Test
    public void afterQuizScreensPlayAgainAndBackCloses() {
        // Each follow-up screen has a play-again button that starts GameQuiz and finishes the
        // screen.
        Class<?>[] screens = {PlayAgain.class, Timeup.class, GameWon.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends android.app.Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).setup();
            idle();
            android.app.Activity after = controller.get();
            after.findViewById(R.id.playAgainButton).performClick();
            assertEquals(GameQuiz.class.getName(), nextClass(after));
            assertTrue(after.isFinishing());

            // A new instance is built because the first one is already finishing.
            after = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).setup().get();
            after.onBackPressed();
            assertTrue(after.isFinishing());
            // Back only finishes the screen and starts nothing.
            assertEquals(null, next(after));
        }
    }
}
