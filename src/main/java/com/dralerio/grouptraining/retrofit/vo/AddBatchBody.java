/*
 * Holds the JSON payload that describes one training batch, with Gson writing each field under its
 * @SerializedName key. All sixteen values are set once through the constructor, and there are no
 * getters or setters, so a changed batch needs a new instance. The constructor takes its arguments
 * in the order the fields are declared. Callers must match that order exactly, because several
 * neighbouring arguments share a type and a swap would still compile.
 */
package com.dralerio.grouptraining.retrofit.vo;

import com.google.gson.annotations.SerializedName;

public class AddBatchBody {
    @SerializedName("fcm_id")
    private String fcmId;
    @SerializedName("batch_name")
    private String batchName;
    /**
     * The Java name and the JSON key cross over with batchCategory below: this field goes out as
     * batch_category, while batchCategory goes out as batch_type. Callers therefore go by
     * constructor position, not by the field names.
     */
    @SerializedName("batch_category")
    private int batchType;
    @SerializedName("batch_trainer")
    private String trainerEmailID;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("batch_id")
    private String mongoBatchID;
    @SerializedName("batch_life")
    private int batchLife;

    /**
     * These three fields are package-private, unlike the rest, but they are still written into the
     * JSON in the same way.
     */
    @SerializedName("program_id")
    String programID;
    @SerializedName("assign_device")
    boolean assignDevice;
    @SerializedName("batch_limit")
    int batchLimit;
    @SerializedName("batch_type")
    private int batchCategory;
    @SerializedName("batch_zone")
    private int batchZone;
    @SerializedName("class_type")
    private int classPayment;
    /**
     * The price per session is a float, and its currency format travels separately in the string
     * below.
     */
    @SerializedName("batch_price")
    private float amountPerSession;
    @SerializedName("currency_format")
    private String currency;


    public AddBatchBody(String fcmId, String batchName, int batchType, String trainerEmailID, String startTime,
                        String endTime, String mongoBatchID, int batchLife, String programID,boolean assignDevice,
                        int batchLimit, int batchCategory,
                        int batchZone, int classPayment, float amountPerSession, String currency) {
        this.fcmId = fcmId;
        this.batchName = batchName;
        this.batchType = batchType;
        this.trainerEmailID = trainerEmailID;
        this.startTime = startTime;
        this.endTime = endTime;
        this.mongoBatchID = mongoBatchID;
        this.batchLife = batchLife;
        this.programID = programID;
        this.assignDevice=assignDevice;
        this.batchLimit = batchLimit;
        this.batchCategory = batchCategory;
        this.batchZone = batchZone;
        this.classPayment = classPayment;
        this.amountPerSession = amountPerSession;
        this.currency = currency;
    }
}
