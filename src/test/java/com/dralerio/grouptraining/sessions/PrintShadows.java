package com.dralerio.grouptraining.sessions;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's side of printing: the system print service takes the jobs handed to PrintManager
 * (recorded here), and a WebView finishes loading the page it is given, as on a device.
 */
public class PrintShadows {

    @Implements(PrintManager.class)
    public static class Spooler {
        public static final List<String> JOB_NAMES = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            JOB_NAMES.add(printJobName);
            return null;
        }
    }

    @Implements(WebView.class)
    public static class LastWebView extends ShadowWebView {
        public static WebView last;
        @RealObject
        WebView real;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            last = real;
        }
    }
}
