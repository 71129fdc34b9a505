/*
 * Opens a local SQLite file that holds trivia questions in table TQ and reads every row into
 * TriviaQuestion objects. The helper creates the table on first open. When the stored schema
 * version is older than 3, it drops and recreates the table, discarding its rows. Each
 * getQuestions call opens the database, reads it and closes it again.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.priretia.fopws.Questions.TriviaQuestion;

import java.util.ArrayList;
import java.util.List;

public class QuizDatabase extends SQLiteOpenHelper {

    // Database version
    private static final int version = 3;

    // Database Name
    private static final String DATABASE_NAME = "TQuiz.db";

    public QuizDatabase(Context context) {
        // Version 3 drives SQLiteOpenHelper: a database created at a lower version runs onUpgrade
        // the first time it is opened.
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // We are creating table here

        db.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), OPTA VARCHAR(255), OPTB VARCHAR(255), OPTC VARCHAR(255), ANSWER VARCHAR(255));");

    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // if QUIZ datbase upgraded
        db.execSQL("DROP TABLE IF EXISTS TQ");
        // Same schema as onCreate; any questions stored before the upgrade are lost.
        db.execSQL("CREATE TABLE TQ ( _UID INTEGER PRIMARY KEY AUTOINCREMENT , QUESTION VARCHAR(255), OPTA VARCHAR(255), OPTB VARCHAR(255), OPTC VARCHAR(255), ANSWER VARCHAR(255));");
    }

    public List<TriviaQuestion> getQuestions() {
        List<TriviaQuestion> quesList = new ArrayList<TriviaQuestion>();

        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        // Columns come back in the listed order, so index 0 is _UID (unused below), and 1 to 5 map
        // to the question, the three options and the answer.
        Cursor cursor = db.query("TQ", new String[]{"_UID", "QUESTION", "OPTA", "OPTB", "OPTC", "ANSWER"}, null, null, null, null, null);

        while (cursor.moveToNext()) {
            TriviaQuestion q = new TriviaQuestion();
            q.question = cursor.getString(1);
            q.optionA = cursor.getString(2);
            q.optionB = cursor.getString(3);
            q.optionC = cursor.getString(4);
            q.correctAnswer = cursor.getString(5);
            quesList.add(q);
        }
        // Nothing is written; the transaction only wraps the read and is committed before the
        // cursor closes.
        db.setTransactionSuccessful();
        db.endTransaction();
        cursor.close();
        // Closing here means each call reopens the database; an empty table yields an empty list,
        // not null.
        db.close();
        return quesList;
    }
}
