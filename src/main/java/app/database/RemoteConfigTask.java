/*
 * Downloads a JSON configuration by HTTP GET on a background thread and copies its fields into
 * public members that callers read after the task finishes. The URL comes from the
 * remote.config.url system property, with a built-in default. Network errors are only logged and
 * leave jsonStr null. doInBackground returns the task itself so a result handler can read the
 * fields.
 */
package app.database;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.json.JSONObject;

public class RemoteConfigTask extends AsyncTask {

    public boolean turnOn = false;
    public boolean gameModeOn = false;

    public String countUp = "";
    public String countDown = "";
    public String clickUrl = "";
    public String mainText = "";


    @Override
    public Object doInBackground(Object... objects) {
        String jsonStr = null;
        StreamConverter streamConverter = new StreamConverter();
        try {
            URL url = new URL(System.getProperty("remote.config.url", "https://remote-config.example/cow/dia11.json"));
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            jsonStr = streamConverter.convertToString(new BufferedInputStream(urlConnection.getInputStream()));
        } catch (MalformedURLException e1) {
            Log.e("a", "MalformedURLException: " + e1.getMessage());
        } catch (ProtocolException e2) {
            Log.e("a", "ProtocolException: " + e2.getMessage());
        } catch (IOException e3) {
            Log.e("a", "IOException: " + e3.getMessage());
        } catch (Exception e4) {
            Log.e("a", "Exception: " + e4.getMessage());
        }


        try {
            // A null jsonStr makes this constructor throw, which lands in the catch below, so a
            // failed download leaves every field unchanged.
            JSONObject json = new JSONObject(jsonStr);
            String turnon = json.getString("turnon");
            Log.d("turnonjson : ", turnon);
            // Only "1" or "0" change the flag; any other value, such as "2", leaves it in its
            // prior state.
            if (turnon.equals("1")) {
                turnOn = true;
            }
            if (turnon.equals("0")) {
                turnOn = false;
            }

            String togm = json.getString("togm");
            Log.d("togmjson : ", togm);
            if (togm.equals("1")) {
                gameModeOn = true;
            }
            if (togm.equals("0")) {
                gameModeOn = false;
            }

            // icp is read and logged but not stored, yet if it is missing, getString throws and
            // skips all the assignments after it.
            String icp = json.getString("icp");

            // getString throws on a missing key, so if countup is absent, countDown, clickUrl and
            // mainText also keep their old values.
            countUp  = json.getString("countup");
            countDown  = json.getString("countdw");
            clickUrl  = json.getString("click");
            mainText  = json.getString("text1");

            Log.d("icpjson : ", icp);
            Log.d("countupjson : ", countUp);
            Log.d("countdwjson : ", countDown);
            Log.d("clickjson : ", clickUrl);
            Log.d("text1json : ", mainText);


        } catch (Exception exception) {
            // in case there is no 'turnon',  it means is not turned on
            Log.d("turnonjson : ", "exception");
            Log.d("togmjson : ", "exception");
        }
        return this;
    }
}
