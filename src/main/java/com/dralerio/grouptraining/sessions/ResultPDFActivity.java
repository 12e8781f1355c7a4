/*
 * Builds an HTML leaderboard for one training session and sends it to the system print service.
 * onCreate loads the session, its batch and its results through DAOs inherited from BaseActivity,
 * joins the fragments set by initializeHTML with one table row per result, and loads the page into
 * a WebView. When the page finishes loading, createWebPrintJob starts a single print job through a
 * wrapper adapter, and the wrapper closes the activity when the print framework calls onFinish.
 */
package com.dralerio.grouptraining.sessions;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.utils.Utils;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;

import java.util.List;

public class ResultPDFActivity extends BaseActivity {
    boolean jobCreated;
    private static final String TAG = "oxs_ResultPDFAct";
    long sessionID;
    SessionEntity sessionEntity;
    String batchName;
    String performedDate;
    List<SessionResultEntity> resultEntities;
    String tableContent = "";
    String htmlStart;
    String sessionTitle;
    String tableHeader;
    String htmlEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_pdf);

        // The session ID is also read as a millisecond timestamp: it is formatted below as the
        // performed date and again in the print file name. A missing extra gives 0.
        sessionID = getIntent().getLongExtra("session_id", 0L);
        sessionEntity = sessionDAO.getSessionDetails(sessionID);
        BatchEntity batchEntity = batchesDAO.getBatchByID(sessionEntity.getSessionBatchID());
        // Results are fetched with "avg_hr" passed to the DAO, and the table lists them in the
        // returned order, numbered from 1.
        resultEntities = sessionResultDAO.getResultDetailsASC(sessionID, "avg_hr");
        // A session without a matching batch gets an empty page heading and a file name that
        // starts with an underscore.
        if (batchEntity != null) {
            batchName = batchEntity.getBatchName();
        } else {
            batchName = "";
        }

        performedDate = DateFormat.format("dd MMM yyyy, kk:mm:ss", sessionID).toString();
        // Must come after batchName and performedDate are set, since initializeHTML copies both
        // into the heading strings.
        initializeHTML();

        long sessionEndTime = sessionEntity.getSessionEndTime();
        for (int i = 0; i < resultEntities.size(); i++) {
            SessionResultEntity resultEntity = resultEntities.get(i);
            // Each participant is looked up by the result's email and shown as the name
            // Utils.getFirstNameAndInitials produces.
            String name = Utils.getFirstNameAndInitials(userDAO.getUser(resultEntity.getEmail()).getUserName());

            long endTime = resultEntity.getUserEndTime();
            if (endTime == 0) {
                endTime = sessionEndTime;
            }

            if (endTime != 0) {
                long duration24 = (endTime - resultEntity.getUserStartTime());
                int sec =  (int) duration24 / 1000;
                DateTimeUtil.secondsToTime(sec);
            }

            // Appends one row: rank, name, then average heart rate, calories and average HR zone,
            // each with its unit suffix.
            tableContent = tableContent.concat(
                    "<tr align=\"center\">\n" +
                            "  \t<td>" + (i + 1) + "</td>\n" +
                            "    <td>" + name + "</td>\n" +
                            "    <td>" + String.valueOf(resultEntity.getAvgHR()).concat(" bpm") + "</td> \n" +
                            "    <td>" + String.valueOf(resultEntity.getCalories()).concat(" Cal") + "</td>\n" +
                            "    <td>" + String.valueOf(resultEntity.getAvgHRZone()).concat(" %") + "</td>\n" +
                            "</tr>\n");
        }

        // Fragment order gives the page: batch heading, date, table header, rows, then the table
        // close and total duration.
        String htmlTxt = htmlStart + sessionTitle + tableHeader + tableContent + htmlEnd;

        // The WebView is not added to the view hierarchy; it only renders the page for printing.
        WebView myWebView = new WebView(this);
        myWebView.loadDataWithBaseURL(null, htmlTxt, "text/HTML", "UTF-8", null);
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: ");
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "onPageFinished: ");

                // onPageFinished can fire more than once, and the flag keeps it to one print job.
                if (!jobCreated) {
                    jobCreated = true;
                    createWebPrintJob(view);
                }

            }
        });

    }

    private void initializeHTML() {
        htmlStart = "<html>\n" +
                "<head>\n" +
                "<title>LeaderBoard</title>\n" +
                "<style>\n" +
                "\n" +
                "th, td {\n" +
                "    padding: 15px;\n" +
                "}\n" +
                "</style>\n" +
                "\n" +
                "</head>\n" +
                "<body >\n" +
                "<h1 align=\"center\">" + batchName + "</h1>\n";

        sessionTitle = "<h3 align=\"right\">" + performedDate + "</h3>\n";

        tableHeader = "<table width=\"100%\" >\n" +
                "<tr>\n" +
                "\t<th></th>\n" +
                "    <th>Name</th>\n" +
                "    <th>Average Heart Rate</th> \n" +
                "    <th>Total Calories</th>\n" +
                "    <th>Average HR Zone</th>\n" +
                "    </tr>\n";

        // The total duration comes from the session's stored time, not from the per-participant
        // times.
        String duration = DateTimeUtil.secondsToTime(sessionEntity.getSessionTime());

        htmlEnd = "</table></p>\n" +
                "&nbsp &nbsp &nbsp Total Session Duration: "+ duration +"\n" +
                "</body>\n" +
                "</html>";
    }

    private void createWebPrintJob(WebView webView) {

        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

        // use the PrintManager to print the loaded webpage
        String fileName = batchName + "_" +  DateFormat.format("dd_MMM_yyyy_kk_mm_ss", sessionID).toString();

        // The WebView's own adapter does the page layout and writing, and the wrapper around it
        // only logs and closes the activity at the end.
        PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter(fileName);
        printManager.print(getString(R.string.app_name) + " Print Test",
              new PrintDocumentAdapterWrapper(printDocumentAdapter), (new PrintAttributes.Builder()).build());

        Log.d(TAG, "createWebPrintJob: ");
    }

    /**
     * Forwards each print callback unchanged to the WebView's adapter, logging it first.
     */
    class PrintDocumentAdapterWrapper extends PrintDocumentAdapter {
        private final PrintDocumentAdapter delegate;

        public PrintDocumentAdapterWrapper(PrintDocumentAdapter printDocumentAdapter) {
            Log.d(TAG, "PrintDocumentAdapterWrapper: ");
            delegate = printDocumentAdapter;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
            Log.d(TAG, "onLayout: ");
            delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
            Log.d(TAG, "onWrite: ");
            delegate.onWrite(pages, destination, cancellationSignal, callback);
        }

        @Override
        public void onFinish() {
            Log.d(TAG, "onFinish: ");
            delegate.onFinish();
            // Closes the activity once the print framework has finished with the document, so the
            // screen exists only for one print job.
            finish();
        }
    }

}
