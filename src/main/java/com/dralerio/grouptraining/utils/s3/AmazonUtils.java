package com.dralerio.grouptraining.utils.s3;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;

import java.util.Map;

/**
 * One S3 client and TransferUtility for the process, for the database backup workers. The S3
 * server and its keys are the settings below.
 */
public class AmazonUtils {

    public static String S3_ENDPOINT = "http://127.0.0.1:9000";
    public static String S3_ACCESS_KEY = "YOUR_S3_ACCESS_KEY";
    public static String S3_SECRET_KEY = "YOUR_S3_SECRET_KEY";

    private static AmazonS3Client s3Client;
    private static TransferUtility transferUtility;

    private static synchronized AmazonS3Client getS3Client() {
        if (s3Client == null) {
            s3Client = new AmazonS3Client(new BasicAWSCredentials(S3_ACCESS_KEY, S3_SECRET_KEY),
                    Region.getRegion(Regions.US_EAST_1));
            s3Client.setEndpoint(S3_ENDPOINT);
            // Bucket in the path, not in the host name, so any S3 server address works.
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3Client;
    }

    public static synchronized TransferUtility getTransferUtility(Context context) {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                    .context(context.getApplicationContext())
                    .s3Client(getS3Client())
                    .build();
        }
        return transferUtility;
    }

    /**
     * Puts a transfer's state into map: id, checked, fileName, progress (percent), bytes
     * ("done/total KB") and state.
     */
    public static void fillMap(Map<String, Object> map, TransferObserver observer, boolean isChecked) {
        long total = observer.getBytesTotal();
        long done = observer.getBytesTransferred();
        int progress = total == 0 ? 0 : (int) (100 * done / total);
        map.put("id", observer.getId());
        map.put("checked", isChecked);
        map.put("fileName", observer.getAbsoluteFilePath());
        map.put("progress", progress);
        map.put("bytes", done / 1024 + "/" + total / 1024 + " KB");
        map.put("state", observer.getState());
    }
}
